/*
 * Binds ProduceSelectActivity's views and click handlers by resource id and clears them again on
 * unbind. The back icon and the submit button both route to onViewClicked, which switches on the
 * view id; the other two views are plain field lookups. The views that received listeners are kept
 * in fields so unbind can detach them.
 */
package com.obdenix.youwensc.views.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class ProduceSelectActivity_ViewBinding implements Unbinder {
  private ProduceSelectActivity target;

  private View ivBackView;
  private View btnSubmitView;

  @UiThread
  public ProduceSelectActivity_ViewBinding(ProduceSelectActivity target) {
    // Without an explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceSelectActivity_ViewBinding(final ProduceSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_activity_produce_select, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_activity_produce_select, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap on submit
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProduceActivitySelect = Utils.findRequiredViewAsType(source, R.id.iv_produce_activity_produce_select, "field 'ivProduceActivitySelect'", ImageView.class);
    target.tvNameActivitySelect = Utils.findRequiredViewAsType(source, R.id.tv_name_activity_select, "field 'tvNameActivitySelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_activity_select, "field 'btnSubmitActivitySelect' and method 'onViewClicked'");
    target.btnSubmitActivitySelect = Utils.castView(view, R.id.btn_submit_activity_select, "field 'btnSubmitActivitySelect'", Button.class);
    btnSubmitView = view;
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
    ProduceSelectActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivProduceActivitySelect = null;
    target.tvNameActivitySelect = null;
    target.btnSubmitActivitySelect = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
