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
import cn.jzvd.b_2;
import cn.jzvd.d;
import cn.jzvd.o;
import cn.jzvd.q;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.fenrerix.shortvideo.view.ZhiyiResizeTextureView;

import java.lang.reflect.Constructor;

import rx.Subscription;

/**
 * Player view based on JzvdStd that uses goods_video_standard. It adds share controls, a
 * first-start button and a thumbnail placeholder, and builds its fullscreen copy by reflection.
 */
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

    @Override
    public int getLayoutId() {
        return R.layout.goods_video_standard;
    }


    @Override
    public void a(b_2 dataSource, int screen) {
        super.a(dataSource, screen);
        if (G == 2) {
            K.setImageResource(R.mipmap.ico_video_minimize);
            aq.setVisibility(VISIBLE);
            av.setVisibility(View.INVISIBLE);
            aw.setVisibility(View.VISIBLE);
            // Only a list with exactly one entry hides aA; an empty list falls through to the else
            // branch.
            if(dataSource.c.size()==1){
                aA.setVisibility(GONE);
            }else{
                aA.setText(dataSource.b().toString());
                aA.setVisibility(View.VISIBLE);
            }
            c((int) getResources().getDimension(R.dimen.jz_start_button_w_h_fullscreen));
        } else if (G == 0||G == 1) {
            K.setImageResource(R.mipmap.ico_video_maximize);
            aq.setVisibility(GONE);
            av.setVisibility(View.INVISIBLE);
            c((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
            aw.setVisibility(View.GONE);
            aA.setVisibility(View.GONE);
        } else if (G == 3) {
            av.setVisibility(View.VISIBLE);
            a(View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE);
            aw.setVisibility(View.GONE);
            aA.setVisibility(View.GONE);
        }

        // M() runs for every G value, including values that match none of the branches above.
        M();
    }

    @Override
    public void c(Context context) {
        super.c(context);

        // These lookups follow super.c(context). Each id must exist in the inflated layout, or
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
        ax.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.start) {
            Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
            // With no source, an empty source list or a null current URL, the no_url toast is
            // shown and nothing else happens.
            if (S == null||S.c.isEmpty() || S.a() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (F == 0) {
                // Sources starting with "file" or "/" start at once. Any other source starts only
                // if o.a(getContext()) or y is true; otherwise H() runs instead. The thumb and
                // retry branches use the same rule.
                if (S.a().toString().startsWith("file") || S.a().toString().startsWith("/") || o.a(getContext())||y) {
                    f();
                    a(0);
                } else {
                    H();
                }
            } else if (F == 3) {
                a(3);
                Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                d.f();
                l();
            } else if (F == 5) {
                a(4);
                d.g();
                k();
            } else if (F == 6) {
                a(2);
                f();
            }
        } else if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick fullscreen [" + this.hashCode() + "] ");
            // When F is 6 the click is ignored, whatever G is.
            if (F == 6) {
                return;
            }
            if (G == 2) {
                //quit fullscreen
                b();
            } else {
                Log.d("JZVD", "toFullscreenActivity [" + this.hashCode() + "] ");
               a(7);
                A();
            }
        } else if (i == R.id.thumb) {
            if (S.c.isEmpty() || S.a() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (F == 0) {
                if (S.a().toString().startsWith("file") || S.a().toString().startsWith("/") ||
                        o.a(getContext())||y) {
                    f();
                    a(101);
                } else {
                    H();
                }
            } else if (F == 6) {
                L();
            }
        } else if (i == R.id.surface_container) {
            Y();
        } else if (i == R.id.back) {
            b();
        } else if (i == R.id.back_tiny) {
            if (q.a().G == 1){
                c();
            }else{
                b();
            }
        } else if (i == R.id.clarity) {
            final LinearLayout clarityLayout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.jz_layout_clarity, null);
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag must stay the Integer index set on each item below. The cast here
                    // and the comparison with S.b both rely on it.
                    int index = (Integer) v.getTag();
                    a(index, getCurrentPositionWhenPlaying());
                    aA.setText(S.b().toString());
                    for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                        if (j == S.b) {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    if (aB != null) {
                        aB.dismiss();
                    }
                }
            };
            for (int j = 0; j < S.c.size(); j++) {
                String clarityGradeName = S.a(j);
                TextView itemView = ((TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null));
                itemView.setText(clarityGradeName);
                itemView.setTag(j);
                clarityLayout.addView(itemView, j);
                itemView.setOnClickListener(listener);
                if (j == S.b) {
                    itemView.setTextColor(Color.parseColor("#fff85959"));
                }
            }
            aB = new PopupWindow(clarityLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            aB.setContentView(clarityLayout);
            aB.showAsDropDown(aA);
            // measure(0, 0) measures with an UNSPECIFIED spec to get the list's natural size. The
            // popup has already been shown, so update() then moves and resizes it. For example,
            // with aA at 90x45 px and the list 60 px wide, the popup shifts 30 px left and 15 px
            // up and becomes 120 px wide.
            clarityLayout.measure(0, 0);
            int offsetX = aA.getMeasuredWidth() / 3;
            int offsetY = aA.getMeasuredHeight() / 3;
            aB.update(aA, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());
        } else if (i == R.id.retry_btn) {
            if (S.c.isEmpty() || S.a() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (S.a().toString().startsWith("file") || S.a().toString().startsWith("/") || o.a(getContext())||y) {
                r();
                s();
                d.a(S);
                i();
                a(1);
            } else {
                H();
            }
        }
    }

    /**
     * 隐藏分享控件和首次播放按钮
     */
    @Override
    public void o() {

        // When G is 2, all share controls and az are hidden, with n() before and c() after.
        // Otherwise only shareIcon is hidden, after super.o().
        if (G == 2) {
            n();
            shareIcon.setVisibility(GONE);
            shareText.setVisibility(View.GONE);
            az.setVisibility(View.GONE);
            shareLineContainer.setVisibility(GONE);
            shareContainer.setVisibility(GONE);
            c();
        } else {
            super.o();
            shareIcon.setVisibility(GONE);
        }
        // The first-start button is hidden in both branches.
        firstStartButton.setVisibility(GONE);
    }

    @Override
    public void X() {
        if (F == 3) {
            I.setVisibility(View.VISIBLE);
            I.setImageResource(R.mipmap.icon_video_suspend);
            az.setVisibility(View.GONE);

        } else if (F == 7) {
            I.setVisibility(View.GONE);
            az.setVisibility(View.GONE);

        } else if (F == 6) {
            I.setVisibility(View.VISIBLE);
            I.setImageResource(R.mipmap.ico_video_replay);
            az.setVisibility(View.VISIBLE);//replay_text

        } else {
            // The first-start button gets the same play icon as I, and only in this fallback
            // branch.
            if(G==2){
                I.setImageResource(R.mipmap.ico_video_play_fullscreen);
                firstStartButton.setImageResource(R.mipmap.ico_video_play_fullscreen);
            }else {
                I.setImageResource(R.mipmap.ico_video_play_list);
                firstStartButton.setImageResource(R.mipmap.ico_video_play_list);
            }
            az.setVisibility(View.GONE);

        }
        // shareText is hidden for every F value.
        shareText.setVisibility(GONE);

    }

    /**
     * 跳转到待定的播放位置并隐藏缩略图占位
     */
    @Override
    public void j() {
        // H is applied once and then reset to 0. A pending value of 0 therefore means no seek, and
        // a seek to exactly 0 is never issued here.
        if (H != 0) {
            d.a(H);
            H = 0;
        }

        // thumbHolder is only set in c(Context), so it stays null if this runs first or the layout
        // has no thumb_holder.
        if (thumbHolder != null) {
            thumbHolder.setVisibility(GONE);
        }
    }

    @Override
    public void w() {
        LogUtils.i("JZVD", "onVideoSizeChanged  [" + this.hashCode() + "] ");
        if (d.d_3 != null) {
            // A rotation of 0 is skipped, so any rotation already on d.d_3 is left as it is.
            if(U!=0){
                d.d_3.setRotation(U);
            }
            d.d_3.a(d.a().j, d.a().k);
        }
    }

    /**
     * 新建一个全屏播放器加入到页面的内容视图中
     */
    @Override
    public void A() {
        LogUtils.d("startWindowFullscreen::: [" + this.hashCode() + "] ");
        b(getContext());
        ViewGroup vg = (ViewGroup) o.b(getContext()).findViewById(android.R.id.content);
        // Any view already carrying jz_fullscreen_id is removed first, so at most one fullscreen
        // copy sits in the content view.
        final View old = vg.findViewById(R.id.jz_fullscreen_id);
        if (old != null) {
            vg.removeView(old);
        }
        // This removal runs before the try block, so it has already happened even when building
        // the copy fails.
        N.removeView(d.d_3);
        try {
            // getConstructor looks up a public constructor taking only Context on the runtime
            // class, so any subclass must keep one. Without it the exception is caught and
            // printed, and no fullscreen copy is added.
            Constructor<GoodsVideoView> constructor = (Constructor<GoodsVideoView>) GoodsVideoView.this.getClass().getConstructor(Context.class);
            GoodsVideoView jzVideoPlayer = constructor.newInstance(getContext());
            jzVideoPlayer.setId(R.id.jz_fullscreen_id);
            vg.addView(jzVideoPlayer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from KITKAT (API 19), so older versions
            // get just hide-navigation and fullscreen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                jzVideoPlayer.setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                jzVideoPlayer.setSystemUiVisibility
                        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            // A null current URL is passed on as an empty string. The copy gets 2 as its screen
            // value, then F and T are copied over before s().
            jzVideoPlayer.a(getCurrentUrl() != null ? getCurrentUrl().toString() : "", S.d, 2);
            jzVideoPlayer.setState(F);
            jzVideoPlayer.T = T;
            jzVideoPlayer.s();
            q.b(jzVideoPlayer);
            if (d.d_3 instanceof ZhiyiResizeTextureView) {
                ((ZhiyiResizeTextureView) d.d_3).getRotation();
            }
            o.a(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            h();
            jzVideoPlayer.J.setSecondaryProgress(J.getSecondaryProgress());
            jzVideoPlayer.x();
            A = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
