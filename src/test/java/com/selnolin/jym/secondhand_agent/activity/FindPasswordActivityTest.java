/*
 * Drives the password reset screen: asking for an SMS code, the order of its input checks, and
 * logging in with the new password. smsCode reads the code the in-memory server issued for the
 * test phone, so a test can type the right code, or one certain to be wrong, without seeing any
 * message. Each test builds its own screen, so the type helper always writes to the current one.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.ApiServer;

public class FindPasswordActivityTest extends AppTestCase {

    /**
     * Set at the start of each test; type and the assertions read it.
     */
    private FindPasswordActivity screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The code the server sent to 13800000002's phone. */
    private static String smsCode() {
        // The server keeps the issued code in verify_codes under the phone it was sent to.
        return ApiServer.text(server.find("verify_codes", "user_tel", "13800000002"), "verify_code");
    }

    @Test
    public void codeResetAndTheNewPasswordLogsIn() {
        screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(R.id.et_findPwd_phone, "13800000002");
        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        TextView resend = (TextView) screen.findViewById(R.id.tv_findPwd_yzm);
        // The resend label counts down in seconds; a value from 50 to 69 shows the countdown has
        // started.
        waitFor(() -> resend.getText().toString().matches("[56][0-9]秒后重发"));
        assertFalse(resend.isEnabled());
        // The code reaches the phone only: the box stays empty until the user types it.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_findPwd_yzm)).getText().toString());

        type(R.id.et_findPwd_password, "abc12345");
        // Whatever the real code is, this types a different one: 000001 if the server issued
        // 000000, otherwise 000000.
        type(R.id.et_findPwd_yzm, "000000".equals(smsCode()) ? "000001" : "000000");
        screen.findViewById(R.id.btn_findPwd).performClick();
        assertEquals("验证码错误", latestToast());
        type(R.id.et_findPwd_yzm, smsCode());
        screen.findViewById(R.id.btn_findPwd).performClick();
        waitFor(screen::isFinishing);

        // The reset takes effect only if logging in with the new password reaches the main screen.
        LoginActivityTest.logIn("13800000002", "abc12345");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void checksRefuseBadInputInTheirOrder() {
        screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(R.id.et_findPwd_phone, "1380000");
        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        // A seven-digit phone is refused before any code is requested.
        assertEquals("手机号码格式错误!", latestToast());

        type(R.id.et_findPwd_phone, "13800000002");
        // Submitting before a code was requested for the phone gives the phone error, even for a
        // valid number.
        screen.findViewById(R.id.btn_findPwd).performClick();
        assertEquals("手机号码错误!", latestToast());

        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        // The button turns disabled once the request has gone out, so the checks below run with a
        // code issued.
        waitFor(() -> !screen.findViewById(R.id.tv_findPwd_yzm).isEnabled());
        screen.findViewById(R.id.btn_findPwd).performClick();
        assertEquals("验证码不能为空!", latestToast());
        type(R.id.et_findPwd_yzm, smsCode());
        type(R.id.et_findPwd_password, "12345");
        screen.findViewById(R.id.btn_findPwd).performClick();
        // Five characters is below the six-to-twenty range.
        assertEquals("密码长度6~20", latestToast());
        type(R.id.et_findPwd_password, "密码123456");
        screen.findViewById(R.id.btn_findPwd).performClick();
        // Chinese characters make the password fail the format check even at an allowed length.
        assertEquals("密码格式错误!", latestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(R.id.et_findPwd_phone, "13900000009");
        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        // A phone without an account is refused and no code reaches the box.
        assertEquals("该手机号未注册", latestToast());
        assertTrue(((EditText) screen.findViewById(R.id.et_findPwd_yzm)).getText().length() == 0);
    }
}
