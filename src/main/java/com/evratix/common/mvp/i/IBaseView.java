package com.evratix.common.mvp.i;

/**
 * A view of the MVP pair; the presenter hands itself over through setPresenter once it is injected.
 */
public interface IBaseView<P> {

    /**
     * Called from BasePresenter.setupListeners with the presenter itself, once it is injected.
     */
    void setPresenter(P presenter);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackWarningMessage(String message);

    void showSnackLoadingMessage(String message);

    void dismissSnackBar();
}
