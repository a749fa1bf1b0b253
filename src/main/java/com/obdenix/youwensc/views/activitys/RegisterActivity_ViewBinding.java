/*
 * Connects RegisterActivity's annotated fields to the views of its layout and routes clicks on
 * four of them to onViewClicked; ButterKnife.bind in initView creates it. unbind clears every
 * reference it set, and the four stored views let it detach their listeners.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null to refuse a second call.
   */
  private RegisterActivity target;

  private View viewIvBack;

  private View viewBtnRegister;

  private View viewTvYzm;

  private View viewIvSelect;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The single-argument form searches the window's decor view, so any id in the whole screen can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with an error naming the quoted field when the id is absent from the
    // layout, so a missing id breaks the screen when bind runs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous one, then passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account_activity_register, "field 'editAccount'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd_activity_register, "field 'editPwd'", EditText.class);
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again_activity_register, "field 'editPwdAgain'", EditText.class);
    target.editYaoqingma = Utils.findRequiredViewAsType(source, R.id.edit_yaoqingma_activity_register, "field 'editYaoqingma'", EditText.class);
    // The same pattern follows for the register button, the send-code label and the agreement
    // checkbox, and each view is kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_register_activity_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_activity_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm_activity_register, "field 'editYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm_activity_register, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm_activity_register, "field 'tvYzm'", TextView.class);
    viewTvYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProcotol = Utils.findRequiredViewAsType(source, R.id.tv_procotol_activityregister, "field 'tvProcotol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_register, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select_register, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.editAccount = null;
    target.editPwd = null;
    target.editPwdAgain = null;
    target.editYaoqingma = null;
    target.btnRegister = null;
    target.editYzm = null;
    target.tvYzm = null;
    target.tvProcotol = null;
    target.ivSelect = null;

    // Listeners are removed from the stored views so they stop calling into the activity once the
    // bindings are cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvYzm.setOnClickListener(null);
    viewTvYzm = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
  }
}
