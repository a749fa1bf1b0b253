/*
 * Butter Knife binding for ApplyFragment that finds six views by id, stores them in the fragment's
 * fields and routes clicks on three of them to onViewClicked. The three clickable views are also
 * kept in this object, so unbind can detach their listeners after clearing the fragment's fields.
 * A binding can be unbound once, and a second call throws.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdenix.youwensc.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View searchClickView;
  private View layoutSearchClickView;
  private View ivDownClickView;

  @UiThread
  public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // binding stops at the first absent view.
    view = Utils.findRequiredView(source, R.id.search_frag_second, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.search_frag_second, "field 'ivSearch'", ImageView.class);
    searchClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then calls doClick, which passes
    // the view to onViewClicked where it is switched on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text gets no click handler; it is only bound as a field.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_frag_second, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_search_frag_second, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search_frag_second, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_frag_second, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down_frag_second, "field 'ivDown'", ImageView.class);
    ivDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_frag_second, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.editSearch = null;
    target.layoutSearch = null;
    target.ivDown = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The anonymous listeners capture the fragment, so detaching them stops these views from
    // holding on to it after unbinding.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    layoutSearchClickView.setOnClickListener(null);
    layoutSearchClickView = null;
    ivDownClickView.setOnClickListener(null);
    ivDownClickView = null;
  }
}
