/*
 * A video player built on JzvdStd that swaps in its own layout, adds share controls, a first-start
 * button and a thumbnail placeholder, and changes how screen modes, clicks, completion and
 * fullscreen behave. After the parent's init, init(Context) finds the extra views and sends their
 * clicks to onClick, which branches on the clicked view id and never calls the parent's onClick.
 * setUp sets control visibility for each screen mode. updateStartImage and onAutoCompletion pick
 * button icons and hide share controls according to currentState. The static JZMediaManager holds
 * the texture view and the playback calls, and startWindowFullscreen relies on this to hand the
 * texture view from this player to a second instance created by reflection.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JzvdStd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUserActionStd;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.fenrerix.shortvideo.view.ZhiyiResizeTextureView;

import java.lang.reflect.Constructor;

import rx.Subscription;

public class GoodsVideoView extends JzvdStd {

    public ImageView shareIcon;
    public ImageView firstStartButton;
    public ImageView loadingView;
    public LinearLayout shareLineContainer;
    public LinearLayout shareContainer;
    private View firstStartShadow;
    public ImageView thumbHolder;
    public ActionPopupWindow actionPopupWindow;
    public TextView qqShareView;
    public TextView qqZoneShareView;
    public TextView wxShareView;
    public TextView wxZoneShareView;
    public TextView weiboShareView;
    public TextView shareText;

    public String goodsUrl;
    public boolean shareEnabled=true;
    private boolean shareShown=false;
    private Subscription subscription;

    public GoodsVideoView(Context context) {
        super(context);
    }

    public GoodsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parent inflates this layout during init, so every id looked up in init(Context) and used
     * in setUp must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.goods_video_standard;
    }


    /**
     * The changes for each screen mode run after super.setUp, so they overwrite whatever the
     * parent set for the same controls.
     */
    @Override
    public void setUp(JZDataSource dataSource, int screen) {
        super.setUp(dataSource, screen);
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(R.mipmap.ico_video_minimize);
            backButton.setVisibility(VISIBLE);
            tinyBackImageView.setVisibility(View.INVISIBLE);
            batteryTimeLayout.setVisibility(View.VISIBLE);
            // Only a list with exactly one entry hides the clarity button; an empty list falls through to the else
            // branch.
            if(dataSource.urlsMap.size()==1){
                clarity.setVisibility(GONE);
            }else{
                clarity.setText(dataSource.getCurrentKey().toString());
                clarity.setVisibility(View.VISIBLE);
            }
            // The dimension is a float in pixels, and the int cast truncates it, so 52.5 px
            // becomes 52.
            changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_fullscreen));
        } else if (currentScreen == SCREEN_WINDOW_NORMAL||currentScreen == SCREEN_WINDOW_LIST) {
            fullscreenButton.setImageResource(R.mipmap.ico_video_maximize);
            backButton.setVisibility(GONE);
            tinyBackImageView.setVisibility(View.INVISIBLE);
            changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
            batteryTimeLayout.setVisibility(View.GONE);
            clarity.setVisibility(View.GONE);
        } else if (currentScreen == SCREEN_WINDOW_TINY) {
            tinyBackImageView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps each control's layout space, so the tiny window's layout does not
            // shift while the controls are hidden.
            setAllControlsVisiblity(View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE);
            batteryTimeLayout.setVisibility(View.GONE);
            clarity.setVisibility(View.GONE);
        }

        // setSystemTimeAndBattery() runs for every screen value, including values that match none
        // of the branches above.
        setSystemTimeAndBattery();
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // These lookups follow super.init(context). Each id must exist in the inflated layout, or
        // findViewById returns null and the setOnClickListener calls below throw.
        shareIcon = (ImageView) findViewById(R.id.share);
        firstStartButton=(ImageView)findViewById(R.id.first_start);
        loadingView=(ImageView)findViewById(R.id.iv_loading);
        shareLineContainer=(LinearLayout)findViewById(R.id.ll_share_line_container);
        shareContainer=(LinearLayout)findViewById(R.id.ll_share_container);
        thumbHolder=(ImageView)findViewById(R.id.thumb_holder);
        qqShareView=(TextView)findViewById(R.id.share_qq);
        qqZoneShareView=(TextView)findViewById(R.id.share_qq_zone);
        wxShareView=(TextView)findViewById(R.id.share_wx);
        wxZoneShareView=(TextView)findViewById(R.id.share_wx_zone);
        weiboShareView=(TextView)findViewById(R.id.share_weibo);
        shareText=(TextView)findViewById(R.id.share_text);
        firstStartShadow=findViewById(R.id.first_start_shadow);
        shareIcon.setOnClickListener(this);
        qqShareView.setOnClickListener(this);
        qqZoneShareView.setOnClickListener(this);
        wxZoneShareView.setOnClickListener(this);
        weiboShareView.setOnClickListener(this);
        wxShareView.setOnClickListener(this);
        batteryLevel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the ids listed in this chain get any handling, because the parent's onClick is
        // never called. A click on any other view does nothing here.
        int i = v.getId();

        if (i == R.id.start) {
            Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
            // A missing data source, an empty url map or a null current url each show the no_url
            // toast and end the click before currentState is checked.
            if (jzDataSource == null||jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == CURRENT_STATE_NORMAL) {
                // Sources starting with "file" or "/" start at once. Any other source starts only
                // on wifi or once WIFI_TIP_DIALOG_SHOWED is true; otherwise showWifiDialog() runs
                // instead. The thumb and retry branches use the same rule.
                if (jzDataSource.getCurrentUrl().toString().startsWith("file") || jzDataSource.getCurrentUrl().toString().startsWith("/") || JZUtils.isWifiConnected(getContext())||WIFI_TIP_DIALOG_SHOWED) {
                    startVideo();
                    onEvent(JZUserAction.ON_CLICK_START_ICON);
                } else {
                    showWifiDialog();
                }
            } else if (currentState == CURRENT_STATE_PLAYING) {
                onEvent(JZUserAction.ON_CLICK_PAUSE);
                Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                JZMediaManager.pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onEvent(JZUserAction.ON_CLICK_RESUME);
                JZMediaManager.start();
                onStatePlaying();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                startVideo();
            }
        } else if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick fullscreen [" + this.hashCode() + "] ");
            // After auto complete the click is ignored, whatever currentScreen is.
            if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                return;
            }
            // A click in fullscreen leaves fullscreen through backPress. In any other mode it
            // builds a new fullscreen player through startWindowFullscreen.
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                //quit fullscreen
                backPress();
            } else {
                Log.d("JZVD", "toFullscreenActivity [" + this.hashCode() + "] ");
               onEvent(JZUserAction.ON_ENTER_FULLSCREEN);
                startWindowFullscreen();
            }
        } else if (i == R.id.thumb) {
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == CURRENT_STATE_NORMAL) {
                if (jzDataSource.getCurrentUrl().toString().startsWith("file") || jzDataSource.getCurrentUrl().toString().startsWith("/") ||
                        JZUtils.isWifiConnected(getContext())||WIFI_TIP_DIALOG_SHOWED) {
                    startVideo();
                    onEvent(JZUserActionStd.ON_CLICK_START_THUMB);
                } else {
                    showWifiDialog();
                }
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                // On the thumb, a click after completion only toggles the control overlay and does
                // not replay.
                onClickUiToggle();
            }
        } else if (i == R.id.surface_container) {
            startDismissControlViewTimer();
        } else if (i == R.id.back) {
            backPress();
        } else if (i == R.id.back_tiny) {
            // The tiny-window back button checks the first-floor player registered in JzvdMgr. If
            // that player sits in a list, the tiny window is closed with
            // quitFullscreenOrTinyWindow; otherwise backPress runs.
            if (JzvdMgr.getFirstFloor().currentScreen == SCREEN_WINDOW_LIST){
                quitFullscreenOrTinyWindow();
            }else{
                backPress();
            }
        } else if (i == R.id.clarity) {
            // The clarity popup is rebuilt on every click, with one item per entry in urlsMap, in
            // index order.
            final LinearLayout clarityLayout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.jz_layout_clarity, null);
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag must stay the Integer index set on each item below. The cast here
                    // and the comparison with currentUrlIndex both rely on it.
                    int index = (Integer) v.getTag();
                    // The chosen index and the current playback position go to changeUrl together.
                    // The button label and the highlight are then read back from jzDataSource, not
                    // from the clicked item.
                    changeUrl(index, getCurrentPositionWhenPlaying());
                    clarity.setText(jzDataSource.getCurrentKey().toString());
                    for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                        // Only the child whose position equals currentUrlIndex gets the highlight
                        // colour; every other child is reset to the plain colour.
                        if (j == jzDataSource.currentUrlIndex) {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            };
            for (int j = 0; j < jzDataSource.urlsMap.size(); j++) {
                String clarityGradeName = jzDataSource.getKeyFromDataSource(j);
                TextView itemView = ((TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null));
                itemView.setText(clarityGradeName);
                // The tag is the Integer index j, which is exactly what the listener casts back
                // and compares with currentUrlIndex.
                itemView.setTag(j);
                clarityLayout.addView(itemView, j);
                itemView.setOnClickListener(listener);
                // Only the current clarity item gets the highlight colour when first built; the
                // others keep the item layout's default colour.
                if (j == jzDataSource.currentUrlIndex) {
                    itemView.setTextColor(Color.parseColor("#fff85959"));
                }
            }
            // The last argument makes the popup focusable, so it takes touch focus while it is
            // shown.
            clarityPopWindow = new PopupWindow(clarityLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            clarityPopWindow.setContentView(clarityLayout);
            clarityPopWindow.showAsDropDown(clarity);
            // measure(0, 0) measures with an UNSPECIFIED spec to get the list's natural size. The
            // popup has already been shown, so update() then moves and resizes it. For example,
            // with the clarity button at 90x45 px and the list 60 px wide, the popup shifts 30 px left and 15 px
            // up and becomes 120 px wide.
            clarityLayout.measure(0, 0);
            // Integer division drops remainders, so a 100 px wide button gives an offset of 33,
            // not 33.3.
            int offsetX = clarity.getMeasuredWidth() / 3;
            int offsetY = clarity.getMeasuredHeight() / 3;
            clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());
        } else if (i == R.id.retry_btn) {
            // Retry uses the same no_url check as the thumb, without testing jzDataSource itself
            // for null.
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            // On retry, a new texture view is built and attached, and the source is handed to
            // JZMediaManager, before the preparing state is entered. startVideo is not called.
            if (jzDataSource.getCurrentUrl().toString().startsWith("file") || jzDataSource.getCurrentUrl().toString().startsWith("/") || JZUtils.isWifiConnected(getContext())||WIFI_TIP_DIALOG_SHOWED) {
                initTextureView();
                addTextureView();
                JZMediaManager.setDataSource(jzDataSource);
                onStatePreparing();
                onEvent(JZUserAction.ON_CLICK_START_ERROR);
            } else {
                showWifiDialog();
            }
        }
    }

    /**
     * 隐藏分享控件和首次播放按钮
     */
    @Override
    public void onAutoCompletion() {

        // In fullscreen, all share controls and replayTextView are hidden, with
        // onStateAutoComplete() before and quitFullscreenOrTinyWindow() after.
        // Otherwise only shareIcon is hidden, after super.onAutoCompletion().
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            // In fullscreen the parent's onAutoCompletion is not called, so only
            // onStateAutoComplete runs before the share views are hidden.
            onStateAutoComplete();
            shareIcon.setVisibility(GONE);
            shareText.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
            shareLineContainer.setVisibility(GONE);
            shareContainer.setVisibility(GONE);
            quitFullscreenOrTinyWindow();
        } else {
            super.onAutoCompletion();
            shareIcon.setVisibility(GONE);
        }
        // The first-start button is hidden after completion in both branches.
        firstStartButton.setVisibility(GONE);
    }

    @Override
    public void updateStartImage() {
        // Each branch sets startButton's visibility or icon and replayTextView's visibility for
        // one currentState value.
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.icon_video_suspend);
            replayTextView.setVisibility(View.GONE);

        } else if (currentState == CURRENT_STATE_ERROR) {
            // In the error state both the start button and the replay text are hidden, leaving the
            // retry views of the layout as the way forward.
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);

        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.ico_video_replay);
            // After completion the start button shows the replay icon, and the replay text appears
            // only in this state.
            replayTextView.setVisibility(View.VISIBLE);//replay_text

        } else {
            // The first-start button gets the same play icon as startButton, and only in this fallback
            // branch.
            if(currentScreen == SCREEN_WINDOW_FULLSCREEN){
                startButton.setImageResource(R.mipmap.ico_video_play_fullscreen);
                firstStartButton.setImageResource(R.mipmap.ico_video_play_fullscreen);
            }else {
                startButton.setImageResource(R.mipmap.ico_video_play_list);
                firstStartButton.setImageResource(R.mipmap.ico_video_play_list);
            }
            replayTextView.setVisibility(View.GONE);

        }
        // shareText is hidden for every currentState value.
        shareText.setVisibility(GONE);

    }

    /**
     * 跳转到待定的播放位置并隐藏缩略图占位
     */
    @Override
    public void onStatePrepared() {
        // seekToInAdvance is applied once and then reset to 0. A pending value of 0 therefore means no seek, and
        // a seek to exactly 0 is never issued here.
        if (seekToInAdvance != 0) {
            // The seek goes through the shared JZMediaManager, so it acts on whatever media is
            // loaded there at this moment.
            JZMediaManager.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }

        // thumbHolder is only set in init(Context), so it stays null if this runs first or the layout
        // has no thumb_holder.
        if (thumbHolder != null) {
            thumbHolder.setVisibility(GONE);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        LogUtils.i("JZVD", "onVideoSizeChanged  [" + this.hashCode() + "] ");
        // The guard covers the case where no texture view has been created yet, for example before
        // the first prepare.
        if (JZMediaManager.textureView != null) {
            // A rotation of 0 is skipped, so any rotation already on the texture view is left as
            // it is.
            if(videoRotation!=0){
                JZMediaManager.textureView.setRotation(videoRotation);
            }
            // The current video width and height are read from the JZMediaManager instance each
            // time, so the texture view always gets the size most recently reported.
            JZMediaManager.textureView.setVideoSize(JZMediaManager.instance().currentVideoWidth, JZMediaManager.instance().currentVideoHeight);
        }
    }

    /**
     * 新建一个全屏播放器加入到页面的内容视图中
     */
    @Override
    public void startWindowFullscreen() {
        LogUtils.d("startWindowFullscreen::: [" + this.hashCode() + "] ");
        hideSupportActionBar(getContext());
        // The fullscreen player goes into the activity's android.R.id.content view, found by
        // scanning the context for its Activity.
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(getContext()).findViewById(android.R.id.content);
        // Any earlier view with the fullscreen id is removed first, so this content view holds at
        // most one such player.
        final View old = vg.findViewById(R.id.jz_fullscreen_id);
        if (old != null) {
            vg.removeView(old);
        }
        // An Android view can have only one parent, so the shared texture view must leave this
        // player's container before the new player's addTextureView attaches it. Otherwise addView
        // throws IllegalStateException.
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // The runtime class is used, so a subclass gets a fullscreen copy of its own type.
            // getConstructor finds only a public (Context) constructor, and if none exists the
            // exception reaches the catch below.
            Constructor<GoodsVideoView> constructor = (Constructor<GoodsVideoView>) GoodsVideoView.this.getClass().getConstructor(Context.class);
            GoodsVideoView jzVideoPlayer = constructor.newInstance(getContext());
            jzVideoPlayer.setId(R.id.jz_fullscreen_id);
            vg.addView(jzVideoPlayer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY was added in API 19 (KITKAT), so older versions use
            // only hide-navigation and fullscreen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                jzVideoPlayer.setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                jzVideoPlayer.setSystemUiVisibility
                        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            // The copy gets the same data source as a fullscreen player, then currentState and
            // positionInList are copied over before addTextureView().
            jzVideoPlayer.setUp(jzDataSource, SCREEN_WINDOW_FULLSCREEN);
            jzVideoPlayer.setState(currentState);
            jzVideoPlayer.positionInList = positionInList;
            jzVideoPlayer.addTextureView();
            // Registering the copy as the second floor in JzvdMgr makes it the player that later
            // JzvdMgr lookups return alongside the first floor.
            JzvdMgr.setSecondFloor(jzVideoPlayer);
            if (JZMediaManager.textureView instanceof ZhiyiResizeTextureView) {
                ((ZhiyiResizeTextureView) JZMediaManager.textureView).getRotation();
            }
            // The orientation requested here is portrait, set through JZUtils on the activity
            // found from the context.
            JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // This player resets to the normal state while the fullscreen copy keeps the copied
            // currentState.
            onStateNormal();
            // The buffered amount shown as secondary progress is copied over, and the copy starts
            // its own progress timer to keep its bar moving.
            jzVideoPlayer.progressBar.setSecondaryProgress(progressBar.getSecondaryProgress());
            jzVideoPlayer.startProgressTimer();
            // The time of entering fullscreen is stored in the static CLICK_QUIT_FULLSCREEN_TIME,
            // in milliseconds since the epoch.
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
