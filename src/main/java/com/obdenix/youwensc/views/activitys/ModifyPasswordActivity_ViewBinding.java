/*
 * Connects ModifyPasswordActivity to its layout. The constructor finds the back and submit views,
 * the title and the three password fields under the source view and stores them in the activity's
 * fields. The two clickable views get debounced listeners that call onViewClicked. unbind clears
 * these fields and listeners and throws if it is called a second time.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ModifyPasswordActivity target;

  private View ivBackView;

  /**
   * Held so unbind can remove the submit listener without going through the activity's field,
   * which it nulls first.
   */
  private View btnSubmitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Looks views up from the decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each password field is required; a missing or wrongly typed view throws here with the quoted
    // field name in the message.
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd_activity_modity_pwd, "field 'editOldPwd'", EditText.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd_activity_modity_pwd, "field 'editNewPwd'", EditText.class);
    target.editNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd_again_activity_modity_pwd, "field 'editNewPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_activity_modify_pwd, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit_activity_modify_pwd, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced, so a quick double tap on submit reaches onViewClicked once rather than starting
    // two change requests.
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
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so another unbind call is refused even if a later step
    // throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.editOldPwd = null;
    target.editNewPwd = null;
    target.editNewPwdAgain = null;
    target.btnSubmit = null;

    // Detaching the listeners drops their reference to the activity so it is not kept alive after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
