/*
 * Binds FirstFragment's views in ButterKnife style. The constructor looks up the list and the
 * table icon in the given root, stores them in the fragment's fields, and sends table-icon clicks
 * through a debouncing listener to onViewClicked. unbind clears the fields and the listener, and
 * it may run only once.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  private View ivTableView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_fashion_frag_first, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_table_frag_first, "field 'ivTable' and method 'onViewClicked'");
    target.ivTable = Utils.castView(view, R.id.iv_table_frag_first, "field 'ivTable'", ImageView.class);
    ivTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // target is cleared just below, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivTable = null;

    // The click listener is removed so the view no longer holds a reference to the fragment.
    ivTableView.setOnClickListener(null);
    ivTableView = null;
  }
}
