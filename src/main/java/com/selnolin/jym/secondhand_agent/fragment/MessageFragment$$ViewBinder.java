/*
 * Butter Knife binder for MessageFragment: bind builds an InnerUnbinder, whose constructor looks
 * up the fragment's four views in the inflated source and assigns them to its fields. unbind sets
 * those fields back to null and drops the target, so each binding can be cleared only once.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the id is missing or the view is not of the given class; the quoted field name
      // appears in that error message.
      target.tvNavTitle = finder.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
      target.lvMessage = finder.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
      target.srlMessage = finder.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
      target.ll_order = finder.findRequiredViewAsType(source, R.id.ll_msg_order, "field 'll_order'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind reaches this check because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNavTitle = null;
      target.lvMessage = null;
      target.srlMessage = null;
      target.ll_order = null;

      this.target = null;
    }
  }
}
