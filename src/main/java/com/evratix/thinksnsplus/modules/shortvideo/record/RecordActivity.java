/*
 * Opens the short-video recording screen. Static starters pack options into an Intent bundle, and
 * the activity passes that bundle unchanged to a RecordFragment that it hosts full screen. Back
 * presses are forwarded to that fragment. The bundle keys written here (is_not_dynamic,
 * class_name, bundle_request_code and send_dynamic_data) are what the fragment receives.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zhiqi.liuhaitools.NotchScreenHelper;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

public class RecordActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        // Builds the fragment through createFragment, which is protected, so a subclass can supply
        // its own fragment.
        return createFragment();
    }

    public static void startWithClassName(Context context, boolean isNotDynamic, String className) {
        Intent intent = new Intent(context, RecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_not_dynamic", isNotDynamic);
        bundle.putString("class_name", className);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 携带动态发布数据启动，请求码不为 0 时放入参数
     *
     * @param context
     * @param sendDynamicDataBean
     * @param requestCode
     */
    public static void startDynamicForResult(Context context, SendDynamicDataBean sendDynamicDataBean, int requestCode) {
        Intent intent = new Intent(context, RecordActivity.class);
        Bundle bundle = new Bundle();
        // A zero code counts as no code, so startDynamic, which passes 0, leaves
        // bundle_request_code out of the bundle altogether.
        if (requestCode != 0) {
            bundle.putInt("bundle_request_code", requestCode);
        }
        bundle.putParcelable("send_dynamic_data", sendDynamicDataBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 携带动态发布数据启动
     *
     * @param context
     * @param sendDynamicDataBean
     */
    public static void startDynamic(Context context, SendDynamicDataBean sendDynamicDataBean) {
        RecordActivity.startDynamicForResult(context, sendDynamicDataBean, 0);
    }


    @Override
    protected void componentInject() {
    }

    @Override
    public boolean useWindowFullScreen() {
        return true;
    }

    /**
     * Back handling is left wholly to the hosted fragment, which must be a RecordFragment for the
     * cast to hold. Since super is not called, the activity does not close here on its own.
     */
    @Override
    public void onBackPressed() {
        ((RecordFragment) mContanierFragment).onBackPressed();
    }

    protected RecordFragment createFragment() {
        return RecordFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API level 26 exactly is the portrait lock skipped; every other level is held to
        // portrait before the notch helper sets full-screen mode.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 设置全面屏模式
        NotchScreenHelper.getInstance().setFullScreen(getWindow(), this);
    }
}
