/*
 * Fills the injectable fields of an AccountRepository from fourteen Dagger providers: the
 * application, twelve local data factories and a chat session source. The constructor, or the
 * static create method that wraps it, stores the providers. injectMembers then delegates to
 * injectAll, which calls get() on each provider and assigns the result to the matching field of
 * the instance. The static inject methods each set one field from a provider the caller passes in,
 * and they need no instance of this class.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChatSessionDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataFactory;
import com.evratix.thinksnsplus.data.source.local.RewardDataFactory;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.local.ShareDataFactory;
import com.evratix.thinksnsplus.data.source.local.ThirdPlatformDataFactory;
import com.evratix.thinksnsplus.data.source.local.UploadDataFactory;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.local.VideoDataFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * As a MembersInjector it only assigns fields of an AccountRepository that already exists and
 * never constructs one.
 */
public final class RepositoryModule implements MembersInjector<AccountRepository> {
  /**
   * Each field holds a provider, not a value. Nothing is resolved until injection, so every
   * injectAll call asks the providers again.
   */
  private final Provider<Application> application;

  private final Provider<SearchDataFactory> searchDataFactory;

  private final Provider<ChannelDataFactory> channelDataFactory;

  private final Provider<DynamicDataFactory> dynamicDataFactory;

  private final Provider<VideoDataFactory> videoDataFactory;

  private final Provider<UploadDataFactory> uploadDataFactory;

  private final Provider<CommentDataFactory> commentDataFactory;

  private final Provider<SettingsDataFactory> settingsDataFactory;

  private final Provider<RewardDataFactory> rewardDataFactory;

  private final Provider<ShareDataFactory> shareDataFactory;

  private final Provider<WalletDataFactory> walletDataFactory;

  private final Provider<ThirdPlatformDataFactory> thirdPlatformDataFactory;

  private final Provider<ChatSessionDataSource> chatSessionDataSource;

  private final Provider<VerifyDataFactory> verifyDataFactory;

  public RepositoryModule(
      Provider<Application> application,
      Provider<SearchDataFactory> searchDataFactory,
      Provider<ChannelDataFactory> channelDataFactory,
      Provider<DynamicDataFactory> dynamicDataFactory,
      Provider<VideoDataFactory> videoDataFactory,
      Provider<UploadDataFactory> uploadDataFactory,
      Provider<CommentDataFactory> commentDataFactory,
      Provider<SettingsDataFactory> settingsDataFactory,
      Provider<RewardDataFactory> rewardDataFactory,
      Provider<ShareDataFactory> shareDataFactory,
      Provider<WalletDataFactory> walletDataFactory,
      Provider<ThirdPlatformDataFactory> thirdPlatformDataFactory,
      Provider<ChatSessionDataSource> chatSessionDataSource,
      Provider<VerifyDataFactory> verifyDataFactory) {
    // assert statements run only when Java assertions are enabled. Without them a null provider is
    // stored unchecked and throws a NullPointerException when injectAll calls get() on it.
    assert application != null;
    this.application = application;
    assert searchDataFactory != null;
    this.searchDataFactory = searchDataFactory;
    assert channelDataFactory != null;
    this.channelDataFactory = channelDataFactory;
    assert dynamicDataFactory != null;
    this.dynamicDataFactory = dynamicDataFactory;
    assert videoDataFactory != null;
    this.videoDataFactory = videoDataFactory;
    assert uploadDataFactory != null;
    this.uploadDataFactory = uploadDataFactory;
    assert commentDataFactory != null;
    this.commentDataFactory = commentDataFactory;
    assert settingsDataFactory != null;
    this.settingsDataFactory = settingsDataFactory;
    assert rewardDataFactory != null;
    this.rewardDataFactory = rewardDataFactory;
    assert shareDataFactory != null;
    this.shareDataFactory = shareDataFactory;
    assert walletDataFactory != null;
    this.walletDataFactory = walletDataFactory;
    assert thirdPlatformDataFactory != null;
    this.thirdPlatformDataFactory = thirdPlatformDataFactory;
    assert chatSessionDataSource != null;
    this.chatSessionDataSource = chatSessionDataSource;
    assert verifyDataFactory != null;
    this.verifyDataFactory = verifyDataFactory;
  }

  /**
   * The entry point used through the MembersInjector interface; it adds nothing beyond injectAll,
   * so both give the same result.
   */
  @Override
  public void injectMembers(AccountRepository instance) {
    injectAll(instance);
  }

