/*
 * Looks up each view ForgetPwdActivity needs inside a root view, stores it in the activity's
 * fields, and wires the back button, the register button and the tvYzm text to the activity's
 * onViewClicked through debounced click listeners. Every lookup is required: a missing id or a
 * view of another type throws, so the constructor must run after the layout is in place. The three
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it has cleared the activity's fields. unbind may be called only once.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.youwensc.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ForgetPwdActivity target;

  private View ivBackView;

  private View btnRegisterView;

  private View tvYzmView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The window's decor view is used as the search root, so the whole activity content is
    // searched; this works only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description string goes into the exception message when the id is missing, naming both
    // the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three listeners forward to the same onViewClicked, which tells the sources apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account_activity_register, "field 'editAccount'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd_activity_register, "field 'editPwd'", EditText.class);
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again_activity_register, "field 'editPwdAgain'", EditText.class);
    target.editYaoqingma = Utils.findRequiredViewAsType(source, R.id.edit_yaoqingma_activity_register, "field 'editYaoqingma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_activity_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_activity_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm_activity_register, "field 'editYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm_activity_register, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm_activity_register, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutYaoqingma = Utils.findRequiredViewAsType(source, R.id.layout_yaoqingma, "field 'layoutYaoqingma'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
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
    target.layoutYaoqingma = null;

    // Listeners are removed through the retained views rather than the activity fields, because
    // those fields were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
  }
}
