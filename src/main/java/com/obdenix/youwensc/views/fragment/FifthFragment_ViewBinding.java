/*
 * Connects FifthFragment to its layout. The constructor looks up each view by id, stores it in the
 * matching field of the fragment and, for the twelve clickable rows, installs a listener that
 * forwards to onViewClicked. unbind reverses this by clearing the fragment's fields and removing
 * every installed listener, so the fragment keeps no references to views once unbound. The target
 * field marks whether binding is still active, and a second unbind throws.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class FifthFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. That null is what lets unbind detect a repeated call.
   */
  private FifthFragment target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener later.
   */
  private View goLoginClickable;
  private View goDakaClickable;
  private View tableClickable;
  private View accountSettingClickable;
  private View jifenClickable;
  private View inviteClickable;
  private View aboutUsClickable;
  private View apkClickable;
  private View suggestionClickable;
  private View versionUpClickable;
  private View loginOutClickable;
  private View giftClickable;

  @UiThread
  public FifthFragment_ViewBinding(final FifthFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup. It holds the current view only until the next lookup
    // replaces it.
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The description string names the field in that error.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg_frag_fifth, "field 'ivTopBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_frag_fifth, "field 'ivHead'", ImageView.class);
    // The lookup and the cast are separate steps, so the same reference serves as the fragment's
    // field, the kept clickable and the listener owner.
    view = Utils.findRequiredView(source, R.id.tv_go_login_frag_fifth, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login_frag_fifth, "field 'tvGoLogin'", TextView.class);
    goLoginClickable = view;
    // ButterKnife's debouncing listener suppresses extra clicks that come in quick succession.
    // Each accepted click is passed to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_daka_frag_fifth, "field 'tvGoDaKa' and method 'onViewClicked'");
    target.tvGoDaKa = Utils.castView(view, R.id.tv_go_daka_frag_fifth, "field 'tvGoDaKa'", TextView.class);
    goDakaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_frag_fifth, "field 'tvTable' and method 'onViewClicked'");
    target.tvTable = Utils.castView(view, R.id.tv_table_frag_fifth, "field 'tvTable'", TextView.class);
    tableClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two lists are only stored. No click handling is set on them.
    target.recycerBrowse = Utils.findRequiredViewAsType(source, R.id.recycer_browse_frag_fifth, "field 'recycerBrowse'", RecyclerView.class);
    target.recycerDown = Utils.findRequiredViewAsType(source, R.id.recycer_down_frag_fifth, "field 'recycerDown'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_accout_setting_frag_fifth, "field 'tvAccoutSetting' and method 'onViewClicked'");
    target.tvAccoutSetting = Utils.castView(view, R.id.tv_accout_setting_frag_fifth, "field 'tvAccoutSetting'", TextView.class);
    accountSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jifen_frag_fifth, "field 'tvJifen' and method 'onViewClicked'");
    target.tvJifen = Utils.castView(view, R.id.tv_jifen_frag_fifth, "field 'tvJifen'", TextView.class);
    jifenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_up_frag_fifth, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite_up_frag_fifth, "field 'tvInvite'", TextView.class);
    inviteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us_frag_fifth, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us_frag_fifth, "field 'tvAboutUs'", TextView.class);
    aboutUsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apk_frag_fifth, "field 'tvApk' and method 'onViewClicked'");
    target.tvApk = Utils.castView(view, R.id.tv_apk_frag_fifth, "field 'tvApk'", TextView.class);
    apkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion_frag_fifth, "field 'tvSuggestion' and method 'onViewClicked'");
    target.tvSuggestion = Utils.castView(view, R.id.tv_suggestion_frag_fifth, "field 'tvSuggestion'", TextView.class);
    suggestionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_up_frag_fifth, "field 'tvVersionUp' and method 'onViewClicked'");
    target.tvVersionUp = Utils.castView(view, R.id.tv_version_up_frag_fifth, "field 'tvVersionUp'", TextView.class);
    versionUpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out_frag_fifth, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out_frag_fifth, "field 'tvLoginOut'", TextView.class);
    loginOutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_frag_fifth, "field 'tvGift' and method 'onViewClicked'");
    target.tvGift = Utils.castView(view, R.id.tv_gift_frag_fifth, "field 'tvGift'", TextView.class);
    giftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthFragment target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from here on.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from keeping the views alive after
    // they are unbound.
    target.ivTopBg = null;
    target.ivHead = null;
    target.tvGoLogin = null;
    target.tvGoDaKa = null;
    target.tvTable = null;
    target.recycerBrowse = null;
    target.recycerDown = null;
    target.tvAccoutSetting = null;
    target.tvJifen = null;
    target.tvInvite = null;
    target.tvAboutUs = null;
    target.tvApk = null;
    target.tvSuggestion = null;
    target.tvVersionUp = null;
    target.tvLoginOut = null;
    target.tvGift = null;

    // Each anonymous listener captures target. Removing it breaks the link from the view back to
    // the fragment, and nulling the stored reference drops the view itself.
    goLoginClickable.setOnClickListener(null);
    goLoginClickable = null;
    goDakaClickable.setOnClickListener(null);
    goDakaClickable = null;
    tableClickable.setOnClickListener(null);
    tableClickable = null;
    accountSettingClickable.setOnClickListener(null);
    accountSettingClickable = null;
    jifenClickable.setOnClickListener(null);
    jifenClickable = null;
    inviteClickable.setOnClickListener(null);
    inviteClickable = null;
    aboutUsClickable.setOnClickListener(null);
    aboutUsClickable = null;
    apkClickable.setOnClickListener(null);
    apkClickable = null;
    suggestionClickable.setOnClickListener(null);
    suggestionClickable = null;
    versionUpClickable.setOnClickListener(null);
    versionUpClickable = null;
    loginOutClickable.setOnClickListener(null);
    loginOutClickable = null;
    giftClickable.setOnClickListener(null);
    giftClickable = null;
  }
}
