/*
 * Connects the detail screen's fields to views in its layout, and later undoes that link. bind
 * hands the work to InnerUnbinder, whose constructor looks up every view by resource id, casts it
 * to the field's type, stores it on the activity and attaches the back-button click handler. The
 * returned Unbinder keeps the activity reference so unbind can null the same fields and detach the
 * listener. unbind may run only once; after it the object holds nothing.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.view.CustomGridView;

public class ZuFangInfoActivity$$ViewBinder<T extends ZuFangInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The source is the object searched for views, and the finder performs each lookup in it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZuFangInfoActivity> implements Unbinder {
    /**
     * Set from construction until unbind; a null here marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view that received it.
     */
    private View view_nav_back;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id makes the finder fail, and the quoted text names the
      // field in that failure message. The order of these lookups does not matter, since each one
      // only reads the layout and writes one field.
      target.viewpager = finder.findRequiredViewAsType(source, R.id.rp_fragment_area_banner, "field 'viewpager'", RollPagerView.class);
      target.tv_pagernum = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_banner, "field 'tv_pagernum'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_title, "field 'tv_name'", TextView.class);
      target.ll_biaoqian = finder.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
      target.tv_fangzu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_sprice, "field 'tv_fangzu'", TextView.class);
      target.tv_huxing = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_style, "field 'tv_huxing'", TextView.class);
      target.tv_mianji = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_area, "field 'tv_mianji'", TextView.class);
      target.tv_fangshi = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_fangshi, "field 'tv_fangshi'", TextView.class);
      target.tv_fabu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_fabu, "field 'tv_fabu'", TextView.class);
      target.tv_zufu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zufu, "field 'tv_zufu'", TextView.class);
      target.tv_gongnuan = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_gongnuan, "field 'tv_gongnuan'", TextView.class);
      target.tv_chaoxiang = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_chaoxiang, "field 'tv_chaoxiang'", TextView.class);
      target.tv_xianzhuang = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_xianzhuang, "field 'tv_xianzhuang'", TextView.class);
      target.tv_leixing = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_leixing, "field 'tv_leixing'", TextView.class);
      target.tv_zhuangxiu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zhuangxiu, "field 'tv_zhuangxiu'", TextView.class);
      target.tv_louceng = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_louceng, "field 'tv_louceng'", TextView.class);
      target.tv_bianhao = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_bianhao, "field 'tv_bianhao'", TextView.class);
      target.gv_pic = finder.findRequiredViewAsType(source, R.id.gv_peitao, "field 'gv_pic'", CustomGridView.class);
      target.tv_jieshao = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_jieshao, "field 'tv_jieshao'", TextView.class);
      target.sv_houseDetail = finder.findRequiredViewAsType(source, R.id.sv_houseDetail, "field 'sv_houseDetail'", ScrollView.class);
      // view_top is bound as a plain View with no cast, so any view type with this id is accepted.
      target.view_top = finder.findRequiredView(source, R.id.view_houseDetail_title_white, "field 'view_top'");
      target.ll_title_white = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_title_white, "field 'll_title_white'", TextView.class);
      view_nav_back = finder.findRequiredView(source, R.id.iv_nav_back, "method 'onClick'");
      // The debouncing listener ignores clicks that arrive too soon after one it already handled,
      // so a fast double tap on back calls onClick once.
      view_nav_back.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the activity's references to the views of its layout.
      target.viewpager = null;
      target.tv_pagernum = null;
      target.tv_name = null;
      target.ll_biaoqian = null;
      target.tv_fangzu = null;
      target.tv_huxing = null;
      target.tv_mianji = null;
      target.tv_fangshi = null;
      target.tv_fabu = null;
      target.tv_zufu = null;
      target.tv_gongnuan = null;
      target.tv_chaoxiang = null;
      target.tv_xianzhuang = null;
      target.tv_leixing = null;
      target.tv_zhuangxiu = null;
      target.tv_louceng = null;
      target.tv_bianhao = null;
      target.gv_pic = null;
      target.tv_jieshao = null;
      target.sv_houseDetail = null;
      target.view_top = null;
      target.ll_title_white = null;

      // Removing the listener releases the anonymous class that holds the target, so the view no
      // longer keeps the activity reachable.
      view_nav_back.setOnClickListener(null);
      view_nav_back = null;

      // Nulled last, so the check at the top detects any later call.
      this.target = null;
    }
  }
}
