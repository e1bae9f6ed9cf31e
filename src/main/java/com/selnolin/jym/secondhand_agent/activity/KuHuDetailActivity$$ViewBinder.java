/*
 * Wires the customer-detail screen's view fields to views found by id in a source, and clears them
 * again later. bind does no lookups itself; it hands the finder, target and source to
 * InnerUnbinder. That constructor does every lookup at once and keeps the target, so unbind can
 * null the same fields. unbind is meant to run once per binding: it drops the target reference at
 * the end, and a second call throws.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.view.MyRecyclerView;
import com.wrbug.timeline.TimeLineView;

public class KuHuDetailActivity$$ViewBinder<T extends KuHuDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder owns both the binding and its undo, so the caller must keep it to
        // clear the fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simple implementation of {@link Unbinder} that just implements the {@code unbind} method.
     *
     * @param <T> Activity/Dialog type
     */
    protected static class InnerUnbinder<T extends KuHuDetailActivity> implements Unbinder {
        /**
         * Held only until unbind; null afterwards is the sole marker that the bindings have been
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup here is required. If the id is absent from source, or the view is not
            // of the given class, the finder fails, and the quoted field name goes into its error
            // message.
            target.detailKehuName = finder.findRequiredViewAsType(source, R.id.detail_kehu_name, "field 'detailKehuName'", TextView.class);
            target.detailKehuPhone = finder.findRequiredViewAsType(source, R.id.detail_kehu_phone, "field 'detailKehuPhone'", TextView.class);
            target.detailKehuMome = finder.findRequiredViewAsType(source, R.id.detail_kehu_mome, "field 'detailKehuMome'", TextView.class);
            target.lvGenjinHistory = finder.findRequiredViewAsType(source, R.id.lv_genjin_history, "field 'lvGenjinHistory'", MyRecyclerView.class);
            target.tvChanggeState = finder.findRequiredViewAsType(source, R.id.tv_changge_state, "field 'tvChanggeState'", TextView.class);
            target.tvAddJilu = finder.findRequiredViewAsType(source, R.id.tv_add_jilu, "field 'tvAddJilu'", TextView.class);
            target.tv_warrant = finder.findRequiredViewAsType(source, R.id.detail_kehu_warrant, "field 'tv_warrant'", TextView.class);
            target.timeLineView = finder.findRequiredViewAsType(source, R.id.timeLineView1, "field 'timeLineView'", TimeLineView.class);

            target.ll_kehu_warrent = finder.findRequiredViewAsType(source, R.id.ll_kehu_warrent, "field 'll_kehu_warrent'", LinearLayout.class);
            target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_detail_kehu_top, "field 'll_top'", LinearLayout.class);
            // line_Info is a plain View on the activity, so it is looked up without a type
            // argument or cast.
            target.line_Info = finder.findRequiredView(source, R.id.line_kehu_info, "field 'line_Info'");
            target.iv_tel = finder.findRequiredViewAsType(source, R.id.iv_info_tel, "field 'iv_tel'", ImageView.class);
            target.llKehuMome = finder.findRequiredViewAsType(source, R.id.ll_kehu_mome, "field 'llKehuMome'", LinearLayout.class);

            target.tv_Name1 = finder.findRequiredViewAsType(source, R.id.tv_kehu_detail_name1, "field 'tv_Name1'", TextView.class);
            target.tv_Tel1 = finder.findRequiredViewAsType(source, R.id.tv_kehu_detail_tel1, "field 'tv_Tel1'", TextView.class);
            target.iv_Tel1 = finder.findRequiredViewAsType(source, R.id.iv_kehu_detail_tel1, "field 'iv_Tel1'", ImageView.class);
            target.ll_Tel = finder.findRequiredViewAsType(source, R.id.ll_kehu_detail_tel, "field 'll_Tel'", LinearLayout.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, because the target reference is the only record of
            // whether this binding is still live.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.detailKehuName = null;
            target.detailKehuPhone = null;
            target.detailKehuMome = null;
            target.lvGenjinHistory = null;
            target.tvChanggeState = null;
            target.tvAddJilu = null;
            target.tv_warrant = null;
            target.timeLineView = null;
            target.ll_kehu_warrent = null;
            target.ll_top = null;
            target.line_Info = null;
            target.iv_tel = null;
            target.llKehuMome = null;
            target.tv_Name1 = null;
            target.tv_Tel1 = null;
            target.iv_Tel1 = null;
            target.ll_Tel = null;
            // Clearing the target last makes any later unbind hit the guard above.
            this.target = null;
        }
    }
}
