/*
 * Wires the chapter list screen with Dagger: the Builder collects an AppComponent and a
 * ChapterListPresenterModule, initialize chains providers from Application and ServiceManager
 * through the two repositories to the presenter, and inject hands the fragment its presenter.
 * Because the presenter provider is wrapped in DoubleCheck, one component instance gives the same
 * presenter to every fragment it injects.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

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

public final class DaggerChapterListPresenterComponent implements ChapterListPresenterComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<ChapterRepository> knowledgeRepositoryProvider;

  private MembersInjector<ChapterListPresenter> presenterMembersInjector;

  private Provider<ChapterListContract.View> viewProvider;

  private Provider<ChapterListPresenter> presenterProvider;

  private MembersInjector<ChapterListFragment> fragmentMembersInjector;

  private DaggerChapterListPresenterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Reads Application from the AppComponent on each get, rejecting null with a
    // NullPointerException; the AppComponent reference is copied from the builder when this
    // factory is created.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same pattern for ServiceManager, the only dependency passed to both repository factories
    // below.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.knowledgeRepositoryProvider = ChapterRepositoryFactory.create(serviceManagerProvider);

    // Order inside initialize matters: each provider must be assigned before the create call that
    // uses it, otherwise a null provider would be captured and the constructor asserts would fail
    // when assertions are enabled.
    this.presenterMembersInjector = ChapterListPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, knowledgeRepositoryProvider);

    this.viewProvider = ChapterListModule_ProvideViewFactory.create(builder.chapterListModule);

    // DoubleCheck caches the first presenter it builds, so the view is read from the module once
    // and that presenter is returned for the rest of this component's life.
    this.presenterProvider = DoubleCheck.provider(ChapterListPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector = ChapterListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChapterListFragment chapterListFragment) {
    fragmentMembersInjector.injectMembers(chapterListFragment);
  }

  public static final class Builder {
    private ChapterListPresenterModule chapterListModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public ChapterListPresenterComponent build() {  
      // The module is checked first, so if both are missing the message names
      // ChapterListPresenterModule; the two setters already reject null through checkNotNull.
      if (chapterListModule == null) {
        throw new IllegalStateException(ChapterListPresenterModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChapterListPresenterComponent(this);
    }

    public Builder chapterListModule(ChapterListPresenterModule chapterListModule) {  
      this.chapterListModule = Preconditions.checkNotNull(chapterListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
