/*
 * Binds the follow-up-record screen's list, refresh layout and empty-state hint views by id, and
 * clears them again on unbind. bind returns an InnerUnbinder whose constructor performs every
 * lookup at once and keeps the target. unbind nulls the same fields and then the target, so a
 * second call throws IllegalStateException.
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

public class LookGJJLActivity$$ViewBinder<T extends LookGJJLActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simple implementation of {@link Unbinder} that just implements the {@code unbind} method.
     *
     * @param <T> Activity/Dialog type
     */
    protected static class InnerUnbinder<T extends LookGJJLActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup is required and typed. A missing id, or a view of another class, makes
            // the finder fail with the quoted field name in its message.
            target.lvInformationList = finder.findRequiredViewAsType(source, R.id.lv_information_list, "field 'lvInformationList'", RecyclerView.class);
            target.rlInformationRefresh = finder.findRequiredViewAsType(source, R.id.rl_information_refresh, "field 'rlInformationRefresh'", SwipeRefreshLayout.class);
            target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
            target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
            target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The null target is the only sign that unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.lvInformationList = null;
            target.rlInformationRefresh = null;
            target.ivHint = null;
            target.tvHintTips = null;
            target.llHint = null;
            this.target = null;
        }
    }
}
