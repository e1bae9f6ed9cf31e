/*
 * Wires the views of KeHuCStateActivity to its fields and later clears them again. bind hands the
 * work to InnerUnbinder, whose constructor looks up 21 view ids in source through the Finder and
 * stores each result on the target. unbind sets the same fields back to null and drops its own
 * reference to the target. The calls must pair up: bind once, then unbind at most once.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.view.MyGridView;

/**
 * The type bound lets the binder set the package-private view fields of KeHuCStateActivity
 * directly.
 */
public class KeHuCStateActivity$$ViewBinder<T extends com.selnolin.jym.secondhand_agent.activity.KeHuCStateActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens eagerly in the constructor, so a missing view fails at bind time rather
    // than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind reaches the same instance; a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends com.selnolin.jym.secondhand_agent.activity.KeHuCStateActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
      // the view is not of the given class, and the quoted text names the field in that error.
      target.detailKehuName = finder.findRequiredViewAsType(source, R.id.detail_kehu_name, "field 'detailKehuName'", TextView.class);
      target.detailKehuPhone = finder.findRequiredViewAsType(source, R.id.detail_kehu_phone, "field 'detailKehuPhone'", TextView.class);
      target.detailKehuMome = finder.findRequiredViewAsType(source, R.id.detail_kehu_mome, "field 'detailKehuMome'", TextView.class);
      target.lvGirdState = finder.findRequiredViewAsType(source, R.id.lv_gird_state, "field 'lvGirdState'", MyGridView.class);
      target.lvXieyiList = finder.findRequiredViewAsType(source, R.id.lv_xieyi_list, "field 'lvXieyiList'", RecyclerView.class);
      target.btnContinueTuijian = finder.findRequiredViewAsType(source, R.id.btn_continue_tuijian, "field 'btnContinueTuijian'", Button.class);
      target.et_Price = finder.findRequiredViewAsType(source, R.id.et_edit_price, "field 'et_Price'", EditText.class);
      target.et_num = finder.findRequiredViewAsType(source, R.id.et_edit_num, "field 'et_num'", EditText.class);
      target.rb_Pay1 = finder.findRequiredViewAsType(source, R.id.rb_edit_pay1, "field 'rb_Pay1'", RadioButton.class);
      target.rb_Pay2 = finder.findRequiredViewAsType(source, R.id.rb_edit_pay2, "field 'rb_Pay2'", RadioButton.class);
      target.rb_Status1 = finder.findRequiredViewAsType(source, R.id.rb_edit_status1, "field 'rb_Status1'", RadioButton.class);
      target.rb_Status2 = finder.findRequiredViewAsType(source, R.id.rb_edit_status2, "field 'rb_Status2'", RadioButton.class);
      target.ll_Price = finder.findRequiredViewAsType(source, R.id.ll_edit_price, "field 'll_Price'", LinearLayout.class);
      target.ll_Photo = finder.findRequiredViewAsType(source, R.id.ll_edit_photo, "field 'll_Photo'", LinearLayout.class);
      target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_detail_kehu_top, "field 'll_top'", LinearLayout.class);
      // line_Info is declared as a plain View, so it uses the untyped lookup with no class check.
      target.line_Info = finder.findRequiredView(source, R.id.line_kehu_info, "field 'line_Info'");
      target.iv_tel = finder.findRequiredViewAsType(source, R.id.iv_info_tel, "field 'iv_tel'", ImageView.class);
      target.tv_Name1 = finder.findRequiredViewAsType(source, R.id.tv_kehu_detail_name1, "field 'tv_Name1'", TextView.class);
      target.tv_Tel1 = finder.findRequiredViewAsType(source, R.id.tv_kehu_detail_tel1, "field 'tv_Tel1'", TextView.class);
      target.iv_Tel1 = finder.findRequiredViewAsType(source, R.id.iv_kehu_detail_tel1, "field 'iv_Tel1'", ImageView.class);
      target.ll_Tel = finder.findRequiredViewAsType(source, R.id.ll_kehu_detail_tel, "field 'll_Tel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field stops the activity from holding on to its views once the layout is
      // released.
      target.detailKehuName = null;
      target.detailKehuPhone = null;
      target.detailKehuMome = null;
      target.lvGirdState = null;
      target.lvXieyiList = null;
      target.btnContinueTuijian = null;
      target.et_Price = null;
      target.et_num = null;
      target.rb_Pay1 = null;
      target.rb_Pay2 = null;
      target.rb_Status1 = null;
      target.rb_Status2 = null;
      target.ll_Price = null;
      target.ll_Photo = null;
      target.ll_top = null;
      target.line_Info = null;
      target.iv_tel = null;
      target.tv_Name1 = null;
      target.tv_Tel1 = null;
      target.iv_Tel1 = null;
      target.ll_Tel = null;

      // Clearing target last is what makes the guard above trip on a repeated call.
      this.target = null;
    }
  }
}
