/*
 * Links DowningActivity's four view fields to views found by id, and throws if one is missing or
 * of the wrong type. It attaches a debounced click listener to the back icon. unbind clears the
 * fields and the listener, and it can be called only once.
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

public class DowningActivity_ViewBinding implements Unbinder {
  private DowningActivity target;

  private View view7f0800e3;

  @UiThread
  public DowningActivity_ViewBinding(DowningActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DowningActivity_ViewBinding(final DowningActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // It forwards with no argument because the target handler takes no view. Only one view is
        // clickable here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", Button.class);
    // The list view is only found and cast. It gets no listener, so no reference to it is kept.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_downing, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DowningActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recycler = null;

    // The listener is detached before the view reference is dropped.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
