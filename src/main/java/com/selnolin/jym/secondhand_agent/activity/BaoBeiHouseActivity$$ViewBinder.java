/*
 * Binds every view field of BaoBeiHouseActivity to its widget and later detaches them again. bind
 * creates an InnerUnbinder, and that constructor does all the lookups at once, one required lookup
 * per field. A missing id or a wrong widget type therefore fails during binding, not at first use.
 * The returned Unbinder keeps the activity as its only state. unbind clears the same fields in the
 * same order and then drops that reference, so it works once and throws on a second call.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.view.CustomGridView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The type parameter lets this binder serve BaoBeiHouseActivity or any subclass. The fields are
 * written directly on the target, so the activity must declare them non-private for this class to
 * reach them.
 */
public class BaoBeiHouseActivity$$ViewBinder<T extends BaoBeiHouseActivity> implements ViewBinder<T> {
  /**
   * Binding happens inside the InnerUnbinder constructor, so every field below is set by the time
   * this returns. source is whatever the given Finder searches for the ids. The caller must keep
   * the returned Unbinder to release the views later.
   */
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BaoBeiHouseActivity$$ViewBinder.InnerUnbinder(target, finder, source);
  }

  /**
   * Pairs the lookups with their reversal: the constructor fills the target's fields and unbind
   * empties them.
   */
  protected static class InnerUnbinder<T extends BaoBeiHouseActivity> implements Unbinder {
    /**
     * The only state held between bind and unbind. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call finds the view with the given id under source and casts it to the stated class.
      // The quoted string only names the field in the error ButterKnife raises when the id is
      // absent or the view has another type.
      target.et_chuzuyuanyin = finder.findRequiredViewAsType(source, R.id.et_chuzuyuanyin, "field 'et_chuzuyuanyin'", EditText.class);
      target.et_jiaotong = finder.findRequiredViewAsType(source, R.id.et_jiaotong, "field 'et_jiaotong'", EditText.class);
      target.et_liangtian = finder.findRequiredViewAsType(source, R.id.et_liangtian, "field 'et_liangtian'", EditText.class);
      target.et_xiqoqujieshao = finder.findRequiredViewAsType(source, R.id.et_xiqoqujieshao, "field 'et_xiqoqujieshao'", EditText.class);
      target.et_zhoubian = finder.findRequiredViewAsType(source, R.id.et_zhoubian, "field 'et_zhoubian'", EditText.class);
      target.et_zhuangxiumiaoshu = finder.findRequiredViewAsType(source, R.id.et_zhuangxiumiaoshu, "field 'et_zhuangxiumiaoshu'", EditText.class);
      // Field names and ids do not always match; for example tv_gongruan comes from
      // tv_publish_gongruan. When changing the layout, search by id, not by field name.
      target.tv_gongruan = finder.findRequiredViewAsType(source, R.id.tv_publish_gongruan, "field 'tv_gongruan'", TextView.class);
      target.ll_erchanquan = finder.findRequiredViewAsType(source, R.id.ll_erchanquan, "field 'll_erchanquan'", LinearLayout.class);
      target.ll_zufangyangtai = finder.findRequiredViewAsType(source, R.id.ll_zufangyangtai, "field 'll_zufangyangtai'", LinearLayout.class);
      target.ll_zufdanged = finder.findRequiredViewAsType(source, R.id.ll_zufdanged, "field 'll_zufdanged'", LinearLayout.class);
      target.ll_miaoshu = finder.findRequiredViewAsType(source, R.id.ll_miaoshu, "field 'll_miaoshu'", LinearLayout.class);
      // The star images are bound in the order 9, 10, then 6 down to 1. The order of these lookups
      // has no effect; only the id paired with each field matters.
      target.starImage9 = finder.findRequiredViewAsType(source, R.id.xing9, "field 'starImage9'", ImageView.class);
      target.starImage10 = finder.findRequiredViewAsType(source, R.id.xing10, "field 'starImage10'", ImageView.class);
      target.starImage6 = finder.findRequiredViewAsType(source, R.id.xing6, "field 'starImage6'", ImageView.class);
      target.starImage5 = finder.findRequiredViewAsType(source, R.id.xing5, "field 'starImage5'", ImageView.class);
      target.starImage4 = finder.findRequiredViewAsType(source, R.id.xing4, "field 'starImage4'", ImageView.class);
      target.starImage3 = finder.findRequiredViewAsType(source, R.id.xing3, "field 'starImage3'", ImageView.class);
      target.starImage2 = finder.findRequiredViewAsType(source, R.id.xing2, "field 'starImage2'", ImageView.class);
      target.starImage1 = finder.findRequiredViewAsType(source, R.id.xing1, "field 'starImage1'", ImageView.class);
      target.tv_Area = finder.findRequiredViewAsType(source, R.id.tv_publish_area, "field 'tv_Area'", TextView.class);
      target.llPublishArea = finder.findRequiredViewAsType(source, R.id.ll_publish_area, "field 'llPublishArea'", LinearLayout.class);
      // Some et_ fields hold plain TextViews, as here and for et_Idlou and et_Sheshi. The activity
      // must declare them as TextView or a supertype, or the assignment will not compile.
      target.et_Quname = finder.findRequiredViewAsType(source, R.id.tv_publish_quname, "field 'et_Quname'", TextView.class);
      target.llPublishQuname = finder.findRequiredViewAsType(source, R.id.ll_publish_quname, "field 'llPublishQuname'", LinearLayout.class);
      target.et_Idlou = finder.findRequiredViewAsType(source, R.id.tv_publish_idlou, "field 'et_Idlou'", TextView.class);
      target.tv_Hu = finder.findRequiredViewAsType(source, R.id.tv_publish_hu, "field 'tv_Hu'", TextView.class);
      target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tv_type'", TextView.class);
      target.tv_Face = finder.findRequiredViewAsType(source, R.id.tv_publish_face, "field 'tv_Face'", TextView.class);
      // Area, flow, price and year inputs are EditTexts. Declaring any of them in the activity as
      // a subclass of EditText would not compile, because the lookup returns the class passed in.
      target.et_Mianji = finder.findRequiredViewAsType(source, R.id.tv_publish_mianji, "field 'et_Mianji'", EditText.class);
      target.et_New = finder.findRequiredViewAsType(source, R.id.house_flow_new, "field 'et_New'", EditText.class);
      target.et_All = finder.findRequiredViewAsType(source, R.id.house_flow_all, "field 'et_All'", EditText.class);
      target.et_Price = finder.findRequiredViewAsType(source, R.id.tv_house_price, "field 'et_Price'", EditText.class);
      target.tv_Zhuangxiu = finder.findRequiredViewAsType(source, R.id.tv_publish_zhuangxiu, "field 'tv_Zhuangxiu'", TextView.class);
      target.tv_Chanquan = finder.findRequiredViewAsType(source, R.id.tv_publish_chanquan, "field 'tv_Chanquan'", TextView.class);
      target.et_Niandai = finder.findRequiredViewAsType(source, R.id.tv_house_niandai, "field 'et_Niandai'", EditText.class);
      // RadioButtons come in pairs for each choice, here and below. This binder only fetches them
      // and attaches no grouping or listeners.
      target.rb_Sex01 = finder.findRequiredViewAsType(source, R.id.rb_sqdk_sex01, "field 'rb_Sex01'", RadioButton.class);
      target.rb_Sex02 = finder.findRequiredViewAsType(source, R.id.rb_sqdk_sex02, "field 'rb_Sex02'", RadioButton.class);
      target.et_Sheshi = finder.findRequiredViewAsType(source, R.id.tv_house_sheshi, "field 'et_Sheshi'", TextView.class);
      target.tv_biaoqian = finder.findRequiredViewAsType(source, R.id.tv_house_biaoqian, "field 'tv_biaoqian'", TextView.class);
      target.et_title = finder.findRequiredViewAsType(source, R.id.et_house_title, "field 'et_title'", EditText.class);
      target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_publish_memo_num, "field 'tv_num'", TextView.class);
      target.et_Memo = finder.findRequiredViewAsType(source, R.id.et_publish_memo, "field 'et_Memo'", EditText.class);
      target.rb_Finish01 = finder.findRequiredViewAsType(source, R.id.rb_finish01, "field 'rb_Finish01'", RadioButton.class);
      target.rb_Finish02 = finder.findRequiredViewAsType(source, R.id.rb_finish02, "field 'rb_Finish02'", RadioButton.class);
      target.rb_hezu = finder.findRequiredViewAsType(source, R.id.rb_hezu, "field 'rb_hezu'", RadioButton.class);
      target.rb_zhengzu = finder.findRequiredViewAsType(source, R.id.rb_zhengzu, "field 'rb_zhengzu'", RadioButton.class);
      target.ll_leixings = finder.findRequiredViewAsType(source, R.id.ll_leixings, "field 'll_leixings'", LinearLayout.class);
      target.rb_zf = finder.findRequiredViewAsType(source, R.id.rb_zufang, "field 'rb_zf'", RadioButton.class);
      target.rb_esf = finder.findRequiredViewAsType(source, R.id.rb_ershoufang, "field 'rb_esf'", RadioButton.class);
      target.rb_yangtaiy = finder.findRequiredViewAsType(source, R.id.rb_yangtaiy, "field 'rb_yangtaiy'", RadioButton.class);
      target.rb_yangtaiw = finder.findRequiredViewAsType(source, R.id.rb_yangtaiw, "field 'rb_yangtaiw'", RadioButton.class);
      target.rb_duweiy = finder.findRequiredViewAsType(source, R.id.rb_duweiy, "field 'rb_duweiy'", RadioButton.class);
      target.rb_duweiw = finder.findRequiredViewAsType(source, R.id.rb_duweiw, "field 'rb_duweiw'", RadioButton.class);
      // The publish button is only stored as a field; no click listener is attached here.
      target.btn = finder.findRequiredViewAsType(source, R.id.btn_publish_mai, "field 'btn'", Button.class);
      target.et_Name = finder.findRequiredViewAsType(source, R.id.tv_house_name, "field 'et_Name'", EditText.class);
      target.et_Tel = finder.findRequiredViewAsType(source, R.id.tv_house_tel, "field 'et_Tel'", EditText.class);
      target.tv_zufu = finder.findRequiredViewAsType(source, R.id.tv_zufang_zufu, "field 'tv_zufu'", TextView.class);
      target.tv_danwei = finder.findRequiredViewAsType(source, R.id.tc_jiagedanwei, "field 'tv_danwei'", TextView.class);
      target.tv_jiaget = finder.findRequiredViewAsType(source, R.id.tv_jiaget, "field 'tv_jiaget'", TextView.class);
      target.tv_leixing = finder.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
      // ll_zufang is typed as the library's ExpandableLayout and is read from el_register_expand,
      // despite its ll_ prefix.
      target.ll_zufang = finder.findRequiredViewAsType(source, R.id.el_register_expand, "field 'll_zufang'", ExpandableLayout.class);
      // This is the last lookup. If any earlier one throws, the constructor aborts and bind
      // returns nothing, but fields already assigned stay set on the target.
      target.griview = finder.findRequiredViewAsType(source, R.id.griview_maifang, "field 'griview'", CustomGridView.class);
    }

    /**
     * Releases the views so the activity no longer points at them. Call it once, after the last
     * use of any bound field.
     */
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // From here on, any activity code that reads these fields gets null and will fail on
      // dereference.
      target.et_chuzuyuanyin = null;
      target.et_jiaotong = null;
      target.et_liangtian = null;
      target.et_xiqoqujieshao = null;
      target.et_zhoubian = null;
      target.et_zhuangxiumiaoshu = null;
      target.tv_gongruan = null;
      target.ll_erchanquan = null;
      target.ll_zufangyangtai = null;
      target.ll_zufdanged = null;
      target.ll_miaoshu = null;
      target.starImage9 = null;
      target.starImage10 = null;
      target.starImage6 = null;
      target.starImage5 = null;
      target.starImage4 = null;
      target.starImage3 = null;
      target.starImage2 = null;
      target.starImage1 = null;
      target.tv_Area = null;
      target.llPublishArea = null;
      target.et_Quname = null;
      target.llPublishQuname = null;
      target.et_Idlou = null;
      target.tv_Hu = null;
      target.tv_type = null;
      target.tv_Face = null;
      target.et_Mianji = null;
      target.et_New = null;
      target.et_All = null;
      target.et_Price = null;
      target.tv_Zhuangxiu = null;
      target.tv_Chanquan = null;
      target.et_Niandai = null;
      target.rb_Sex01 = null;
      target.rb_Sex02 = null;
      target.et_Sheshi = null;
      target.tv_biaoqian = null;
      target.et_title = null;
      target.tv_num = null;
      target.et_Memo = null;
      target.rb_Finish01 = null;
      target.rb_Finish02 = null;
      target.rb_hezu = null;
      target.rb_zhengzu = null;
      target.ll_leixings = null;
      target.rb_zf = null;
      target.rb_esf = null;
      target.rb_yangtaiy = null;
      target.rb_yangtaiw = null;
      target.rb_duweiy = null;
      target.rb_duweiw = null;
      target.btn = null;
      target.et_Name = null;
      target.et_Tel = null;
      target.tv_zufu = null;
      target.tv_danwei = null;
      target.tv_jiaget = null;
      target.tv_leixing = null;
      target.ll_zufang = null;
      target.griview = null;

      // Clearing the reference last both lets go of the activity and arms the null check above for
      // any later call.
      this.target = null;
    }
  }
}
