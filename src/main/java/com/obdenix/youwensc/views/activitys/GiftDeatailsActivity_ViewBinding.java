/*
 * Binds the back button, title, tvRight, points text, redeem text and recycler of
 * GiftDeatailsActivity from a root view, failing on a missing id or a wrong view type. The back
 * and redeem views forward clicks to onViewClicked through debounced listeners, and are kept here
 * so unbind can remove those listeners. The header views that the activity inflates itself are not
 * bound here.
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

public class GiftDeatailsActivity_ViewBinding implements Unbinder {
  private GiftDeatailsActivity target;

  private View ivBackView;

  private View duihuanView;

  @UiThread
  public GiftDeatailsActivity_ViewBinding(GiftDeatailsActivity target) {
    // Searching from the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDeatailsActivity_ViewBinding(final GiftDeatailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", Button.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen_activity_gift_details, "field 'tvJifen'", TextView.class);
    // The redeem view is kept in duihuanView while the activity field is tvDuihuan; unbind uses
    // this kept reference.
    view = Utils.findRequiredView(source, R.id.tv_duihuan_activity_gift_details, "field 'tvDuihuan' and method 'onViewClicked'");
    target.tvDuihuan = Utils.castView(view, R.id.tv_duihuan_activity_gift_details, "field 'tvDuihuan'", TextView.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_gift_details, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDeatailsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvJifen = null;
    target.tvDuihuan = null;
    target.recycler = null;

    // Listeners are detached last, through the retained views, which stay valid after the activity
    // fields are nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
  }
}
