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

public class FindPasswordActivityTest extends AppTestCase {

    private FindPasswordActivity screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void codeResetAndTheNewPasswordLogsIn() {
        screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(R.id.et_findPwd_phone, "13800000002");
        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        EditText code = (EditText) screen.findViewById(R.id.et_findPwd_yzm);
        waitFor(() -> code.getText().length() == 6);
        TextView resend = (TextView) screen.findViewById(R.id.tv_findPwd_yzm);
        assertTrue(resend.getText().toString().matches("[56][0-9]秒后重发"));
        assertFalse(resend.isEnabled());

        type(R.id.et_findPwd_password, "abc12345");
        screen.findViewById(R.id.btn_findPwd).performClick();
        waitFor(screen::isFinishing);

        LoginActivityTest.logIn("13800000002", "abc12345");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void checksRefuseBadInputInTheirOrder() {
        screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(R.id.et_findPwd_phone, "1380000");
        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        assertEquals("手机号码格式错误!", latestToast());

        type(R.id.et_findPwd_phone, "13800000002");
        screen.findViewById(R.id.btn_findPwd).performClick();
        assertEquals("手机号码错误!", latestToast());

        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        EditText code = (EditText) screen.findViewById(R.id.et_findPwd_yzm);
        waitFor(() -> code.getText().length() == 6);
        type(R.id.et_findPwd_password, "12345");
        screen.findViewById(R.id.btn_findPwd).performClick();
        assertEquals("密码长度6~20", latestToast());
        type(R.id.et_findPwd_password, "密码123456");
        screen.findViewById(R.id.btn_findPwd).performClick();
        assertEquals("密码格式错误!", latestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(R.id.et_findPwd_phone, "13900000009");
        screen.findViewById(R.id.tv_findPwd_yzm).performClick();
        assertEquals("该手机号未注册", latestToast());
        assertTrue(((EditText) screen.findViewById(R.id.et_findPwd_yzm)).getText().length() == 0);
    }
}
