/*
 * Connects KeHuAddStateActivity's annotated view fields to the views of its inflated layout
 * through ButterKnife. bind creates an InnerUnbinder whose constructor looks up each view by
 * resource id and stores it in the matching target field; unbind later clears those same fields.
 * The binder and the activity share these eleven fields, so a field added on one side must be
 * added both to the constructor and to unbind.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class KeHuAddStateActivity$$ViewBinder<T extends KeHuAddStateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

    protected static class InnerUnbinder<T extends KeHuAddStateActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: the quoted field description is what ButterKnife names in its error
     * when an id is absent from source, so binding fails at once instead of leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.detailKehuName = finder.findRequiredViewAsType(source, R.id.detail_kehu_name, "field 'detailKehuName'", TextView.class);
      target.detailKehuPhone = finder.findRequiredViewAsType(source, R.id.detail_kehu_phone, "field 'detailKehuPhone'", TextView.class);
      target.detailKehuMome = finder.findRequiredViewAsType(source, R.id.detail_kehu_mome, "field 'detailKehuMome'", TextView.class);
      target.etAddMemo = finder.findRequiredViewAsType(source, R.id.et_add_memo, "field 'etAddMemo'", EditText.class);
      target.lvAddList = finder.findRequiredViewAsType(source, R.id.lv_add_list, "field 'lvAddList'", RecyclerView.class);
      target.btnAddState = finder.findRequiredViewAsType(source, R.id.btn_add_state, "field 'btnAddState'", Button.class);
      target.rb_Tel = finder.findRequiredViewAsType(source, R.id.rb_add_tel, "field 'rb_Tel'", RadioButton.class);
      target.rb_Yue = finder.findRequiredViewAsType(source, R.id.rb_add_yue, "field 'rb_Yue'", RadioButton.class);
      target.rb_See = finder.findRequiredViewAsType(source, R.id.rb_add_see, "field 'rb_See'", RadioButton.class);
      target.iv_tel = finder.findRequiredViewAsType(source, R.id.iv_info_tel, "field 'iv_tel'", ImageView.class);
      // lines is typed as a plain View, so it uses findRequiredView with no cast class.
      target.lines = finder.findRequiredView(source, R.id.line_kehu_info, "field 'lines'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call reaches this check and throws
      // instead of silently doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.detailKehuName = null;
      target.detailKehuPhone = null;
      target.detailKehuMome = null;
      target.etAddMemo = null;
      target.lvAddList = null;
      target.btnAddState = null;
      target.rb_Tel = null;
      target.rb_Yue = null;
      target.rb_See = null;
      target.iv_tel = null;
      target.lines = null;

      this.target = null;
    }
  }
}
