/*
 * Builds the object graph for the circle rank list screen. Application and ServiceManager come
 * from the AppComponent. Local data factories feed RepositoryModule, which feeds the account, user
 * and rank repositories, and those feed one presenter that is injected into the fragment. Builder
 * needs both the module and the AppComponent before build(). The constructor wires every provider
 * once in initialize, and inject only runs the fragment's members injector.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountInfoFactory;
import com.evratix.thinksnsplus.data.source.local.AuthDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChatSessionDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataFactory;
import com.evratix.thinksnsplus.data.source.local.FeedDataFactory;
import com.evratix.thinksnsplus.data.source.local.FollowDataFactory;
import com.evratix.thinksnsplus.data.source.local.GroupDataFactory;
import com.evratix.thinksnsplus.data.source.local.LoginDataFactory;
import com.evratix.thinksnsplus.data.source.local.MessageDataFactory;
import com.evratix.thinksnsplus.data.source.local.NotificationDataFactory;
import com.evratix.thinksnsplus.data.source.local.PhotoDataFactory;
import com.evratix.thinksnsplus.data.source.local.ReportDataFactory;
import com.evratix.thinksnsplus.data.source.local.RewardDataFactory;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.local.ShareDataFactory;
import com.evratix.thinksnsplus.data.source.local.TagDataFactory;
import com.evratix.thinksnsplus.data.source.local.ThirdPlatformDataFactory;
import com.evratix.thinksnsplus.data.source.local.UploadDataFactory;
import com.evratix.thinksnsplus.data.source.local.UserProfileDataFactory;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.local.VideoDataFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RankRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RankRepositoryWrapper;
import com.evratix.thinksnsplus.data.source.repository.RepositoryModule;
import com.evratix.thinksnsplus.data.source.repository.RepositoryProviderFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are assigned only inside initialize. Each provider passed to a create call must already
 * be set there, or null would be captured instead.
 */
public final class CircleRankListPresenterComponentImpl implements CircleRankListPresenterComponent {
  private Provider<RankRepositoryWrapper> rankRepositoryWrapperProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Despite its name, this holds the UserRepository provider that the rank repository depends on.
   */
  private Provider<UserRepository> cacheProvider;

  /**
   * Wrapped in DoubleCheck, so every fragment injected through one component instance gets the
   * same presenter.
   */
  private Provider<CircleRankListPresenter> presenterProvider;

  private MembersInjector<CircleRankListFragment> fragmentMembersInjector;

  private MembersInjector<CircleRankListPresenter> presenterFactory;

  private Provider<CircleRankListContract.View> contractViewProvider;

  private MembersInjector<UserRepository> cacheFactory;

  private MembersInjector<AccountRepository> repositoryFactory;

  private Provider<AccountRepository> repositoryWrapper;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SearchDataFactory> userInfoRepositoryProvider;

  private Provider<ChannelDataFactory> circleRepositoryProvider;

  private Provider<DynamicDataFactory> feedRepositoryProvider;

  private Provider<VideoDataFactory> groupRepositoryProvider;

  private Provider<UploadDataFactory> commentRepositoryProvider;

  private Provider<CommentDataFactory> topicRepositoryProvider;

  private Provider<SettingsDataFactory> rankRepositoryProvider;

  private Provider<RewardDataFactory> messageRepositoryProvider;

  private Provider<ShareDataFactory> searchRepositoryProvider;

  private Provider<WalletDataFactory> walletRepositoryProvider;

  private Provider<ThirdPlatformDataFactory> adRepositoryProvider;

  private Provider<ChatSessionDataSource> localRepositoryProvider;

  private Provider<VerifyDataFactory> settingsRepositoryProvider;


  /**
   * Safe to call only on an instance made by Builder.build, since the constructor is private and
   * runs initialize before returning.
   */
  @Override public void inject(CircleRankListFragment fragment) {
    initializeInjection(fragment);
  }

