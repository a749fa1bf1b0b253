/*
 * Binds ProduceSuccessActivity's title, right-hand text, back icon and record list. Only the back
 * icon's click is wired to onViewClicked. On unbind all four fields are nulled and the listener is
 * detached.
 */
package com.obdenix.youwensc.views.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class ProduceSuccessActivity_ViewBinding implements Unbinder {
  private ProduceSuccessActivity target;

  private View ivBackView;

  @UiThread
  public ProduceSuccessActivity_ViewBinding(ProduceSuccessActivity target) {
    // The window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceSuccessActivity_ViewBinding(final ProduceSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view type
    // differs, so the layout must contain all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_success, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceSuccessActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.recycler = null;

    // Detaching the listener drops the back icon's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
