/*
 * Builds its content in code: a horizontal row holding a spinner and a message, padded 16 dp. The
 * message starts as the default loading text, and setMessage replaces it.
 */
package com.selnolin.nohttp;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "please wait" dialog shown while a request is on its way.
 */
public class WaitDialog extends Dialog {

    private final TextView message;

    public WaitDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setPadding(padding, 0, 0, 0);
        message.setText("加载中...");
        layout.addView(message);
        setContentView(layout);
        // Touching outside does not close it. Back still can, unless setCancelable(false) is
        // called, as CallServer does when canCancel is false.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