  /**
   * Returns the interface type. Each provider has its own generic type, so passing them to the
   * constructor out of order does not compile.
   */
  public static MembersInjector<AccountRepository> create(
      Provider<Application> application,
      Provider<SearchDataFactory> searchDataFactory,
      Provider<ChannelDataFactory> channelDataFactory,
      Provider<DynamicDataFactory> dynamicDataFactory,
      Provider<VideoDataFactory> videoDataFactory,
      Provider<UploadDataFactory> uploadDataFactory,
      Provider<CommentDataFactory> commentDataFactory,
      Provider<SettingsDataFactory> settingsDataFactory,
      Provider<RewardDataFactory> rewardDataFactory,
      Provider<ShareDataFactory> shareDataFactory,
      Provider<WalletDataFactory> walletDataFactory,
      Provider<ThirdPlatformDataFactory> thirdPlatformDataFactory,
      Provider<ChatSessionDataSource> chatSessionDataSource,
      Provider<VerifyDataFactory> verifyDataFactory) {
    return new RepositoryModule(
        application,
        searchDataFactory,
        channelDataFactory,
        dynamicDataFactory,
        videoDataFactory,
        uploadDataFactory,
        commentDataFactory,
        settingsDataFactory,
        rewardDataFactory,
        shareDataFactory,
        walletDataFactory,
        thirdPlatformDataFactory,
        chatSessionDataSource,
        verifyDataFactory);
  }

  /**
   * Writes the resolved values straight into the instance's fields, so those fields must stay
   * visible to this package. Because get() is called again on each injection, whether repositories
   * share factory objects depends on how each provider is scoped.
   */
  public void injectAll(AccountRepository instance) {
    // Checked explicitly, unlike the constructor's asserts, so a null instance always fails here
    // with this message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run in declaration order. If one provider's get() throws, the fields before
    // it are already set and the later ones keep their old values.
    instance.application = application.get();
    instance.searchDataFactory = searchDataFactory.get();
    instance.channelDataFactory = channelDataFactory.get();
    instance.dynamicDataFactory = dynamicDataFactory.get();
    instance.videoDataFactory = videoDataFactory.get();
    instance.uploadDataFactory = uploadDataFactory.get();
    instance.commentDataFactory = commentDataFactory.get();
    instance.settingsDataFactory = settingsDataFactory.get();
    instance.rewardDataFactory = rewardDataFactory.get();
    instance.shareDataFactory = shareDataFactory.get();
    instance.walletDataFactory = walletDataFactory.get();
    instance.thirdPlatformDataFactory = thirdPlatformDataFactory.get();
    instance.chatSessionDataSource = chatSessionDataSource.get();
    instance.verifyDataFactory = verifyDataFactory.get();
  }
  
  /**
   * The single-field injectors do not check instance for null. A null instance throws a
   * NullPointerException at the field write, after the provider's get() has already run.
   */
  public static void injectApplication(AccountRepository instance, Provider<Application> application) {
    instance.application = application.get();
  }

  /**
   * Each of these static methods replaces one dependency on an existing repository and leaves the
   * other thirteen fields untouched.
   */
  public static void injectSearchDataFactory(AccountRepository instance, Provider<SearchDataFactory> searchDataFactory) {
    instance.searchDataFactory = searchDataFactory.get();
  }

  public static void injectChannelDataFactory(AccountRepository instance, Provider<ChannelDataFactory> channelDataFactory) {
    instance.channelDataFactory = channelDataFactory.get();
  }

  public static void injectDynamicDataFactory(AccountRepository instance, Provider<DynamicDataFactory> dynamicDataFactory) {
    instance.dynamicDataFactory = dynamicDataFactory.get();
  }

  public static void injectVideoDataFactory(AccountRepository instance, Provider<VideoDataFactory> videoDataFactory) {
    instance.videoDataFactory = videoDataFactory.get();
  }

  public static void injectUploadDataFactory(AccountRepository instance, Provider<UploadDataFactory> uploadDataFactory) {
    instance.uploadDataFactory = uploadDataFactory.get();
  }

  public static void injectCommentDataFactory(AccountRepository instance, Provider<CommentDataFactory> commentDataFactory) {
    instance.commentDataFactory = commentDataFactory.get();
  }

  public static void injectSettingsDataFactory(AccountRepository instance, Provider<SettingsDataFactory> settingsDataFactory) {
    instance.settingsDataFactory = settingsDataFactory.get();
  }

  public static void injectRewardDataFactory(AccountRepository instance, Provider<RewardDataFactory> rewardDataFactory) {
    instance.rewardDataFactory = rewardDataFactory.get();
  }

  public static void injectShareDataFactory(AccountRepository instance, Provider<ShareDataFactory> shareDataFactory) {
    instance.shareDataFactory = shareDataFactory.get();
  }

  public static void injectWalletDataFactory(AccountRepository instance, Provider<WalletDataFactory> walletDataFactory) {
    instance.walletDataFactory = walletDataFactory.get();
  }

  public static void injectThirdPlatformDataFactory(AccountRepository instance, Provider<ThirdPlatformDataFactory> thirdPlatformDataFactory) {
    instance.thirdPlatformDataFactory = thirdPlatformDataFactory.get();
  }

  /**
   * chatSessionDataSource is the only provider here for a data source rather than a data factory,
   * but it is injected the same way.
   */
  public static void injectChatSessionDataSource(AccountRepository instance, Provider<ChatSessionDataSource> chatSessionDataSource) {
    instance.chatSessionDataSource = chatSessionDataSource.get();
  }

  /**
   * As with the other single-field injectors, a second call replaces the field with whatever the
   * provider returns on that call.
   */
  public static void injectVerifyDataFactory(AccountRepository instance, Provider<VerifyDataFactory> verifyDataFactory) {
    instance.verifyDataFactory = verifyDataFactory.get();
  }
}
