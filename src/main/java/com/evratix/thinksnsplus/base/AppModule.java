/*
 * Dagger module that provides the app-wide singletons: the Application, one Retrofit on
 * ApiConfig.APP_DOMAIN with an interceptor that adds the auth header, and a ServiceManager built
 * on that Retrofit, from which the QA client is taken. ApiConfig.APP_DOMAIN must be set before
 * Retrofit is first provided, as AppApplication.onCreate does before it builds the component.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * One Retrofit on the server's address, its calls as Observables of the JSON body; each
     * request carries the login's token as "Authorization: Bearer <token>".
     */
    @Singleton
    @Provides
    Retrofit provideRetrofit() {
        // A connection gives up after 10 seconds and a read after 20 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The login is read again for every request, so a token stored after login
                    // applies to the next call without rebuilding the client.
                    AuthBean auth = AppApplication.getLoginInfo();
                    // With no login or no token, the request goes out unchanged.
                    return chain.proceed(auth == null || auth.getToken() == null ? chain.request()
                            : chain.request().newBuilder().header("Authorization", "Bearer " + auth.getToken()).build());
                })
                .build();
        // baseUrl is read once, when this singleton is first created; later changes to APP_DOMAIN
        // don't reach it.
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.APP_DOMAIN)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .build();
    }

    @Singleton
    @Provides
    ServiceManager provideServiceManager(Retrofit retrofit) {
        return new ServiceManager(retrofit);
    }

    @Singleton
    @Provides
    QAClient provideQAClient(ServiceManager serviceManager) {
        return serviceManager.getQAClient();
    }
}
