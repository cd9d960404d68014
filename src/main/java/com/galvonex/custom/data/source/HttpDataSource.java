package com.galvonex.custom.data.source;

import com.galvonex.custom.entity.DemoEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.ResponseData;

/**
 * @ClassName HttpDataSource
 * @Description 网络层数据访问规范实现接口
 */
public interface HttpDataSource {


    /**
     * Responses from demoGet and demoPost are wrapped in ResponseData, while loadMore and login
     * return bare values.
     */
    Observable<ResponseData<DemoEntity>> demoGet();

    Observable<ResponseData<DemoEntity>> demoPost(String phone);

    Observable<DemoEntity> loadMore();

    Observable<Object> login();

}
