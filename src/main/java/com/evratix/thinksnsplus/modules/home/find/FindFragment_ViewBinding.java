/*
 * View binding for FindFragment: the constructor looks up eight required views by id under source,
 * stores five of them on the target as CombinationButton fields, and gives all eight a debouncing
 * click listener that forwards to target.onClick. The private View fields keep each clickable view
 * so unbind can detach its listener, including the three views the target has no field for. unbind
 * then clears the target fields, removes the listeners and drops target, and can succeed only
 * once.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can reach the view again; the target's own field may already be gone or
   * absent.
   */
  private View findInfoView;

  private View findFollowCircleView;

  private View findBuyView;

  private View findKownledgeView;

  private View findEarnGoldView;

  private View findPersonView;

  private View findTopicView;

  private View findQaTopicView;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming this description when the id is not under source, so
    // a layout missing any of the eight ids fails here in the constructor.
    view = Utils.findRequiredView(source, R.id.find_info, "field 'mFindInfo' and method 'onClick'");
    // castView checks the found view is a CombinationButton and reports the field description if
    // it is not.
    target.mFindInfo = Utils.castView(view, R.id.find_info, "field 'mFindInfo'", CombinationButton.class);
    findInfoView = view;
    // Every listener calls the same target.onClick, so the fragment must tell the views apart by
    // the id of v; the debouncing base ignores clicks repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_follow_circle, "field 'mFindFollowCircle' and method 'onClick'");
    target.mFindFollowCircle = Utils.castView(view, R.id.find_follow_circle, "field 'mFindFollowCircle'", CombinationButton.class);
    findFollowCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_buy, "field 'mFindBuy' and method 'onClick'");
    target.mFindBuy = Utils.castView(view, R.id.find_buy, "field 'mFindBuy'", CombinationButton.class);
    findBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_kownledge, "field 'mFindKownledge' and method 'onClick'");
    target.mFindKownledge = Utils.castView(view, R.id.find_kownledge, "field 'mFindKownledge'", CombinationButton.class);
    findKownledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_earn_gold, "field 'mFindEarnGold' and method 'onClick'");
    target.mFindEarnGold = Utils.castView(view, R.id.find_earn_gold, "field 'mFindEarnGold'", CombinationButton.class);
    findEarnGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views get only a click handler and no target field, so findPersonView is
    // their sole stored reference.
    view = Utils.findRequiredView(source, R.id.find_person, "method 'onClick'");
    findPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_topic, "method 'onClick'");
    findTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_qa_topic, "method 'onClick'");
    findQaTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of touching fields
    // that are already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the five views with target fields are cleared here; the others were never assigned to
    // the fragment.
    target.mFindInfo = null;
    target.mFindFollowCircle = null;
    target.mFindBuy = null;
    target.mFindKownledge = null;
    target.mFindEarnGold = null;

    // Removing each listener drops the anonymous listener's reference to target from the view, so
    // the view no longer keeps the fragment reachable.
    findInfoView.setOnClickListener(null);
    findInfoView = null;
    findFollowCircleView.setOnClickListener(null);
    findFollowCircleView = null;
    findBuyView.setOnClickListener(null);
    findBuyView = null;
    findKownledgeView.setOnClickListener(null);
    findKownledgeView = null;
    findEarnGoldView.setOnClickListener(null);
    findEarnGoldView = null;
    findPersonView.setOnClickListener(null);
    findPersonView = null;
    findTopicView.setOnClickListener(null);
    findTopicView = null;
    findQaTopicView.setOnClickListener(null);
    findQaTopicView = null;

    // Clearing target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
