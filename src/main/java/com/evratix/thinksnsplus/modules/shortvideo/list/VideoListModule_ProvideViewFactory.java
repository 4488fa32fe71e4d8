/*
 * Hands out the module's view on each get() call and throws a NullPointerException if that view is
 * null. create builds one factory per module; proxyProvideView calls the module method directly,
 * without the null check.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoListModule_ProvideViewFactory implements Factory<VideoListContract.View> {
  private final VideoListModule module;

  public VideoListModule_ProvideViewFactory(VideoListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoListContract.View> create(VideoListModule module) {
    return new VideoListModule_ProvideViewFactory(module);
  }

  /** Proxies {@link VideoListModule#provideView()}. */
  public static VideoListContract.View proxyProvideView(VideoListModule instance) {
    return instance.provideView();
  }
}
