/*
 * Binds six views from the SearchCommunityActivity layout to that activity's fields, and clears
 * them again. bind returns an InnerUnbinder. Its constructor looks up each view by id through the
 * Finder. Its unbind nulls the same fields and can succeed only once per binding.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class SearchCommunityActivity$$ViewBinder<T extends SearchCommunityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchCommunityActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and typed. A layout that lacks one of these ids, or holds a view of
     * another class there, fails during binding instead of at first use. The quoted field name
     * labels that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.et_Search = finder.findRequiredViewAsType(source, R.id.et_title_search, "field 'et_Search'", EditText.class);
      target.tvTitleSearchCancel = finder.findRequiredViewAsType(source, R.id.tv_title_search_cancel, "field 'tvTitleSearchCancel'", TextView.class);
      target.lv_Search = finder.findRequiredViewAsType(source, R.id.lv_community_list, "field 'lv_Search'", RecyclerView.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of a successful unbind, so a second call throws instead of
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_Search = null;
      target.tvTitleSearchCancel = null;
      target.lv_Search = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;

      // Dropping the reference releases the activity and marks this binding as spent.
      this.target = null;
    }
  }
}
