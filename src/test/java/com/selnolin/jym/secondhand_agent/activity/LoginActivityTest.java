/*
 * Drives the login screen under Robolectric. logIn fills the account and password fields and
 * clicks the login button, and each test then checks which screen was started, the latest toast,
 * or what AppConfig stored. A successful login must start MainActivity, finish the login screen
 * and store uid, role_id and isLogin. A rejected or incomplete login must start nothing. The last
 * test starts already signed in and checks that MainActivity, opened with isGetUserInfo, replaces
 * the stored role with the server's value.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestCase {

    /**
     * Builds and fully sets up a new LoginActivity on every call, so two calls in one test use two
     * separate screens. The click runs before the return, so callers only inspect the result.
     */
    static LoginActivity logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void seededAccountLogsInAndReachesTheMainFrame() {
        LoginActivity login = logIn("13800000003", "123456");
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("2", AppConfig.getInstance().getString("uid", ""));
        assertEquals("3", AppConfig.getInstance().getString("role_id", ""));
        assertTrue(AppConfig.getInstance().getBoolean("isLogin", false));

        // Opens MainActivity with the same intent the login started, as the real hand-off would,
        // then clicks the center tab to reach the page whose texts must include the expected name.
        MainActivity main = open(MainActivity.class, next);
        main.findViewById(R.id.rb_main_center).performClick();
        assertTrue(visibleTexts(main).contains("李店长"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("13800000002", "654321");
        assertEquals("账号或密码错误", latestToast());
        // Null means the login screen started no activity, so a wrong password leaves the user on
        // this screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!AppConfig.getInstance().getBoolean("isLogin", false));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Each attempt builds its own screen, and its toast is read straight after its click,
        // before the next attempt can replace it.
        logIn("", "123456");
        assertEquals("请输入账号!", latestToast());
        logIn("13800000002", "");
        assertEquals("密码不能为空!", latestToast());
    }

    @Test
    public void forgetLinkOpensFindPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        assertEquals(FindPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainFrameRefreshesTheStoredRoleFromTheServer() {
        // Signs in with role 2 while the server holds role 3 for uid 2 (the first test stores role
        // 3 after a real login). The wait therefore ends only after MainActivity has fetched and
        // stored the server's role.
        signIn("2", "2");
        Intent intent = new Intent().putExtra("isGetUserInfo", true);
        open(MainActivity.class, intent);
        waitFor(() -> "3".equals(AppConfig.getInstance().getString("role_id", "")));
    }
}
