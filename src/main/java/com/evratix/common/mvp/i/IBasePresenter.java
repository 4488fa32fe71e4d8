package com.evratix.common.mvp.i;

/**
 * A presenter that follows its view's life: started when the view shows, destroyed with it.
 */
public interface IBasePresenter {

    void onStart();

    /**
     * Called by BaseActivity and BaseFragment from their own onDestroy.
     */
    void onDestroy();
}
