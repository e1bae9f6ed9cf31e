/*
 * Binds the views of MessageItemActivity's layout to its annotated fields and later releases them.
 * bind passes the finder, target and source to InnerUnbinder, whose constructor looks up each view
 * id on the source and stores it in the matching field. The returned Unbinder's unbind nulls those
 * same fields. The unbinder keeps the target until unbind, and a second unbind call is rejected.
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

public class MessageItemActivity$$ViewBinder<T extends com.selnolin.jym.secondhand_agent.activity.MessageItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.jym.secondhand_agent.activity.MessageItemActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: Butter Knife throws an exception naming the quoted field if the
      // id is absent or the view is not of the given class.
      target.lvInformationList = finder.findRequiredViewAsType(source, R.id.lv_information_list, "field 'lvInformationList'", RecyclerView.class);
      target.rlInformationRefresh = finder.findRequiredViewAsType(source, R.id.rl_information_refresh, "field 'rlInformationRefresh'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      target.activityInformation = finder.findRequiredViewAsType(source, R.id.activity_information, "field 'activityInformation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvInformationList = null;
      target.rlInformationRefresh = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;
      target.activityInformation = null;

      // Clearing the reference marks this unbinder as spent, which is what the null check above
      // detects on a repeated call.
      this.target = null;
    }
  }
}
