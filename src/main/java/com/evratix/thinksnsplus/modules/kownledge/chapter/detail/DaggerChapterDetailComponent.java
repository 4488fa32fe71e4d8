/*
 * Assembles the providers that give a ChapterDetailActivity its presenter. initialize derives
 * application and service manager providers from the AppComponent and builds the base and chapter
 * repository providers from the service manager. It feeds those into the presenter members
 * injector and caches the presenter factory with DoubleCheck. inject then applies the activity
 * injector, which holds that cached provider.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ChapterDetailActivity to one presenter for each component instance. The
 * ChapterDetailPresenterModule and the AppComponent are both required at build().
 */
public final class DaggerChapterDetailComponent implements ChapterDetailComponent {
  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> baseDynamicRepository;

  private Provider<ChapterRepository> chapterRepository;

  private MembersInjector<ChapterDetailPresenter> presenterMembersInjector;

  private Provider<ChapterDetailContract.View> viewProvider;

  private Provider<ChapterDetailPresenter> presenterFactory;

  private MembersInjector<ChapterDetailActivity> activityMembersInjector;

  private DaggerChapterDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.appComponent into its own field at construction and
    // calls it on every get(). A null from the AppComponent throws NullPointerException.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return provideServiceManager();
          }

          public ServiceManager provideServiceManager() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repository providers share the serviceManager provider. It must be assigned above,
    // because create stores the reference it is given.
    this.baseDynamicRepository =
        BaseDynamicRepositoryFactory.create(serviceManager);

    this.chapterRepository =
        ChapterRepositoryFactory.create(serviceManager);

    // Must follow the repository providers for the same reason: a field still null here would be
    // stored as null and fail only when the presenter is injected.
    this.presenterMembersInjector =
        ChapterDetailPresenterMembersInjector.create(
            application, baseDynamicRepository, chapterRepository);

    this.viewProvider =
        ChapterDetailViewFactory.create(builder.chapterDetailModule);

    // Wrapping in DoubleCheck means the view and presenter are built on the first get() only, with
    // locking so concurrent first calls still see one instance. Without it, each injection would
    // create a new presenter and ask the module for the view again.
    this.presenterFactory =
        DoubleCheck.provider(
            ChapterDetailPresenterFactory.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector = ChapterDetailActivityMembersInjector.create(presenterFactory);
  }

  @Override
  public void inject(ChapterDetailActivity activity) {
    // Reusing the component for a second activity gives it the same presenter, which still holds
    // the view fetched the first time.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChapterDetailPresenterModule chapterDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. For example, with neither set, the exception
     * names ChapterDetailPresenterModule.
     */
    public ChapterDetailComponent build() {
      if (chapterDetailModule == null) {
        throw new IllegalStateException(
            ChapterDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChapterDetailComponent(this);
    }

    public Builder chapterDetailModule(ChapterDetailPresenterModule chapterDetailModule) {
      // A null argument throws NullPointerException here rather than at build(). Setting it twice
      // keeps the last value.
      this.chapterDetailModule = Preconditions.checkNotNull(chapterDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
