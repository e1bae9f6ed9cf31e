/*
 * Puts the house detail screen's views into the fields of a HouseDetailActivity and clears them
 * again. bind passes the finder, target and source to a new InnerUnbinder. Its constructor looks
 * up each view by resource id and casts it to the field's type. The returned Unbinder's unbind
 * then sets the same fields to null. The two field lists must stay in step: a field added to only
 * one of them is either never filled or never released.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.jym.secondhand_agent.R;

/**
 * T is bounded by HouseDetailActivity so the binder can write that class's package-visible view
 * fields directly; the binder itself holds no state.
 */
public class HouseDetailActivity$$ViewBinder<T extends com.selnolin.jym.secondhand_agent.activity.HouseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call builds a fresh InnerUnbinder, so every binding gets its own unbind handle, and all
    // lookups happen right here rather than later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.jym.secondhand_agent.activity.HouseDetailActivity> implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets this to null and uses that null as the
     * marker that the bindings are gone.
     */
    protected T target;

    /**
     * source is the object the finder searches, passed through from bind unchanged.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails when the id is not found in source or the view is not of the
      // given class, and the quoted field name identifies the binding in that failure. A failure
      // partway leaves the fields assigned before it already set.
      target.sv_houseDetail = finder.findRequiredViewAsType(source, R.id.sv_houseDetail, "field 'sv_houseDetail'", ScrollView.class);
      target.rpFragmentAreaBanner = finder.findRequiredViewAsType(source, R.id.rp_fragment_area_banner, "field 'rpFragmentAreaBanner'", RollPagerView.class);
      target.ivNavBack = finder.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
      target.tvHouseDetailBanner = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_banner, "field 'tvHouseDetailBanner'", TextView.class);
      target.tvHouseDetailTitle = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_title, "field 'tvHouseDetailTitle'", TextView.class);
      target.tvHouseDetailAddr = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_addr, "field 'tvHouseDetailAddr'", TextView.class);
      target.tvHouseDetailSui = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_sui, "field 'tvHouseDetailSui'", TextView.class);
      target.tvHouseDetailDi = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_di, "field 'tvHouseDetailDi'", TextView.class);
      target.tvHouseDetailJing = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_jing, "field 'tvHouseDetailJing'", TextView.class);
      target.tvHouseDetailScan = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_scan, "field 'tvHouseDetailScan'", TextView.class);
      target.ivHouseDetailState = finder.findRequiredViewAsType(source, R.id.iv_houseDetail_state, "field 'ivHouseDetailState'", ImageView.class);
      target.tvHouseDetailSprice = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_sprice, "field 'tvHouseDetailSprice'", TextView.class);
      target.tvHouseDetailStyle = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_style, "field 'tvHouseDetailStyle'", TextView.class);
      target.tvHouseDetailArea = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_area, "field 'tvHouseDetailArea'", TextView.class);
      target.tvHouseDetailNumber = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_number, "field 'tvHouseDetailNumber'", TextView.class);
      target.tvHouseDetailShou = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_shou, "field 'tvHouseDetailShou'", TextView.class);
      target.tvHouseDetailPrice = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_price, "field 'tvHouseDetailPrice'", TextView.class);
      target.tvHouseDetailFloor = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_floor, "field 'tvHouseDetailFloor'", TextView.class);
      target.tvHouseDetailShui = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_shui, "field 'tvHouseDetailShui'", TextView.class);
      target.tvHouseDetailTowards = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_towards, "field 'tvHouseDetailTowards'", TextView.class);
      target.tvHouseDetailYear = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_year, "field 'tvHouseDetailYear'", TextView.class);
      target.tvHouseDetailZhuang = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zhuang, "field 'tvHouseDetailZhuang'", TextView.class);
      target.tvHouseDetailTi = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_ti, "field 'tvHouseDetailTi'", TextView.class);
      target.tvHouseDetailQu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_qu, "field 'tvHouseDetailQu'", TextView.class);
      target.tvHouseDetailYu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_yu, "field 'tvHouseDetailYu'", TextView.class);
      target.tvHouseDetailShe = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_she, "field 'tvHouseDetailShe'", TextView.class);
      target.tvHouseDetailTime = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_time, "field 'tvHouseDetailTime'", TextView.class);
      target.tvHouseDetailAveragePrice = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_average_price, "field 'tvHouseDetailAveragePrice'", TextView.class);
      target.tvHouseDetailDescribe = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_describe, "field 'tvHouseDetailDescribe'", TextView.class);
      // The ll_houseDetail_title_white view is cast to TextView, so the layout must declare a
      // TextView or a subclass under that id.
      target.ll_title_white = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_title_white, "field 'll_title_white'", TextView.class);
      // view_top is typed as a plain View, so it needs only findRequiredView and no cast.
      target.view_top = finder.findRequiredView(source, R.id.view_houseDetail_title_white, "field 'view_top'");
    }

    @Override
    public void unbind() {
      // Read into a local so the null check and the clearing below work on the same reference.
      T target = this.target;
      // A second unbind call lands here and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field lets the views be collected after unbinding; any later use of these
      // fields in the activity sees null.
      target.sv_houseDetail = null;
      target.rpFragmentAreaBanner = null;
      target.ivNavBack = null;
      target.tvHouseDetailBanner = null;
      target.tvHouseDetailTitle = null;
      target.tvHouseDetailAddr = null;
      target.tvHouseDetailSui = null;
      target.tvHouseDetailDi = null;
      target.tvHouseDetailJing = null;
      target.tvHouseDetailScan = null;
      target.ivHouseDetailState = null;
      target.tvHouseDetailSprice = null;
      target.tvHouseDetailStyle = null;
      target.tvHouseDetailArea = null;
      target.tvHouseDetailNumber = null;
      target.tvHouseDetailShou = null;
      target.tvHouseDetailPrice = null;
      target.tvHouseDetailFloor = null;
      target.tvHouseDetailShui = null;
      target.tvHouseDetailTowards = null;
      target.tvHouseDetailYear = null;
      target.tvHouseDetailZhuang = null;
      target.tvHouseDetailTi = null;
      target.tvHouseDetailQu = null;
      target.tvHouseDetailYu = null;
      target.tvHouseDetailShe = null;
      target.tvHouseDetailTime = null;
      target.tvHouseDetailAveragePrice = null;
      target.tvHouseDetailDescribe = null;
      target.ll_title_white = null;
      target.view_top = null;

      // Clearing the reference last arms the guard above for later calls and drops this handle's
      // hold on the activity.
      this.target = null;
    }
  }
}
