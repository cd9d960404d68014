/*
 * Declares local storage of a user name and a password, each with one getter and one saver.
 */
package com.galvonex.custom.data.source;

/**
 * @ClassName LocalDataSource
 * @Description 本地数据访问规范实现接口
 */
public interface LocalDataSource {

    String getPassword();

    void savePassword(String password);

    String getUserName();

    void saveUserName(String userName);

}
