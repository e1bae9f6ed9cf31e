/*
 * Generated-style ButterKnife binder that wires the views of MyShopDetailActivity to its fields.
 * bind() hands the finder, target and source to InnerUnbinder, whose constructor looks up each
 * view by its layout id and stores it in the matching field; unbind() later sets all those fields
 * back to null. The bindings must exist before the activity touches any of these fields, and
 * unbind() may be called only once per binding.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.view.MyRecyclerView;

public class MyShopDetailActivity$$ViewBinder<T extends com.selnolin.jym.secondhand_agent.activity.MyShopDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder keeps the target, so the caller must hold on to it to release the
    // views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.selnolin.jym.secondhand_agent.activity.MyShopDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType casts the found view to the given class and fails when the id is
      // absent from the layout; the quoted field text is only used to name the field in that
      // failure.
      target.orderDetailName = finder.findRequiredViewAsType(source, R.id.order_detail_name, "field 'orderDetailName'", TextView.class);
      target.orderDetailPhone = finder.findRequiredViewAsType(source, R.id.order_detail_phone, "field 'orderDetailPhone'", TextView.class);
      target.orderDetailAddress = finder.findRequiredViewAsType(source, R.id.order_detail_address, "field 'orderDetailAddress'", TextView.class);
      target.orderDetailDate = finder.findRequiredViewAsType(source, R.id.order_detail_date, "field 'orderDetailDate'", TextView.class);
      target.order_payType = finder.findRequiredViewAsType(source, R.id.order_detail_payType, "field 'order_payType'", TextView.class);
      target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_order_detail_top, "field 'll_top'", LinearLayout.class);
      target.orderDetailPrice = finder.findRequiredViewAsType(source, R.id.order_detail_price, "field 'orderDetailPrice'", TextView.class);
      // The list view is cast to the app's own MyRecyclerView, so the layout must use that class
      // for lv_house or the cast fails.
      target.lvHouse = finder.findRequiredViewAsType(source, R.id.lv_house, "field 'lvHouse'", MyRecyclerView.class);
      target.btnLook = finder.findRequiredViewAsType(source, R.id.btn_look, "field 'btnLook'", Button.class);
      target.tv_Name1 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_name1, "field 'tv_Name1'", TextView.class);
      target.tv_Tel1 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_tel1, "field 'tv_Tel1'", TextView.class);
      target.tv_Name2 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_name2, "field 'tv_Name2'", TextView.class);
      target.tv_Tel2 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_tel2, "field 'tv_Tel2'", TextView.class);
      target.tv_Name3 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_name3, "field 'tv_Name3'", TextView.class);
      target.tv_Tel3 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_tel3, "field 'tv_Tel3'", TextView.class);
      target.ll_Tel = finder.findRequiredViewAsType(source, R.id.ll_order_detail_tel, "field 'll_Tel'", LinearLayout.class);
      target.iv_Tel1 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_tel1, "field 'iv_Tel1'", ImageView.class);
      target.iv_Tel2 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_tel2, "field 'iv_Tel2'", ImageView.class);
      target.iv_Tel3 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_tel3, "field 'iv_Tel3'", ImageView.class);
    }

    /**
     * Clearing the fields drops the references to the view tree so the activity no longer holds
     * the views.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderDetailName = null;
      target.orderDetailPhone = null;
      target.orderDetailAddress = null;
      target.orderDetailDate = null;
      target.order_payType = null;
      target.ll_top = null;
      target.orderDetailPrice = null;
      target.lvHouse = null;
      target.btnLook = null;
      target.tv_Name1 = null;
      target.tv_Tel1 = null;
      target.tv_Name2 = null;
      target.tv_Tel2 = null;
      target.tv_Name3 = null;
      target.tv_Tel3 = null;
      target.ll_Tel = null;
      target.iv_Tel1 = null;
      target.iv_Tel2 = null;
      target.iv_Tel3 = null;

      // Nulling target last is what makes the check above fire on any later call.
      this.target = null;
    }
  }
}
