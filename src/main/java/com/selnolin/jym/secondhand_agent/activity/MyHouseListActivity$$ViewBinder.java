/*
 * Binds the views of MyHouseListActivity's layout into its fields by resource id and clears them
 * again. bind does no lookups itself; it hands the work to InnerUnbinder. The InnerUnbinder
 * constructor finds each required view through the Finder and casts it to the field's type. Its
 * unbind sets those same thirteen fields back to null. unbind is meant to follow one bind and may
 * run once per unbinder, since a second call throws.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class MyHouseListActivity$$ViewBinder<T extends MyHouseListActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups happen inside the InnerUnbinder constructor, so a missing or wrongly typed
    // view makes this call fail. The quoted field name passed with each lookup identifies the
    // field in that failure.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyHouseListActivity> implements Unbinder {
    /**
     * Kept so unbind can reach the bound fields; it becomes null once unbind has run, which marks
     * the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rbCaijihousrDai = finder.findRequiredViewAsType(source, R.id.rb_caijihousr_dai, "field 'rbCaijihousrDai'", RadioButton.class);
      target.rbCaijihousrFabu = finder.findRequiredViewAsType(source, R.id.rb_caijihousr_fabu, "field 'rbCaijihousrFabu'", RadioButton.class);
      target.rgRecommendGender = finder.findRequiredViewAsType(source, R.id.rg_recommend_gender, "field 'rgRecommendGender'", RadioGroup.class);
      target.imgHen01 = finder.findRequiredViewAsType(source, R.id.img_hen01, "field 'imgHen01'", ImageView.class);
      target.imgHen02 = finder.findRequiredViewAsType(source, R.id.img_hen02, "field 'imgHen02'", ImageView.class);
      target.lvHouseList = finder.findRequiredViewAsType(source, R.id.lv_house_list, "field 'lvHouseList'", RecyclerView.class);
      target.rlHouseRefresh = finder.findRequiredViewAsType(source, R.id.rl_house_refresh, "field 'rlHouseRefresh'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      // Field names and ids do not match for three fields: layTitle comes from fl_main_title, and
      // the two house-type buttons come from rb_house_check_1 and rb_house_check_2.
      target.layTitle = finder.findRequiredViewAsType(source, R.id.fl_main_title, "field 'layTitle'", FrameLayout.class);
      target.rb_ershoufang = finder.findRequiredViewAsType(source, R.id.rb_house_check_1, "field 'rb_ershoufang'", RadioButton.class);
      target.rb_zufang = finder.findRequiredViewAsType(source, R.id.rb_house_check_2, "field 'rb_zufang'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind, or an unbind after the target was released, instead of touching
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rbCaijihousrDai = null;
      target.rbCaijihousrFabu = null;
      target.rgRecommendGender = null;
      target.imgHen01 = null;
      target.imgHen02 = null;
      target.lvHouseList = null;
      target.rlHouseRefresh = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;
      target.layTitle = null;
      target.rb_ershoufang = null;
      target.rb_zufang = null;

      // Dropping the reference makes any later unbind hit the check above.
      this.target = null;
    }
  }
}
