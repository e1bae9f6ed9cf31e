/*
 * Binds the activity's five view fields to views in its layout and later clears them. bind hands
 * the work to InnerUnbinder, whose constructor looks up each view by resource id and casts it to
 * the field's type. The returned Unbinder keeps the activity so that unbind can null those same
 * fields once.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class MyRecentlyKeHuActivity$$ViewBinder<T extends MyRecentlyKeHuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyRecentlyKeHuActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and the quoted field name only identifies which field failed if
      // the id is missing or has the wrong type.
      target.lvRecentlyList = finder.findRequiredViewAsType(source, R.id.lv_recently_list, "field 'lvRecentlyList'", RecyclerView.class);
      target.mRefresh = finder.findRequiredViewAsType(source, R.id.rl_recently_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled and throws, instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvRecentlyList = null;
      target.mRefresh = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;

      this.target = null;
    }
  }
}
