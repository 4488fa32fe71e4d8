/*
 * Dagger module that holds the view passed to its constructor and provides it wherever
 * CreateKownledgeContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateKownledgeModule {
    CreateKownledgeContract.View view;

    CreateKownledgeModule(CreateKownledgeContract.View view){
        this.view=view;
    }

    @Provides
    CreateKownledgeContract.View provideView(){
        return view;
    }
}
