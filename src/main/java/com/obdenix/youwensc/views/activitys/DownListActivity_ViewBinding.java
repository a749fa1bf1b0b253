/*
 * Links each DownListActivity view field to the view with its id under a root view, and fails when
 * an id is missing or has the wrong type. Four of the views also get a debounced click listener
 * that forwards the clicked view to target.onViewClicked(View). The one-argument constructor uses
 * the activity window's decor view as that root. The clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears the target's fields and these references, and it can
 * succeed only once.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class DownListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private DownListActivity target;

  /**
   * One field is kept for each clickable view so unbind can remove its listener. Views that are
   * only read need no such field.
   */
  private View view7f0800e3;

  private View view7f080272;

  private View view7f080270;

  private View view7f08011a;

  @UiThread
  public DownListActivity_ViewBinding(DownListActivity target) {
    // The decor view holds the whole activity layout, so this works only after the content view
    // has been set. Otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownListActivity_ViewBinding(final DownListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the same description if the
    // type differs.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800e3 = view;
    // A debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the target switches on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call, and no reference is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", Button.class);
    target.tvDowning = Utils.findRequiredViewAsType(source, R.id.tv_downing_activity_down_list, "field 'tvDowning'", TextView.class);
    target.recyclerDowning = Utils.findRequiredViewAsType(source, R.id.recycler_downing_activity_down_list, "field 'recyclerDowning'", RecyclerView.class);
    // The same local variable is reused for each clickable view. It is stored in its own field
    // before being reassigned.
    view = Utils.findRequiredView(source, R.id.tv_downing_more_activity_down_list, "field 'tvDowningMore' and method 'onViewClicked'");
    target.tvDowningMore = Utils.castView(view, R.id.tv_downing_more_activity_down_list, "field 'tvDowningMore'", TextView.class);
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDownend = Utils.findRequiredViewAsType(source, R.id.tv_downend_activity_down_list, "field 'tvDownend'", TextView.class);
    target.recyclerDownend = Utils.findRequiredViewAsType(source, R.id.recycler_downend_activity_down_list, "field 'recyclerDownend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_downend_more_activity_down_list, "field 'tvDownendMore' and method 'onViewClicked'");
    target.tvDownendMore = Utils.castView(view, R.id.tv_downend_more_activity_down_list, "field 'tvDownendMore'", TextView.class);
    view7f080270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_activity_down_list, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic_activity_down_list, "field 'ivPic'", ImageView.class);
    view7f08011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even a failure later in this method marks the binding as
    // released.
    this.target = null;

    // Nulling the activity's fields stops later code from reaching detached views through them.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDowning = null;
    target.recyclerDowning = null;
    target.tvDowningMore = null;
    target.tvDownend = null;
    target.recyclerDownend = null;
    target.tvDownendMore = null;
    target.ivPic = null;

    // Each listener is removed before its reference is dropped, so a surviving view no longer
    // calls into the activity.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
    view7f080270.setOnClickListener(null);
    view7f080270 = null;
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
  }
}
