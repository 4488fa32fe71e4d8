/*
 * Builds the object graph for the publish-chapter screen. The builder requires both a
 * PublishChapterModule and an AppComponent. initialize then chains providers from the application
 * and the service manager, through the two repositories and the presenter's member injector, to
 * the view, the presenter factory and finally the activity injector. Calling inject or
 * injectActivity runs that last injector on the activity. All the providers are created once in
 * the constructor and are shared by every later injection.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishChapterDaggerComponent implements PublishChapterComponent {
  private Provider<Application> application;

  private Provider<ServiceManager> remoteServiceManager;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<ChapterRepository> chapterRepository;

  private MembersInjector<PublishChapterPresenter>
      presenterMembersInjector;

  private Provider<PublishChapterContract.View> viewProvider;

  private Provider<PublishChapterPresenter> presenterProvider;

  private MembersInjector<PublishChapterActivity>
      activityMembersInjector;

  @Override
  public void inject(PublishChapterActivity instance) {
    injectActivity(instance);
  }

  private PublishChapterDaggerComponent(PublishChapterComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static PublishChapterComponentBuilder builder() {
    return new PublishChapterComponentBuilder();
  }

  private void initialize(final PublishChapterComponentBuilder builder) {
    // The application and service-manager providers ask the AppComponent again on every get() call
    // and cache nothing. Preconditions.checkNotNull turns a null result into a
    // NullPointerException with the given message.
    this.application =
        new Factory<Application>() {
          // The AppComponent is copied out of the builder when initialize runs, so the factory
          // never reads the builder again.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.remoteServiceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Both repositories are built on the same service-manager provider. Each field must be
    // assigned before any factory that takes it, because reordering these steps would hand a
    // still-null field to create.
    this.dynamicRepository =
        BaseDynamicRepositoryFactory.create(
            remoteServiceManager);
    this.chapterRepository =
        ChapterRepositoryFactory.create(
            remoteServiceManager);
    // The presenter's member injector gets the application, the dynamic repository and the chapter
    // repository providers in that order, matching the parameter order of its create method.
    this.presenterMembersInjector =
        PublishChapterPresenterMembersInjector.create(
            application, dynamicRepository, chapterRepository);
    // The view comes from the module given to the builder, so every presenter this component makes
    // talks to that one view.
    this.viewProvider = PublishChapterViewFactory.create(builder.module);
    // The presenter factory pairs the view provider, used for the constructor, with the member
    // injector, used for the fields.
    this.presenterProvider =
        PublishChapterPresenterFactory.create(presenterMembersInjector, viewProvider);
    this.activityMembersInjector =
        PublishChapterActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Public entry used by inject; it assumes initialize has already filled activityMembersInjector,
   * which the private constructor guarantees.
   */
  public void injectActivity(PublishChapterActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class PublishChapterComponentBuilder {
    private PublishChapterModule module;

    private AppComponent appComponent;

    private PublishChapterComponentBuilder() {}

    /**
     * build checks that both inputs were set and throws IllegalStateException naming the missing
     * type, checking the module first.
     */
    public PublishChapterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PublishChapterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PublishChapterDaggerComponent(this);
    }

    /**
     * Both setters reject null at once through checkNotNull and return the builder so calls can be
     * chained.
     */
    public PublishChapterComponentBuilder setModule(PublishChapterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PublishChapterComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
