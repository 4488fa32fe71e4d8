/*
 * Supplies the view given to the constructor as the PublishChapterContract.View dependency, so the
 * presenter is bound to that object.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishChapterModule {

    PublishChapterContract.View view;

    public PublishChapterModule(PublishChapterContract.View view)
    {
        this.view = view;
    }

    @Provides
    PublishChapterContract.View provideView(){
        return view;
    }
}
