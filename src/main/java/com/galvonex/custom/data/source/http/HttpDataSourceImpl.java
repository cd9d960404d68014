/*
 * Serves HttpDataSource from one process-wide instance that holds the ApiRepository passed on
 * first creation. loadMore() and login() build their results locally without calling apiService.
 * Each emits its result after a three-second delay.
 */
package com.galvonex.custom.data.source.http;

import androidx.annotation.NonNull;

import com.galvonex.custom.common.http.service.ApiRepository;
import com.galvonex.custom.data.source.HttpDataSource;
import com.galvonex.custom.entity.DemoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.ResponseData;

/**
 * @ClassName HttpDataSourceImpl
 * @Description 网络层数据访问规范实现类
 */
public class HttpDataSourceImpl implements HttpDataSource {

    private ApiRepository apiService;
    private static volatile HttpDataSourceImpl INSTANCE = null;

    private HttpDataSourceImpl(@NonNull ApiRepository apiService) {
        this.apiService = apiService;
    }


    /**
     * After this, the next getInstance() call builds a new instance with its own argument.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Double-checked locking: the volatile INSTANCE lets the unlocked first check see a fully
     * built object, and the second check inside the lock stops two threads from each creating one.
     * Only the first caller's apiService is kept; later arguments are ignored until
     * destroyInstance() clears INSTANCE.
     */
    public static HttpDataSourceImpl getInstance(@NonNull ApiRepository apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Observable<DemoEntity> loadMore() {
        // Each subscription builds a new DemoEntity holding ten items, every one with id -1 and
        // the same fixed name, and emits it once.
        return Observable.create(new ObservableOnSubscribe<DemoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<DemoEntity> emitter) throws Exception {
                DemoEntity demoEntity = new DemoEntity();
                ArrayList<DemoEntity.ItemsEntity> itemsEntities = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    DemoEntity.ItemsEntity itemsEntity = new DemoEntity.ItemsEntity();
                    itemsEntity.setId(-1);
                    itemsEntity.setName("模拟条目");
                    itemsEntities.add(itemsEntity);
                }
                demoEntity.setItems(itemsEntities);
                emitter.onNext(demoEntity);
            }
        }).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<Object> login() {
        // Emits one new Object, and delay() also holds back the completion, so both arrive three
        // seconds after subscribe.
        return Observable.just(new Object()).delay(3, TimeUnit.SECONDS);

    }

    @Override
    public Observable<ResponseData<DemoEntity>> demoGet() {
        return null;
    }

    @Override
    public Observable<ResponseData<DemoEntity>> demoPost(String phone) {
        return null;
    }
}
