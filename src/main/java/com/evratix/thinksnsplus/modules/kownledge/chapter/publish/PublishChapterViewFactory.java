/*
 * Turns PublishChapterModule.provideView into a factory. get() calls the module each time and
 * throws when the module returns null.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishChapterViewFactory implements Factory<PublishChapterContract.View> {
  private final PublishChapterModule module;

  public PublishChapterViewFactory(PublishChapterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishChapterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishChapterContract.View> create(PublishChapterModule module) {
    return new PublishChapterViewFactory(module);
  }

  /** Proxies {@link PublishChapterModule#provideView()}. */
  public static PublishChapterContract.View proxyProvideView(PublishChapterModule instance) {
    // Unlike get(), the static proxy returns the module's view without a null check.
    return instance.provideView();
  }
}
