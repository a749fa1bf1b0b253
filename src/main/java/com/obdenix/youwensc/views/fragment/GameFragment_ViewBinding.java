/*
 * Wires GameFragment's views to its fields and its click handler using ButterKnife. The
 * constructor looks up each of the six views by id in the inflated source view, casts it and
 * stores it on the fragment. The three clickable views are also kept in private fields and get a
 * debouncing listener that forwards to onViewClicked. unbind reverses all of this and may be
 * called only once.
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

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private GameFragment target;

  private View searchView;

  private View layoutSearchView;

  private View ivDownView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing or wrongly typed view
    // fails with a message that points at them.
    view = Utils.findRequiredView(source, R.id.search_frag_third, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search_frag_third, "field 'search'", ImageView.class);
    searchView = view;
    // The listener captures target, so it keeps the fragment reachable until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_frag_second, "field 'LayoutSearch' and method 'onViewClicked'");
    target.LayoutSearch = Utils.castView(view, R.id.layout_search_frag_second, "field 'LayoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in this
    // class.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_frag_third, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_down_frag_third, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down_frag_third, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_frag_third, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_frag_third, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.LayoutSearch = null;
    target.editSearch = null;
    target.ivDown = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    searchView.setOnClickListener(null);
    searchView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