  /**
   * The assert only fires with assertions enabled. build() has already rejected a missing module
   * or AppComponent.
   */
  private CircleRankListPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is a dependency order: Application and ServiceManager, then the data factories, then the
   * account, user and rank repositories, then the presenter, then the fragment injector. Moving a
   * line above the providers it reads would pass null into that create call.
   */
  private void initialize(final Builder builder) {
    // The anonymous Factory keeps the builder's AppComponent and asks it again on every get(). A
    // null result throws NullPointerException with the given message instead of spreading.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The base dynamic repository only needs the ServiceManager and goes straight to the
    // presenter.
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    // Each of the thirteen data providers below gets a no-op members injector plus the Application
    // provider. The provided type is the one declared on the field being assigned, for example
    // NotificationDataFactory.create here yields the SearchDataFactory provider.
    this.userInfoRepositoryProvider =
        NotificationDataFactory.create(MembersInjectors.<SearchDataFactory>noOp(), applicationProvider);

    this.circleRepositoryProvider =
        MessageDataFactory.create(MembersInjectors.<ChannelDataFactory>noOp(), applicationProvider);

    this.feedRepositoryProvider =
        FeedDataFactory.create(MembersInjectors.<DynamicDataFactory>noOp(), applicationProvider);

    this.groupRepositoryProvider =
        ReportDataFactory.create(MembersInjectors.<VideoDataFactory>noOp(), applicationProvider);

    this.commentRepositoryProvider =
        PhotoDataFactory.create(MembersInjectors.<UploadDataFactory>noOp(), applicationProvider);

    this.topicRepositoryProvider =
        FollowDataFactory.create(MembersInjectors.<CommentDataFactory>noOp(), applicationProvider);

    this.rankRepositoryProvider =
        AccountInfoFactory.create(MembersInjectors.<SettingsDataFactory>noOp(), applicationProvider);

    this.messageRepositoryProvider =
        TagDataFactory.create(MembersInjectors.<RewardDataFactory>noOp(), applicationProvider);

    this.searchRepositoryProvider =
        AuthDataFactory.create(MembersInjectors.<ShareDataFactory>noOp(), applicationProvider);

    this.walletRepositoryProvider =
        ChatDataFactory.create(MembersInjectors.<WalletDataFactory>noOp(), applicationProvider);

    this.adRepositoryProvider =
        UserProfileDataFactory.create(MembersInjectors.<ThirdPlatformDataFactory>noOp(), applicationProvider);

    this.localRepositoryProvider =
        GroupDataFactory.create(MembersInjectors.<ChatSessionDataSource>noOp(), applicationProvider);

    this.settingsRepositoryProvider =
        LoginDataFactory.create(MembersInjectors.<VerifyDataFactory>noOp(), applicationProvider);

    // RepositoryModule takes the Application provider followed by all thirteen data providers; its
    // result is a members injector for AccountRepository.
    this.repositoryFactory = RepositoryModule.create(applicationProvider, userInfoRepositoryProvider, circleRepositoryProvider, feedRepositoryProvider, groupRepositoryProvider, commentRepositoryProvider, topicRepositoryProvider, rankRepositoryProvider, messageRepositoryProvider, searchRepositoryProvider, walletRepositoryProvider, adRepositoryProvider, localRepositoryProvider, settingsRepositoryProvider);

    // The account repository provider combines that injector with the ServiceManager.
    this.repositoryWrapper = RepositoryProviderFactory.create(repositoryFactory,serviceManagerProvider);

    this.cacheFactory =AccountRepositoryFactory.create(repositoryWrapper);

    // The user repository is built from the account repository's injector, so it depends on every
    // data provider above.
    this.cacheProvider =
        UserRepositoryFactory.create(cacheFactory,serviceManagerProvider);

    // The rank repository needs both network access and the user repository, which closes the
    // chain the presenter receives.
    this.rankRepositoryWrapperProvider =
       RankRepositoryFactory.create(serviceManagerProvider,cacheProvider);

    // This injector fills the presenter's Application, base dynamic repository and rank repository
    // after construction.
    this.presenterFactory = CircleRankListPresenter_MembersInjector.create(applicationProvider,baseDynamicRepositoryProvider, rankRepositoryWrapperProvider);

    // The contract view comes from the module given to Builder, so that module decides which view
    // the presenter drives.
    this.contractViewProvider =
        CircleRankListModule_ProvideViewFactory.create(builder.circleRankListModule);

    // The presenter is created with its view, then gets its fields from presenterFactory.
    // DoubleCheck keeps the first instance for later gets.
    this.presenterProvider =
        DoubleCheck.provider(CircleRankListPresenter_Factory.create(presenterFactory,contractViewProvider));

    this.fragmentMembersInjector = CircleRankListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Puts the cached presenter into the fragment's injected fields. Calling it twice on one
   * fragment assigns the same presenter again.
   */
  public void initializeInjection(CircleRankListFragment fragment) {
    this.fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters throw NullPointerException right away on null. build throws
   * IllegalStateException, naming the class, if either was never set.
   */
  public static final class Builder {
    private CircleRankListModule circleRankListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CircleRankListPresenterComponent build() {
      if (circleRankListModule == null) {
        throw new IllegalStateException(CircleRankListModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CircleRankListPresenterComponentImpl(this);
    }

    public Builder circleRankListModule(CircleRankListModule circleRankListModule) {
      this.circleRankListModule = Preconditions.checkNotNull(circleRankListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
