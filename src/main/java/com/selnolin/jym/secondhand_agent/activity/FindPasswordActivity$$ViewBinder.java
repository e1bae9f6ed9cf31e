/*
 * Binds the five view fields of FindPasswordActivity and clears them again on unbind. All lookups
 * run in the InnerUnbinder constructor, and a missing or mistyped view stops binding with an
 * error. The Unbinder holds the activity until unbind, which works once.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FindPasswordActivity$$ViewBinder.InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindPasswordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each of these ids must exist in the view tree under source with the stated widget type, or
      // binding fails right here.
      target.et_Phone = finder.findRequiredViewAsType(source, R.id.et_findPwd_phone, "field 'et_Phone'", EditText.class);
      target.et_Yzm = finder.findRequiredViewAsType(source, R.id.et_findPwd_yzm, "field 'et_Yzm'", EditText.class);
      target.et_Password = finder.findRequiredViewAsType(source, R.id.et_findPwd_password, "field 'et_Password'", EditText.class);
      target.tv_Yzm = finder.findRequiredViewAsType(source, R.id.tv_findPwd_yzm, "field 'tv_Yzm'", TextView.class);
      target.cb_Findpwd = finder.findRequiredViewAsType(source, R.id.cb_findpwd, "field 'cb_Findpwd'", CheckBox.class);
    }

    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is set to null only at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_Phone = null;
      target.et_Yzm = null;
      target.et_Password = null;
      target.tv_Yzm = null;
      target.cb_Findpwd = null;

      this.target = null;
    }
  }
}
