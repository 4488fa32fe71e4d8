/*
 * Hosts PublishChapterFragment as the container fragment of a TSActivity, builds it from the
 * launching intent's extras, injects itself through PublishChapterDaggerComponent, and forwards
 * activity results and the back press to the fragment. start packs a knowledge id and an optional
 * chapter under the bundle keys the fragment reads in onCreate.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

public class PublishChapterActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected PublishChapterFragment createFragment(){
        return PublishChapterFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module is built around mContanierFragment cast to PublishChapterContract.View, which
        // only works if that field already holds the fragment returned by getFragment.
        PublishChapterDaggerComponent.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(new PublishChapterModule((PublishChapterContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((PublishChapterFragment)mContanierFragment).onActivityResult(requestCode,resultCode,data);
    }

    /**
     * super.onBackPressed is not called, so whether the activity closes is left to the fragment,
     * which either finishes it or shows the discard dialog.
     */
    @Override
    public void onBackPressed() {
        ((PublishChapterFragment)mContanierFragment).onBackPressed();
    }

    public static void start(Context context,Long kownledgeId,ChapterBean chapterBean){
        Intent intent = new Intent(context, PublishChapterActivity.class);
        Bundle bundle = new Bundle();
        // The chapter may be null; the fragment then treats the screen as creating a new chapter
        // rather than editing one.
        bundle.putLong(PublishChapterFragment.BUNDLE_KOWNLEDGE_ID_KEY,kownledgeId);
        bundle.putParcelable(PublishChapterFragment.BUNDLE_CHAPTER_KEY,chapterBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
