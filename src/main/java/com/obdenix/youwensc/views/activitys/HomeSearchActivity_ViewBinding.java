/*
 * ButterKnife view binding for HomeSearchActivity, created by ButterKnife.bind in its initView.
 * The constructor finds each required view by id in the source view (the decor view by default),
 * casts it and assigns it to the activity's field. For the back, delete and search icons it also
 * installs a debouncing click listener that forwards to onViewClicked. unbind nulls those fields
 * and detaches the three listeners.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; setting it to null in unbind marks the bindings as cleared.
   */
  private HomeSearchActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivSearchDeleteView;

  private View ivSearchView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The one-argument form searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back_activity_home_search, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_activity_home_search, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps; every clickable view forwards the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content_activity_home_search, "field 'editSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete_activity_home_search, "field 'ivSearchDelete' and method 'onViewClicked'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete_activity_home_search, "field 'ivSearchDelete'", ImageView.class);
    ivSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_activity_home_search, "field 'searchTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_activity_home_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_activity_home_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot_activith_home_search, "field 'recyclerHot'", RecyclerView.class);
    target.recyclerTuijian = Utils.findRequiredViewAsType(source, R.id.recycler_tuijian_activith_home_search, "field 'recyclerTuijian'", RecyclerView.class);
    target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record_activith_home_search, "field 'recyclerRecord'", RecyclerView.class);
    target.layoutSearchBefore = Utils.findRequiredViewAsType(source, R.id.layout_search_before_activity_home_search, "field 'layoutSearchBefore'", LinearLayout.class);
    target.recyclerSearchResult = Utils.findRequiredViewAsType(source, R.id.recycler_search_result_activity_home_search, "field 'recyclerSearchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.editSearchContent = null;
    target.ivSearchDelete = null;
    target.searchTitle = null;
    target.ivSearch = null;
    target.recyclerHot = null;
    target.recyclerTuijian = null;
    target.recyclerRecord = null;
    target.layoutSearchBefore = null;
    target.recyclerSearchResult = null;

    // Detaching the listeners drops the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
