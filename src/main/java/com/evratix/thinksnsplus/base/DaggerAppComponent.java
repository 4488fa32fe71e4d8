/*
 * Implements AppComponent by wrapping each AppModule provider in a DoubleCheck, so each object is
 * created on its first get() and reused after that. The providers form a chain: QAClient asks for
 * ServiceManager, which asks for Retrofit, so the first qaclient() call builds all three. The
 * Builder must be given an AppModule before build(), and the module's methods run lazily rather
 * than at build time.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires the app-wide singletons from AppModule; each is made once, on first use.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each provider field is assigned once in initialize and caches its value from then on.
   */
  private Provider<Application> applicationProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<QAClient> qaClientProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factories read builder.appModule and the other provider fields only when get() runs, which
   * is after initialize has assigned all of them.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        DoubleCheck.provider(
            new Factory<Application>() {
              @Override
              public Application get() {
                // checkNotNull turns a null from the module into a NullPointerException with this
                // message instead of caching the null.
                return Preconditions.checkNotNull(builder.appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    this.retrofitProvider =
        DoubleCheck.provider(
            new Factory<Retrofit>() {
              @Override
              public Retrofit get() {
                // provideRetrofit is reached at most once per component; later get() calls return
                // the cached Retrofit.
                return Preconditions.checkNotNull(builder.appModule.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    this.serviceManagerProvider =
        DoubleCheck.provider(
            new Factory<ServiceManager>() {
              @Override
              public ServiceManager get() {
                // Takes the cached Retrofit, creating it first if nothing has asked for it yet.
                return Preconditions.checkNotNull(builder.appModule.provideServiceManager(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    this.qaClientProvider =
        DoubleCheck.provider(
            new Factory<QAClient>() {
              @Override
              public QAClient get() {
                return Preconditions.checkNotNull(builder.appModule.provideQAClient(serviceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
              }
            });
  }

  @Override
  public Application Application() {
    return applicationProvider.get();
  }

  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public QAClient qaclient() {
    return qaClientProvider.get();
  }

  @Override
  public void inject(GoodsDetailFragment fragment) {
    // Sets just this one field, with a new AllAdvertListBeanGreenDaoImpl for each fragment, built
    // on the shared Application.
    fragment.mAllAdvertLIstBeanGreendo = new AllAdvertListBeanGreenDaoImpl(applicationProvider.get());
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails at build time rather than at the first get().
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
