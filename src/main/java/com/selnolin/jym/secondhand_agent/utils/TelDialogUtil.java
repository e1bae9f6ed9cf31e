/*
 * Shows a two-button dialog with the title and the number. The left button only closes it. The
 * right button closes it and starts ACTION_DIAL with a tel: URI, which fills in the dialer without
 * placing the call.
 */
package com.selnolin.jym.secondhand_agent.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.flyco.dialog.widget.NormalDialog;

/**
 * Asks before dialing a contact's number; confirming opens the dialer with it.
 */
public class TelDialogUtil {

    public static void showTelDialog(final Activity activity, String title, final String tel) {
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.title(title).content(tel).btnText("取消", "呼叫").show();
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            dialog.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
        });
    }
}
