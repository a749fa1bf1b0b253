/*
 * Butter Knife binding for ApplyFineFragment. The constructor looks up the list view by id in the
 * inflated layout and stores it in the fragment's recycler field, and unbind clears that field
 * again.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class ApplyFineFragment_ViewBinding implements Unbinder {
  private ApplyFineFragment target;

  @UiThread
  public ApplyFineFragment_ViewBinding(ApplyFineFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_frag_fine, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFineFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
