/*
 * Connects AddKeHuActivity's nine view fields to views in the layout by id. Binding happens in the
 * constructor of the returned Unbinder, so each lookup runs once per bind call. Unbinding later
 * sets the same fields back to null. The field list here must match the activity's annotated
 * fields and the layout ids, or the lookup fails.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.jym.secondhand_agent.R;

public class AddKeHuActivity$$ViewBinder<T extends AddKeHuActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor; the returned object is the only
        // handle for releasing the bindings.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AddKeHuActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup finds the view by id in source and casts it to the given class. The
            // quoted field name appears in the error raised when the view is missing or has
            // another type.
            target.et_Name = finder.findRequiredViewAsType(source, R.id.et_recommend_name, "field 'et_Name'", EditText.class);
            target.rb_Male = finder.findRequiredViewAsType(source, R.id.rb_recommend_male, "field 'rb_Male'", RadioButton.class);
            target.rb_Female = finder.findRequiredViewAsType(source, R.id.rb_recommend_female, "field 'rb_Female'", RadioButton.class);
            target.et_Phone = finder.findRequiredViewAsType(source, R.id.et_recommend_phone, "field 'et_Phone'", EditText.class);
            target.tv_Ju = finder.findRequiredViewAsType(source, R.id.tv_recommend_ju, "field 'tv_Ju'", TextView.class);
            target.tv_Qu = finder.findRequiredViewAsType(source, R.id.tv_recommend_qu, "field 'tv_Qu'", TextView.class);
            target.et_Memo = finder.findRequiredViewAsType(source, R.id.et_recommend_memo, "field 'et_Memo'", EditText.class);
            target.rb_ershoufang = finder.findRequiredViewAsType(source, R.id.rb_ershoufang, "field 'rb_ershoufang'", RadioButton.class);
            target.rb_zufang = finder.findRequiredViewAsType(source, R.id.rb_zufang, "field 'rb_zufang'", RadioButton.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.et_Name = null;
            target.rb_Male = null;
            target.rb_Female = null;
            target.et_Phone = null;
            target.tv_Ju = null;
            target.tv_Qu = null;
            target.et_Memo = null;
            target.rb_ershoufang = null;
            target.rb_zufang = null;

            this.target = null;
        }
    }
}
