/*
 * Activity shell for creating or editing a knowledge. start puts the bean, or null for a new one,
 * into the intent. getFragment hands all extras to CreateKownledgeFragment, and componentInject
 * builds the Dagger component with a module around that fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

/**
 * 创建知识，或编辑传入的知识
 */
public class CreateKownledgeActivity extends TSActivity<CreateKownledgePresenter, CreateKownledgeFragment> {

    @Override
    protected CreateKownledgeFragment getFragment() {
        // The whole extras bundle becomes the fragment's arguments, so the BUNDLE_KOWNLEDGE value
        // written in start is found there. Without extras, the arguments are null and the fragment
        // runs in create mode.
        return CreateKownledgeFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module wraps mContanierFragment as the view, so the fragment has to exist when this
        // runs.
        DaggerCreateKownledgeComponent.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(new CreateKownledgeModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * @param kownledgeBean 要编辑的知识，null 为创建
     */
    public static void start(Context context, KownledgeBean kownledgeBean) {
        // The Parcelable cast selects the putExtra overload. A null bean is stored as a null
        // extra, which the fragment reads back as create mode.
        context.startActivity(new Intent(context, CreateKownledgeActivity.class)
                .putExtra(CreateKownledgeFragment.BUNDLE_KOWNLEDGE, (Parcelable) kownledgeBean));
    }
}
