/*
 * Creates publish-chapter presenters. Each get() builds a new presenter around the view from the
 * view provider, then runs the member injector on it, so the fields are filled only after the
 * constructor finishes.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishChapterPresenterFactory
    implements Factory<PublishChapterPresenter> {
  private final MembersInjector<PublishChapterPresenter> membersInjector;

  private final Provider<PublishChapterContract.View> viewProvider;

  public PublishChapterPresenterFactory(
      MembersInjector<PublishChapterPresenter>
          membersInjector,
      Provider<PublishChapterContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PublishChapterPresenter get() {
    // get() makes a new instance on every call, and this factory caches nothing.
    return MembersInjectors.injectMembers(
        membersInjector, new PublishChapterPresenter(viewProvider.get()));
  }

  public static Factory<PublishChapterPresenter> create(
      MembersInjector<PublishChapterPresenter>
          membersInjector,
      Provider<PublishChapterContract.View> viewProvider) {
    return new PublishChapterPresenterFactory(membersInjector, viewProvider);
  }
}
