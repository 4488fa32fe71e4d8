/*
 * Injects the publish-chapter presenter into a PublishChapterActivity. It keeps one presenter
 * provider and, on each injectMembers call, passes the activity together with that provider to
 * BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishChapterActivityMembersInjector
    implements MembersInjector<PublishChapterActivity> {
  private final Provider<PublishChapterPresenter> presenterProvider;

  public PublishChapterActivityMembersInjector(
      Provider<PublishChapterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishChapterActivity> create(
      Provider<PublishChapterPresenter> presenterProvider) {
    return new PublishChapterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishChapterActivity instance) {
    // A null activity fails here with a NullPointerException, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
