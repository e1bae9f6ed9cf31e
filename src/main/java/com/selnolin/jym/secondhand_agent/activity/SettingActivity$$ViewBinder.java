/*
 * Ties each view field of a SettingActivity to its view and later clears those ties. bind hands
 * the work to InnerUnbinder, whose constructor looks up all eight views by id through the Finder
 * and assigns them to the target. unbind nulls the same eight fields and then drops the target, so
 * each binding can be undone only once.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the id is absent or its view has another type, and the
      // quoted field name is put in that error.
      target.tvSettingHuanchun = finder.findRequiredViewAsType(source, R.id.tv_setting_huanchun, "field 'tvSettingHuanchun'", TextView.class);
      target.llSettingHuanchun = finder.findRequiredViewAsType(source, R.id.ll_setting_huanchun, "field 'llSettingHuanchun'", LinearLayout.class);
      target.tvSettingFankui = finder.findRequiredViewAsType(source, R.id.tv_setting_fankui, "field 'tvSettingFankui'", TextView.class);
      target.tvSettingAbout = finder.findRequiredViewAsType(source, R.id.tv_setting_about, "field 'tvSettingAbout'", TextView.class);
      target.tvSetting2LoginPwd = finder.findRequiredViewAsType(source, R.id.tv_setting2_loginPwd, "field 'tvSetting2LoginPwd'", TextView.class);
      target.llSettingLoginPwd = finder.findRequiredViewAsType(source, R.id.ll_setting_loginPwd, "field 'llSettingLoginPwd'", LinearLayout.class);
      target.btnTuichu = finder.findRequiredViewAsType(source, R.id.btn_tuichu, "field 'btnTuichu'", Button.class);
      target.tv_Update = finder.findRequiredViewAsType(source, R.id.tv_set_update, "field 'tv_Update'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call stops here instead of silently nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvSettingHuanchun = null;
      target.llSettingHuanchun = null;
      target.tvSettingFankui = null;
      target.tvSettingAbout = null;
      target.tvSetting2LoginPwd = null;
      target.llSettingLoginPwd = null;
      target.btnTuichu = null;
      target.tv_Update = null;

      this.target = null;
    }
  }
}
