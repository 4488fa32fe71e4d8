/*
 * Builds the presenter for the question detail screen in the shape of a Dagger component. The
 * application and QAClient come from the AppComponent, the view comes from QADetailContanerModule,
 * and a QARepository is assembled from the client. The builder must receive both the module and
 * the AppComponent before build. initialize then sets up the providers, and inject hands the
 * cached presenter provider to the activity.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import android.app.Application;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 问答详情的注入：presenter 取视图、应用与问答仓库
 */
public final class DaggerQADetailContanerComponent implements QADetailContanerComponent {
  /**
   * This provider is wrapped in DoubleCheck. The first get creates the presenter, and every later
   * get returns that same instance for the life of this component.
   */
  private Provider<QADetailContanerPresenter> presenterProvider;

  private DaggerQADetailContanerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get asks the AppComponent again. If the AppComponent returns null,
    // Preconditions.checkNotNull throws a NullPointerException with this message.
    final Provider<Application> applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<QAClient> qaClientProvider = new Factory<QAClient>() {
      @Override
      public QAClient get() {
        return Preconditions.checkNotNull(appComponent.qaclient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The repository provider is assembled from the QAClient provider through QARepository_Factory
    // and QARepository_MembersInjector.
    final Provider<QARepository> qaRepositoryProvider =
        QARepository_Factory.create(QARepository_MembersInjector.create(qaClientProvider));
    this.presenterProvider = DoubleCheck.provider(new Factory<QADetailContanerPresenter>() {
      @Override
      public QADetailContanerPresenter get() {
        // The view goes into the constructor. The application, the injected methods and the
        // repository are set only afterwards, so the constructor cannot rely on any of them.
        QADetailContanerPresenter instance = new QADetailContanerPresenter(builder.module.provideView());
        BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
        BasePresenterMembersInjector.injectMethods(instance);
        instance.qaRepository = qaRepositoryProvider.get();
        return instance;
      }
    });
  }

  @Override
  public void inject(QADetailActivity activity) {
    // The provider itself is handed over, so the presenter is created whenever get is first called
    // on it.
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private QADetailContanerModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing part fails here with an IllegalStateException naming its
     * class, before any provider is made.
     */
    public QADetailContanerComponent build() {
      if (module == null) {
        throw new IllegalStateException(QADetailContanerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQADetailContanerComponent(this);
    }

    public Builder module(QADetailContanerModule module) {
      // A null module is rejected here, at the moment it is set, rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
