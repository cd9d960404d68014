/*
 * Implements LocalDataSource without storage: both getters return null and both save methods
 * ignore their argument, so a saved user name or password is never read back.
 */
package com.galvonex.custom.data.source.local;

import com.galvonex.custom.data.source.LocalDataSource;

/**
 * @ClassName LocalDataSourceImpl
 * @Description 本地数据访问规范实现类
 */
public class LocalDataSourceImpl implements LocalDataSource {

    private static volatile LocalDataSourceImpl INSTANCE = null;

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void savePassword(String password) {

    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public void saveUserName(String userName) {

    }
}
