/*
 * Finds the goods list in the root view and stores it in GameFineFragment.recycler, and unbind
 * clears that field again. The header views of that fragment are not bound here.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class GameFineFragment_ViewBinding implements Unbinder {
  private GameFineFragment target;

  @UiThread
  public GameFineFragment_ViewBinding(GameFineFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_frag_game_fine, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFineFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
