/*
 * Connects a SearchActivity to its layout. bind hands the activity and view source to
 * InnerUnbinder. Its constructor finds six required views by id, casts each to its field's type
 * and stores it on the activity. unbind later nulls those six fields and drops the unbinder's own
 * reference to the activity.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is the label used in the error raised when a required view is
      // missing or has another type.
      target.et_Search = finder.findRequiredViewAsType(source, R.id.et_title_search, "field 'et_Search'", EditText.class);
      target.lv_History = finder.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lv_History'", LinearLayout.class);
      target.tv_Clear = finder.findRequiredViewAsType(source, R.id.tv_search_clear, "field 'tv_Clear'", TextView.class);
      target.ll_History = finder.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_History'", LinearLayout.class);
      target.lv_Result = finder.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lv_Result'", RecyclerView.class);
      target.mRefresh = finder.findRequiredViewAsType(source, R.id.srl_search_result, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each unbinder clears its
      // bindings once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_Search = null;
      target.lv_History = null;
      target.tv_Clear = null;
      target.ll_History = null;
      target.lv_Result = null;
      target.mRefresh = null;

      // Clearing the reference last marks this unbinder as spent and stops it holding on to the
      // activity.
      this.target = null;
    }
  }
}
