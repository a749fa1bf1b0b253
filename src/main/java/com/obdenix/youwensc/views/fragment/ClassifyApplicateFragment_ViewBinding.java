/*
 * Butter Knife binding for ClassifyApplicateFragment. The constructor finds the category list view
 * by id in the inflated layout and stores it in the fragment's recycler field, and unbind sets
 * that field back to null, once only.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class ClassifyApplicateFragment_ViewBinding implements Unbinder {
  private ClassifyApplicateFragment target;

  @UiThread
  public ClassifyApplicateFragment_ViewBinding(ClassifyApplicateFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycer_frag_classify_applicate, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyApplicateFragment target = this.target;
    // Guards against a second unbind, since the first one has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
