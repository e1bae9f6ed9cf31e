/*
 * Butter Knife binder for ZuFangFragment: bind creates an InnerUnbinder whose constructor finds
 * thirteen views in the inflated source and writes them into the fragment's fields, and unbind
 * sets the same fields back to null. Lookups happen eagerly in the constructor in the order
 * listed, so an absent id or a mismatched view class makes binding fail with an error naming that
 * field. After unbind the target reference is dropped, so calling unbind again throws instead of
 * clearing a second time. A field added to ZuFangFragment with @BindView needs a matching lookup
 * here and a matching null assignment in unbind, or it stays unset or keeps a stale view.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.recycle.RefreshRecyclerView;

public class ZuFangFragment$$ViewBinder<T extends ZuFangFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZuFangFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvNavTitle = finder.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
      target.ivNavRight = finder.findRequiredViewAsType(source, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
      target.rbKehuAll = finder.findRequiredViewAsType(source, R.id.rb_kehu_all, "field 'rbKehuAll'", RadioButton.class);
      target.rbKehuUnlook = finder.findRequiredViewAsType(source, R.id.rb_kehu_unlook, "field 'rbKehuUnlook'", RadioButton.class);
      target.rbKehuHasqianyue = finder.findRequiredViewAsType(source, R.id.rb_kehu_hasqianyue, "field 'rbKehuHasqianyue'", RadioButton.class);
      target.rbKehuHusshixiao = finder.findRequiredViewAsType(source, R.id.rb_kehu_husshixiao, "field 'rbKehuHusshixiao'", RadioButton.class);
      target.rgRecommendGender = finder.findRequiredViewAsType(source, R.id.rg_recommend_gender, "field 'rgRecommendGender'", RadioGroup.class);
      target.imgHen01 = finder.findRequiredViewAsType(source, R.id.img_hen01, "field 'imgHen01'", ImageView.class);
      target.imgHen02 = finder.findRequiredViewAsType(source, R.id.img_hen02, "field 'imgHen02'", ImageView.class);
      target.imgHen03 = finder.findRequiredViewAsType(source, R.id.img_hen03, "field 'imgHen03'", ImageView.class);
      target.imgHen04 = finder.findRequiredViewAsType(source, R.id.img_hen04, "field 'imgHen04'", ImageView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      // The view under id xinfang_recycle must be a RefreshRecyclerView, since the class given
      // here is checked against the found view.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xinfang_recycle, "field 'mRecyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, which makes this the guard against clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
      target.llHint = null;
      target.mRecyclerView = null;

      // Dropping the reference lets the fragment be collected even if this unbinder object is
      // kept.
      this.target = null;
    }
  }
}
