/*
 * Connects DetailsActivity's annotated view fields to views in its layout and routes their clicks
 * to onViewClicked. The constructor looks up each id under a root view, fails with a descriptive
 * message when a view is missing or of the wrong type, assigns the target's fields, and keeps the
 * five clickable views so their listeners can be removed later. unbind undoes all of it and may be
 * called only once per binding.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdenix.youwensc.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the binding is already undone.
   */
  private DetailsActivity target;

  private View ivBackView;
  private View ivSearchView;
  private View ivDownView;
  private View ivShareView;
  private View btnSubmitView;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method so the
    // error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_details, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_activity_details, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_activity_details, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_activity_details, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_activity_details, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down_activity_details, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_activity_details, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share_activity_details, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast to their field type; no reference
    // is kept for unbind.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_activity_details, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_activity_details, "field 'tvName'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen_activity_details, "field 'tvPingfen'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_down_num_activity_details, "field 'tvDownNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_activity_details, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_activity_details, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_activity_details, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit_activity_details, "field 'btnSubmit'", Button.class);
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
    DetailsActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.ivDown = null;
    target.ivShare = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvPingfen = null;
    target.tvDownNum = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnSubmit = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // click handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
