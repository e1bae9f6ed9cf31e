/* Stand-in for FlycoDialog's NormalDialog (see BaseAlertDialog). */
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    /** Both styles lay out the same way here. */
    public NormalDialog style(int style) {
        return this;
    }
}
