/*
 * Looks up each view field of an AddStatusActivity by resource id and assigns it, through Butter
 * Knife's Finder. bind hands back an InnerUnbinder that keeps the activity so that unbind can
 * later set those same fields to null.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class AddStatusActivity$$ViewBinder<T extends com.selnolin.jym.secondhand_agent.activity.AddStatusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.jym.secondhand_agent.activity.AddStatusActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws when the id is missing from the source or the view has another
     * type, so a layout without any of these seven ids fails here instead of leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_Name = finder.findRequiredViewAsType(source, R.id.order_detail_name, "field 'tv_Name'", TextView.class);
      target.tv_Phone = finder.findRequiredViewAsType(source, R.id.order_detail_phone, "field 'tv_Phone'", TextView.class);
      target.tv_Address = finder.findRequiredViewAsType(source, R.id.order_detail_address, "field 'tv_Address'", TextView.class);
      target.tv_Date = finder.findRequiredViewAsType(source, R.id.order_detail_date, "field 'tv_Date'", TextView.class);
      target.tv_Price = finder.findRequiredViewAsType(source, R.id.order_detail_price, "field 'tv_Price'", TextView.class);
      target.et_Memo = finder.findRequiredViewAsType(source, R.id.et_add_status_memo, "field 'et_Memo'", EditText.class);
      target.lv_List = finder.findRequiredViewAsType(source, R.id.lv_add_status_list, "field 'lv_List'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind reaches this check because target is cleared at the end, so repeated
      // unbinding throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_Name = null;
      target.tv_Phone = null;
      target.tv_Address = null;
      target.tv_Date = null;
      target.tv_Price = null;
      target.et_Memo = null;
      target.lv_List = null;

      // Dropping the reference lets the activity be collected even if the unbinder outlives it,
      // and arms the check above.
      this.target = null;
    }
  }
}
