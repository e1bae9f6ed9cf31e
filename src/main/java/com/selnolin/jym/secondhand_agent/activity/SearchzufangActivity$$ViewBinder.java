/*
 * Binds five views from the SearchzufangActivity layout to that activity's fields, among them the
 * RefreshRecyclerView that shows results, and clears them again. bind returns an InnerUnbinder.
 * Its constructor resolves each id through the Finder. Its unbind nulls the same fields and can
 * succeed only once.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.recycle.RefreshRecyclerView;

public class SearchzufangActivity$$ViewBinder<T extends SearchzufangActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchzufangActivity> implements Unbinder {
    protected T target;

    /**
     * All five lookups are required and typed. A layout missing one of these ids, or holding
     * another view class there, fails here instead of at first use.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.et_Search = finder.findRequiredViewAsType(source, R.id.et_title_search, "field 'et_Search'", EditText.class);
      target.lv_History = finder.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lv_History'", LinearLayout.class);
      target.tv_Clear = finder.findRequiredViewAsType(source, R.id.tv_search_clear, "field 'tv_Clear'", TextView.class);
      target.ll_History = finder.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_History'", LinearLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.search_recycle, "field 'mRecyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_Search = null;
      target.lv_History = null;
      target.tv_Clear = null;
      target.ll_History = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
