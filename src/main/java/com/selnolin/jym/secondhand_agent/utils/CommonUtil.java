/*
 * Static helpers shared by the screens: toasts, input checks, pixel sizes, one wait dialog,
 * reading and comparing versions, and opening a link. The wait dialog is held in one static field,
 * so showDialog and disDialog act on whichever dialog was opened last, across screens. showDialog
 * closes the earlier dialog first, so these calls keep at most one open. Both phone checks use the
 * pattern in Params, so changing that pattern changes isMobileNumber and isMobileNO alike.
 */
package com.selnolin.jym.secondhand_agent.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.nohttp.WaitDialog;

public class CommonUtil {

    private static WaitDialog waitDialog;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isContainChinese(String text) {
        // matches must cover the whole string, hence the leading and trailing .*. The range is the
        // basic CJK ideograph block, so "abc中" gives true and "abc" gives false.
        return text.matches(".*[\\u4e00-\\u9fa5].*");
    }

    public static boolean isMobileNumber(String number) {
        return number != null && number.matches(Params.phoneRegx);
    }

    public static boolean isMobileNO(String number) {
        return isMobileNumber(number);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, which casts to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** A wait dialog with a message, closed by disDialog(). */
    public static void showDialog(Context context, String msg) {
        disDialog();
        waitDialog = new WaitDialog(context);
        waitDialog.setMessage(msg);
        waitDialog.show();
    }

    public static void disDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }

    /** The installed versionName, or "" when it cannot be read. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** True when the server's version (dotted numbers) is newer than the installed one. */
    public static boolean checkVersion(String installed, String server) {
        String[] local = installed.split("\\.");
        String[] remote = server.split("\\.");
        // Walks the longer of the two part lists and reads a missing part as 0; the first part
        // that differs decides. "1.2" against "1.10" compares 2 with 10 and gives true. "1.0"
        // against "1" is equal all the way through and gives false.
        for (int i = 0; i < Math.max(local.length, remote.length); i++) {
            int l = i < local.length ? parse(local[i]) : 0;
            int r = i < remote.length ? parse(remote[i]) : 0;
            if (l != r) {
                return r > l;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "beta", counts as 0 instead of ending the
            // comparison.
            return 0;
        }
    }

    /** Opens the address in the browser. */
    public static void intentToView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Lets startActivity work when context is not an Activity, for example the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
