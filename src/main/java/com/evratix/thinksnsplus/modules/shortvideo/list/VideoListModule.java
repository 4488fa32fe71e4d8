/*
 * Supplies the view passed to its constructor as the VideoListContract.View dependency.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoListModule {

    VideoListContract.View view;

    public VideoListModule(VideoListContract.View view) {
        this.view = view;
    }

    @Provides
    VideoListContract.View provideView(){
        return this.view;
    }
}
