/*
 * Binds the views of a KehuFragment layout into the fragment's fields and routes clicks on the
 * right navigation icon to its onClick handler. bind builds an InnerUnbinder, whose constructor
 * does every lookup at once against source through the Finder. unbind later clears those fields
 * and the listener. The pair is meant to run as bind followed by a single unbind.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class KehuFragment$$ViewBinder<T extends KehuFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so a view missing from source fails
    // at bind time rather than at first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the fragment and the clickable view so that unbind can undo exactly what the constructor
   * set.
   */
  protected static class InnerUnbinder<T extends KehuFragment> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.ivNavRight so the click listener can still be detached in unbind
     * after the fragment's fields have been nulled.
     */
    private View ivNavRightView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvNavTitle = finder.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
      // The view is fetched untyped first because it serves both the ivNavRight field and the
      // click binding; the quoted description names both uses in the message raised when the id is
      // absent.
      View view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'ivNavRight' and method 'onClick'");
      target.ivNavRight = finder.castView(view, R.id.iv_nav_right, "field 'ivNavRight'");
      ivNavRightView = view;
      // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
      // been released on the main thread, so rapid taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      // Each remaining lookup finds and casts in one step; an absent id or a view of the wrong
      // class makes the lookup fail.
      target.rbKehuAll = finder.findRequiredViewAsType(source, R.id.rb_kehu_all, "field 'rbKehuAll'", RadioButton.class);
      target.rbKehuUnlook = finder.findRequiredViewAsType(source, R.id.rb_kehu_unlook, "field 'rbKehuUnlook'", RadioButton.class);
      target.rbKehuHasqianyue = finder.findRequiredViewAsType(source, R.id.rb_kehu_hasqianyue, "field 'rbKehuHasqianyue'", RadioButton.class);
      target.rbKehuHusshixiao = finder.findRequiredViewAsType(source, R.id.rb_kehu_husshixiao, "field 'rbKehuHusshixiao'", RadioButton.class);
      target.rgRecommendGender = finder.findRequiredViewAsType(source, R.id.rg_recommend_gender, "field 'rgRecommendGender'", RadioGroup.class);
      target.imgHen01 = finder.findRequiredViewAsType(source, R.id.img_hen01, "field 'imgHen01'", ImageView.class);
      target.imgHen02 = finder.findRequiredViewAsType(source, R.id.img_hen02, "field 'imgHen02'", ImageView.class);
      target.imgHen03 = finder.findRequiredViewAsType(source, R.id.img_hen03, "field 'imgHen03'", ImageView.class);
      target.imgHen04 = finder.findRequiredViewAsType(source, R.id.img_hen04, "field 'imgHen04'", ImageView.class);
      target.lvKehuList = finder.findRequiredViewAsType(source, R.id.lv_kehu_list, "field 'lvKehuList'", RecyclerView.class);
      target.mRefresh = finder.findRequiredViewAsType(source, R.id.rl_kehu_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      target.layTitle = finder.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
      // The field and id names differ here, so renaming either side must keep the pair in step.
      target.tv_Znum = finder.findRequiredViewAsType(source, R.id.tv_kehu_znum, "field 'tv_Znum'", TextView.class);
      target.ll_Znum = finder.findRequiredViewAsType(source, R.id.ll_kehu_znum, "field 'll_Znum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the fragment drop its old view tree; fragment code touching
      // these fields afterwards gets null.
      target.tvNavTitle = null;
      target.ivNavRight = null;
      target.rbKehuAll = null;
      target.rbKehuUnlook = null;
      target.rbKehuHasqianyue = null;
      target.rbKehuHusshixiao = null;
      target.rgRecommendGender = null;
      target.imgHen01 = null;
      target.imgHen02 = null;
      target.imgHen03 = null;
      target.imgHen04 = null;
      target.lvKehuList = null;
      target.mRefresh = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;
      target.layTitle = null;
      target.tv_Znum = null;
      target.ll_Znum = null;

      // Detached through the saved view because target.ivNavRight is already null at this point.
      ivNavRightView.setOnClickListener(null);
      ivNavRightView = null;

      // Cleared last so the null check above catches a repeated call.
      this.target = null;
    }
  }
}
