/*
 * Looks up FourthFragment's search icon, search text box, down icon, list and search layout in the
 * given root view and stores them in the fragment's fields. The two icons and the search layout
 * also get debouncing click listeners, and all three forward to the fragment's onViewClicked,
 * which must tell them apart by the clicked view. unbind reverses this by nulling the fragment's
 * fields and removing the three listeners, and it may be called only once per binding.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class FourthFragment_ViewBinding implements Unbinder {
  private FourthFragment target;

  /**
   * Kept only so unbind can detach the search icon's click listener; view7f0800f2 and view7f080158
   * hold the down icon and the search layout for the same reason.
   */
  private View view7f080126;

  private View view7f0800f2;

  private View view7f080158;

  @UiThread
  public FourthFragment_ViewBinding(final FourthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_search_frag_paihang, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_frag_paihang, "field 'ivSearch'", ImageView.class);
    view7f080126 = view;
    // The debouncing listener passes a click on to doClick only when it is not too close to the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content_frag_paihang, "field 'editSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_down_frag_paihang, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down_frag_paihang, "field 'ivDown'", ImageView.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_frag_paihang, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_search_frag_fourth, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search_frag_fourth, "field 'layoutSearch'", LinearLayout.class);
    view7f080158 = view;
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
    FourthFragment target = this.target;
    // A null target means unbind already ran on this binding, so a second call fails instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.editSearchContent = null;
    target.ivDown = null;
    target.recycler = null;
    target.layoutSearch = null;

    // Each listener captures target, so removing them stops the views from keeping a path to the
    // fragment after unbinding.
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
