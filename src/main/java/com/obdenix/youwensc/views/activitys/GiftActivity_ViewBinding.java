/*
 * Finds the views GiftActivity declares in the given root and assigns them to its fields, checking
 * that each id exists and has the expected type. The back button, the tv_small rules text and the
 * ivBangzhu icon get debounced listeners that call the activity's onViewClicked. These three views
 * are kept here so unbind can detach their listeners. unbind clears the activity's references and
 * listeners, and throws if it is called again.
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

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  private View ivBackView;

  private View tvRuleView;

  private View ivBangzhuView;

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target) {
    // Searching from the decor view requires the activity's content to be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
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
    // The view with id tv_small is stored in the field tvRule. The description names that field,
    // so a missing id can be traced to it.
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_small, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs again after the first one, so two near-simultaneous taps run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_activity_gift, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_activity_gift, "field 'tvName'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen_activity_gift, "field 'tvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bangzhu_activity_gift, "field 'ivBangzhu' and method 'onViewClicked'");
    target.ivBangzhu = Utils.castView(view, R.id.iv_bangzhu_activity_gift, "field 'ivBangzhu'", ImageView.class);
    ivBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_gift, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRule = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJifen = null;
    target.ivBangzhu = null;
    target.recycler = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    ivBangzhuView.setOnClickListener(null);
    ivBangzhuView = null;
  }
}
