// Stand-in for the TSnackbar library (com.trycatch.android:mysnackbar), which no registry serves:
// a bar with a message laid over the top of a view's window content, gone after its duration or
// on dismiss, telling its callback why.
package com.trycatch.mysnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public abstract static class Callback {
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;

        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ViewGroup mParent;
    private final TextView mView;
    private final int mDuration;
    private Callback mCallback;
    private final Runnable mTimeout = () -> dismiss(Callback.DISMISS_EVENT_TIMEOUT);

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        mView = new TextView(parent.getContext());
        mView.setText(text);
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        View root = view.getRootView().findViewById(android.R.id.content);
        return new TSnackbar((ViewGroup) (root != null ? root : view.getRootView()), text, duration);
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        mView.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    public TSnackbar addCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public View getView() {
        return mView;
    }

    /**
     * The bar appears at once, and dismiss removes it at once, without the library's slide
     * animations or swipe to dismiss.
     */
    public void show() {
        mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (mDuration != LENGTH_INDEFINITE) {
            HANDLER.postDelayed(mTimeout, mDuration == LENGTH_LONG ? 2750 : 1500);
        }
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }

    public void dismiss() {
        dismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    private void dismiss(int event) {
        HANDLER.removeCallbacks(mTimeout);
        if (mView.getParent() == null) {
            return;
        }
        mParent.removeView(mView);
        if (mCallback != null) {
            mCallback.onDismissed(this, event);
        }
    }
}
