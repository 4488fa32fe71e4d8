package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component: the application and the server's clients, for every screen's component.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * The same application instance on every call.
     */
    Application Application();

    ServiceManager serviceManager();

    QAClient qaclient();

    /**
     * The only member injection this component does.
     */
    void inject(GoodsDetailFragment fragment);
}
