/*
 * Builds the presenter for the question list in the shape of a Dagger component. The application
 * and QAClient come from the AppComponent, the view comes from QAListModule, and a QARepository is
 * assembled from the client. The builder needs both the module and the AppComponent before build.
 * inject then puts the presenter straight into the fragment's field.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import android.app.Application;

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
 * 问答列表的注入：presenter 取视图、应用与问答仓库
 */
public final class QAListComponent2 implements QAListComponent {
  /**
   * This provider is wrapped in DoubleCheck, so one presenter is created on the first get and
   * reused on every later get.
   */
  private Provider<QAListPresenter> presenterProvider;

  private QAListComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each get asks the AppComponent again. If the AppComponent returns null, checkNotNull throws
    // a NullPointerException with this message.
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
    this.presenterProvider = DoubleCheck.provider(new Factory<QAListPresenter>() {
      @Override
      public QAListPresenter get() {
        // The view goes into the constructor. The application, the injected methods and the
        // repository are set afterwards, so the constructor cannot use them.
        QAListPresenter instance = new QAListPresenter(builder.qAListModule.provideView());
        BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
        BasePresenterMembersInjector.injectMethods(instance);
        instance.qaRepository = qaRepositoryProvider.get();
        return instance;
      }
    });
  }

  @Override
  public void inject(QAListFragment fragment) {
    // The fragment receives the presenter instance itself, which is created on the first call and
    // then reused.
    fragment.mQAListPresenter = presenterProvider.get();
  }

  public static final class Builder {
    private QAListModule qAListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent fails here with an IllegalStateException naming the absent
     * class.
     */
    public QAListComponent build() {
      if (qAListModule == null) {
        throw new IllegalStateException(QAListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new QAListComponent2(this);
    }

    public Builder qAListModule(QAListModule qAListModule) {
      // A null module is rejected here, at the moment it is set.
      this.qAListModule = Preconditions.checkNotNull(qAListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
