/*
 * Dagger component implementation for the knowledge list. Its Builder requires the module and
 * AppComponent. The constructor prepares a members injector and a single-instance presenter
 * provider built on the module's view, and inject triggers that provider for
 * KnowledgeListFragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the knowledge list: the presenter on the module's view, with its repository and the
 * search history table from the AppComponent; the fragment receives it through setPresenter.
 */
public final class DaggerKownledgeListPresenterComponent implements KownledgeListPresenterComponent {
  /**
   * Filled lazily. DoubleCheck keeps one presenter per component, and each list fragment builds
   * its own component, so each fragment gets its own presenter.
   */
  private Provider<KownledgeListPresenter> presenterProvider;

  private DaggerKownledgeListPresenterComponent(Builder builder) {
    AppComponent appComponent = builder.appComponent;
    // Sets the application, the base dynamic repository, a KownledgeRepository and a search
    // history store on the Application, in that order. injectMethods runs last, after all fields
    // are set.
    MembersInjector<KownledgeListPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.kownledgeRepository = new KownledgeRepository(appComponent.serviceManager());
      instance.mSearchHistoryBeanGreenDao = new SearchHistoryBeanGreenDaoImpl(appComponent.Application());
      BasePresenterMembersInjector.injectMethods(instance);
    };
    this.presenterProvider = DoubleCheck.provider(() -> {
      // The view comes from the module, which holds the fragment that passed itself in onCreate.
      KownledgeListPresenter presenter = new KownledgeListPresenter(builder.module.provideContractView());
      presenterMembersInjector.injectMembers(presenter);
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(KnowledgeListFragment fragment) {
    // The first call builds and fills the presenter, and later calls return that same one.
    presenterProvider.get();
  }

  public static final class Builder {
    private KownledgeListPresenterModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    public KownledgeListPresenterComponent build() {
      // Both parts are required, and a missing one fails here with a NullPointerException carrying
      // this message.
      Preconditions.checkNotNull(module, "KownledgeListPresenterModule must be set");
      Preconditions.checkNotNull(appComponent, "AppComponent must be set");
      return new DaggerKownledgeListPresenterComponent(this);
    }

    public Builder kownledgeListPresenterModule(KownledgeListPresenterModule module) {
      // Rejects null at once, before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
