/*
 * Holds the view passed in at construction and supplies it wherever the graph asks for a
 * SendDynamicContract.View.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.Module;
import dagger.Provides;

@Module
public class SendDynamicModule {
  private SendDynamicContract.View view;

  public SendDynamicModule(SendDynamicContract.View view){
    this.view = view;
  }

  @Provides
  SendDynamicContract.View provideView(){
    return view;
  }
}
