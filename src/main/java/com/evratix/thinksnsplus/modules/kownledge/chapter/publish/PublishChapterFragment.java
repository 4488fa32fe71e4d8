/*
 * Lets the user create or edit one chapter of a knowledge base: a title field plus free and paid
 * content, each edited in TSEditorActivity and shown back as a preview image. The content strings
 * travel in the two content views' tags, and the toolbar buttons send them to the presenter with a
 * publish-now or save-as-draft flag. Edit mode means a ChapterBean arrived in the arguments; it
 * prefills the title and tags, with preview bytes read from SharePreferenceUtils. On success
 * EventBus notifications go out, and destroying the view clears TSRichTextEditor's saved state.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.trycatch.mysnackbar.Prompt;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Subscription;

public class PublishChapterFragment extends TSFragment<PublishChapterContract.Presenter> implements
        PublishChapterContract.View
{

    /**
     * The first two keys are written by PublishChapterActivity.start; the bitmap keys name preview
     * byte arrays that onCreate reads through SharePreferenceUtils.
     */
    public static final String BUNDLE_CHAPTER_KEY = "bundle_chapter";
    public static final String BUNDLE_KOWNLEDGE_ID_KEY = "bundle_kownledge_id";
    public static final String BUNDLE_FREE_BITMAP_KEY = "bundle_free_bitmap";
    public static final String BUNDLE_PAY_BITMAP_KEY = "bundle_pay_bitmap";
    /**
     * Request codes record which content view opened the editor and whether the screen is editing;
     * onActivityResult handles the new and edit codes for one view identically.
     */
    private static final int REQUEST_CODE_FREE_CONTENT = 105;
    private static final int REQUEST_CODE_PAY_CONTENT = 106;
    private static final int REQUEST_CODE_EDIT_FREE_CONTENT = 107;
    private static final int REQUEST_CODE_EDIT_PAY_CONTENT = 108;
    /**
     * Passed as the last argument to sendChapter; updateToolbar also compares a chapter's
     * published value against SAVE_AS_DRAFT.
     */
    public static final Boolean PUBLISH_NOW = true;
    public static final Boolean SAVE_AS_DRAFT = false;
    /**
     * 提现说明弹框
     */
    private ActionPopupWindow instructionsPop;
    /**
     * Created lazily by showCancelPop, reused on later back presses, and dismissed in
     * onDestroyView.
     */
    private ActionPopupWindow cancelPop;
    @BindView(R.id.et_pay_content)
    TextView mEtPayContent;
    @BindView(R.id.et_free_content)
    TextView mEtFreeContent;
    @BindView(R.id.et_chapter_title)
    TextInputEditText mEtChapterTitle;
    Subscription subscription;
    // 提供编辑
    private ChapterBean chapterBean;
    // 知识库id
    private Long kownledgeId;
    //免费内容
    private byte[] freeBitmapBytes;
    //付费内容
    private byte[] payBitmapBytes;

    public static PublishChapterFragment newInstance(Bundle bundle){
        PublishChapterFragment publishChapterFragment = new PublishChapterFragment();
        publishChapterFragment.setArguments(bundle);
        return publishChapterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the launching intent carried no extras; all four fields then
        // stay null and the screen runs in create mode.
        if (getArguments()!=null){
            chapterBean = getArguments().getParcelable(BUNDLE_CHAPTER_KEY);
            kownledgeId = getArguments().getLong(BUNDLE_KOWNLEDGE_ID_KEY);
            // Preview bytes are loaded even in create mode, but fillChapter only uses them when a
            // chapter was passed in.
            freeBitmapBytes = (byte[]) SharePreferenceUtils.getObject(getContext(),BUNDLE_FREE_BITMAP_KEY);
            payBitmapBytes = (byte[]) SharePreferenceUtils.getObject(getContext(),BUNDLE_PAY_BITMAP_KEY);
        }
    }

    /**
     * 是否是编辑状态
     */
    private boolean isEditMode(){
        return chapterBean != null;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.publish);
    }

    @Override
    protected String setRightLeftTitle() {
        return getString(R.string.save);
    }

    private void updateToolbar(ChapterBean chapterBean){
        // The save-as-draft button is hidden once the edited chapter's published value differs
        // from SAVE_AS_DRAFT; new chapters and drafts keep it visible.
        if (chapterBean != null && !chapterBean.getPublished().equals(SAVE_AS_DRAFT)){
            mToolbarRightLeft.setVisibility(View.GONE);
        }else {
            mToolbarRightLeft.setVisibility(View.VISIBLE);
        }
        mToolbarRight.setTextColor(ContextCompat.getColor(getContext(), R.color.colorW1));
        mToolbarRight.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_button_corner_circle_press_solid_small));
        mToolbarRight.setTextSize(12);
        // Restyles the publish button as a small rounded button, 60 by 25 dp, pinned right and
        // centred vertically, with 25 dp left and 15 dp right margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(getContext(),60), ConvertUtils.dp2px(getContext(), 25));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(ConvertUtils.dp2px(getContext(), 25),0, ConvertUtils.dp2px(getContext(), 15),0);

        mToolbarRight.setLayoutParams(params);
    }

    @Override
    protected void initView(View rootView) {
        updateToolbar(chapterBean);
        bindSendButtons();
        // Each content view opens the rich editor with its current tag as starting content (null
        // if never set) and a request code that also encodes edit mode; throttleFirst drops
        // further taps within one second so the editor opens only once.
        RxView.clicks(mEtFreeContent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> TSEditorActivity.Companion.startForResult(mActivity,isEditMode()?REQUEST_CODE_EDIT_FREE_CONTENT:REQUEST_CODE_FREE_CONTENT,mEtFreeContent.getTag()==null?null:mEtFreeContent.getTag().toString(),getString(R.string.free_content)));

        RxView.clicks(mEtPayContent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> TSEditorActivity.Companion.startForResult(mActivity,isEditMode()?REQUEST_CODE_EDIT_PAY_CONTENT:REQUEST_CODE_PAY_CONTENT,mEtPayContent.getTag()==null?null:mEtPayContent.getTag().toString(),getString(R.string.pay_content)));

    }

    @Override
    protected void initData() {
        fillChapter(chapterBean);
    }

    /**
     * 编辑章节填充
     */
    private void fillChapter(ChapterBean chapterBean){
        // isEditMode checks the field, not the parameter; both are the same object here because
        // initData passes the field.
        if (isEditMode()){
            // The send buttons read content from these tags, so setting them is what makes an
            // unchanged chapter resend its existing content.
            mEtFreeContent.setTag(chapterBean.getFree_content());
            mEtPayContent.setTag(chapterBean.getPaid_content());
            mEtChapterTitle.setText(chapterBean.getTitle());
            // Puts the cursor at the end of the title; requires a non-null title.
            mEtChapterTitle.setSelection(chapterBean.getTitle().length());
            // Without stored preview bytes the views keep their layout look even though their tags
            // hold content.
            if (freeBitmapBytes!=null){
                setContentImage(mEtFreeContent,BitmapFactory.decodeByteArray(freeBitmapBytes,0,freeBitmapBytes.length),true);
            }
            if (payBitmapBytes!=null){
                setContentImage(mEtPayContent,BitmapFactory.decodeByteArray(payBitmapBytes,0,payBitmapBytes.length),false);
            }
        }
    }

    @Override
    protected void snackViewDismissWhenTimeOut(Prompt prompt, String extraInfo) {
        super.snackViewDismissWhenTimeOut(prompt, extraInfo);
        // Only a successful prompt closes the screen, once its snackbar times out; other prompts
        // leave it open.
        if (mActivity!=null && prompt== Prompt.SUCCESS){
            mActivity.finish();
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_create_chapter;
    }

    private void bindSendButtons() {

        // Both buttons send the trimmed title and trimmed tag strings, using an empty string for a
        // content view whose tag was never set, and differ only in the final flag; bindToLifecycle
        // ends both subscriptions with the fragment's lifecycle.
        RxView.clicks(mToolbarRight)
                .throttleFirst(1, TimeUnit.SECONDS).compose(this.bindToLifecycle())
                .subscribe(o -> mPresenter.sendChapter(
                        mEtChapterTitle.getText().toString().trim(),
                        mEtFreeContent.getTag() != null ? mEtFreeContent.getTag().toString().trim():"",
                        mEtPayContent.getTag() != null ? mEtPayContent.getTag().toString().trim() : "",
                        PUBLISH_NOW));
        RxView.clicks(mToolbarRightLeft)
                .throttleFirst(1, TimeUnit.SECONDS).compose(this.bindToLifecycle())
                .subscribe(o -> mPresenter.sendChapter(
                        mEtChapterTitle.getText().toString().trim(),
                        mEtFreeContent.getTag() != null?mEtFreeContent.getTag().toString().trim():"",
                        mEtPayContent.getTag() != null?mEtPayContent.getTag().toString().trim():"",
                        SAVE_AS_DRAFT));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled; a cancelled editor leaves the view and
        // its tag as they were.
        if (data !=null && resultCode == Activity.RESULT_OK){
            // The content string comes from TSRichTextEditor, not from the intent; the preview is
            // decoded only when that string is non-empty, so empty content leaves bitmap null and
            // resets the view to its hint.
            String fileName = TSRichTextEditor.Companion.getSavedContent(getContext());
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(fileName)){
                byte[] bitmapBytes = TSRichTextEditor.Companion.getSavedPreviewBytes(getContext());
                bitmap = BitmapFactory.decodeByteArray(bitmapBytes,0,bitmapBytes.length);
            }
            // New and edit codes for one view do the same work: show the preview or hint, then
            // store the content in the tag for sending. For example, code 107 updates
            // mEtFreeContent exactly as 105 does.
            switch (requestCode){
                case REQUEST_CODE_FREE_CONTENT:
                    setContentImage(mEtFreeContent,bitmap,true);
                    mEtFreeContent.setTag(fileName);
                    break;
                case REQUEST_CODE_PAY_CONTENT:
                    setContentImage(mEtPayContent,bitmap,false);
                    mEtPayContent.setTag(fileName);

                    break;
                case REQUEST_CODE_EDIT_FREE_CONTENT:
                    setContentImage(mEtFreeContent,bitmap,true);
                    mEtFreeContent.setTag(fileName);
                    break;
                case REQUEST_CODE_EDIT_PAY_CONTENT:
                    setContentImage(mEtPayContent,bitmap,false);
                    mEtPayContent.setTag(fileName);
                default:
                    break;
            }
        }

    }

    private void setContentImage(TextView textView, Bitmap bitmap,Boolean isFree){
        // Text is always cleared; with a bitmap the padding and hint are removed so the preview
        // fills the view, otherwise 15 dp padding returns on left, top and right and isFree picks
        // the free or paid hint.
        textView.setText("");
        if (bitmap != null){
            textView.setPadding(0,0,0,0);
            textView.setHint("");
            textView.setBackground(new BitmapDrawable(getResources(),bitmap));
        }else {
            textView.setPadding(ConvertUtils.dp2px(getContext(),15),ConvertUtils.dp2px(getContext(),15),ConvertUtils.dp2px(getContext(),15),0);
            textView.setHint(isFree?getString(R.string.add_free_content):getString(R.string.add_pay_content));
            textView.setBackground(null);

        }

    }

    @Override
    public void showWithdrawalsInstructionsPop() {
        // Built once with its hide action and reused on later calls.
        if (instructionsPop != null) {
            instructionsPop.show();
            return;
        }
        instructionsPop = ActionPopupWindow.builder()
                .item1Str(getString(R.string.input_instructions))
                .desStr(getString(R.string.input_instructions_detail))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .bottomClickListener(() -> instructionsPop.hide())
                .build();
        instructionsPop.show();
    }

    @Override
    public void sendChapterSuccess(Boolean isPublish,ChapterBean chapterBean) {
        // Publishing posts to the chapter-detail tag and a draft save to the knowledge-detail tag;
        // in both cases the saved chapter then goes to the chapter-list tag, and subscribers must
        // use these exact tag strings.
        if (isPublish){
            EventBus.getDefault().post("", "event_update_chapter_detail");
        }else {
            EventBus.getDefault().post("", "event_update_kownledge_detail");
        }
        EventBus.getDefault().post(chapterBean,"event_update_chapter_list");

    }

    @Override
    public ChapterBean getChapterBean() {
        // Null in create mode.
        return chapterBean;
    }

    @Override
    public Long getKownledgeId() {
        return kownledgeId;
    }

    @Override
    public void onDestroyView() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Clearing the editor's saved state here means getSavedContent no longer returns this
        // screen's content afterwards.
        TSRichTextEditor.Companion.clearSaved(getContext());
        dismissPop(cancelPop);
        dismissPop(instructionsPop);
        // The title field is nulled before super; onBackPressed and the send lambdas dereference
        // it, so they must not run after the view is destroyed.
        mEtChapterTitle = null;
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        // True when the title and both content tags are empty. The content strings live in the
        // views' tags, since setContentImage always empties the content texts.
        boolean saveToBackStack = TextUtils.isEmpty(mEtChapterTitle.getText().toString().trim())
                && (mEtFreeContent.getTag() == null || TextUtils.isEmpty(mEtFreeContent.getTag().toString().trim()))
                && (mEtPayContent.getTag() == null || TextUtils.isEmpty(mEtPayContent.getTag().toString().trim()));
        // A new chapter with any title or content asks before discarding; edit mode, or a
        // completely empty form, closes at once. For example, a new chapter with only a typed
        // title shows the dialog.
        if (!isEditMode()&&!saveToBackStack){
            showCancelPop();
        }else {
            mActivity.finish();
        }

    }

    public void showCancelPop() {
        // Hides the soft keyboard of whichever view holds focus before the popup appears.
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus());
        if (cancelPop != null) {
            cancelPop.show();
            return;
        }
        cancelPop = ActionPopupWindow.builder()
                .desStr(getString(R.string.create_chapter_cancle_tip))
                .item2Str(getString(R.string.create_circle_cancle))
                .item3Str(getString(R.string.create_circle_go_on))
                .item2ClickListener(() -> {
                    mActivity.finish();
                    cancelPop.dismiss();
                })
                .item3ClickListener(() -> cancelPop.dismiss())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .bottomClickListener(() -> cancelPop.hide())
                .build();

        cancelPop.show();
    }
}
