/*
 * Finds the category grid in the root view and stores it in GameClassifyFragment.recycler, and
 * unbind clears that field again.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class GameClassifyFragment_ViewBinding implements Unbinder {
  private GameClassifyFragment target;

  @UiThread
  public GameClassifyFragment_ViewBinding(GameClassifyFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_frag_classify, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameClassifyFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
