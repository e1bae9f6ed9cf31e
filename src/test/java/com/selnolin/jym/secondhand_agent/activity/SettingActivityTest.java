/*
 * Drives the settings screen through the app's real entry path against the test server's tables.
 * Each test signs a user in by uid and role, opens the main screen, taps the centre tab and its
 * 系统设置 entry, then opens SettingActivity from the intent that tap started. From there the tests
 * follow the settings rows into the version dialog, the cache dialog, feedback, about, help,
 * password change and log-out. They check the resulting screens, toasts, dialogs and server rows.
 * Every started intent is checked by class before the next screen is opened with it, so a step
 * fails where the wrong screen was launched.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.config.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.google.gson.JsonObject;

public class SettingActivityTest extends AppTestCase {

    /**
     * Set by openSettings so the log-out test can check that the main screen was finished along
     * with the settings screen.
     */
    private MainActivity main;

    /** Signs in and opens the settings from the "me" tab's entry. */
    private SettingActivity openSettings(String uid, String role) {
        signIn(uid, role);
        main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_center).performClick();
        findText(main.getWindow().getDecorView(), "系统设置").performClick();
        // next() asserts the started intent targets SettingActivity before it is opened, so a
        // wrong entry fails here rather than in a later lookup.
        return open(SettingActivity.class, next(SettingActivity.class));
    }

    /**
     * Takes the next started intent and fails unless its component is the given class, then
     * returns it so callers can open it or read its extras.
     */
    private static Intent next(Class<?> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newerServerVersionMarksTheRowAndOffersTheDownload() {
        // The type-2 version row is raised to 1.1, above the app's 1.0 that the about test shows,
        // so the settings row should mark an update.
        server.find("versions", "type", "2").addProperty("version_number", "1.1");
        SettingActivity screen = openSettings("1", "2");
        View mark = screen.findViewById(R.id.tv_set_update);
        // The mark appears only after the version reply arrives, so the test waits on it instead
        // of asserting at once.
        waitFor(mark::isShown);

        screen.findViewById(R.id.ll_setting_update).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "最新版本 : 1.1"));
        assertNotNull(findText(dialog, "新版本大小 : 12.5M"));
        assertNotNull(findText(dialog, "更新内容 :\n修复已知问题"));
        clickInDialog("立即更新");
        // 立即更新 should start a VIEW intent on the server's APK download address, built from
        // serverAddress().
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(serverAddress() + "/download/secondhand_agent.apk", view.getDataString());
    }

    @Test
    public void sameVersionSaysItIsTheLatest() {
        SettingActivity screen = openSettings("1", "2");
        // With equal versions the mark stays hidden whether or not the reply has come, so the
        // field newVersion being set is what shows the check finished.
        waitFor(() -> ReflectionHelpers.getField(screen, "newVersion") != null);
        assertFalse(screen.findViewById(R.id.tv_set_update).isShown());
        screen.findViewById(R.id.ll_setting_update).performClick();
        assertEquals("当前已是最新版本", latestToast());
    }

    @Test
    public void clearingTheCacheEmptiesGlidesDiskCache() throws Exception {
        // Glide keeps its first cache folder for the JVM; each test has its own.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        // Clearing the static wrapper as well as tearing Glide down keeps an earlier test's cache
        // instance from being reused, so the photo cache dir below belongs to this test's
        // application.
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", null);
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "image.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 10240 zero bytes: 10240 / 1024 = 10, shown with two decimals as 10.00K.
            out.write(new byte[10240]);
        }
        SettingActivity screen = openSettings("1", "2");
        assertEquals("10.00K", text(screen, R.id.tv_setting_huanchun));

        screen.findViewById(R.id.ll_setting_huanchun).performClick();
        clickInDialog("确定");
        // The row reads 0k straight after the confirm, while the file may still exist, so the
        // deletion is waited for separately.
        assertEquals("0k", text(screen, R.id.tv_setting_huanchun));
        waitFor(() -> !cached.exists());

        // With nothing cached, confirming a second clear only toasts that the cache is already
        // empty.
        screen.findViewById(R.id.ll_setting_huanchun).performClick();
        clickInDialog("确定");
        assertEquals("当前缓存已经为空，无需清除", latestToast());
    }

    @Test
    public void feedbackIsStoredWithTheUserAndAnEmptyOneRefused() {
        openSettings("2", "3").findViewById(R.id.tv_setting_fankui).performClick();
        EditFanKuiActivity feedback = open(EditFanKuiActivity.class, next(EditFanKuiActivity.class));
        // Whitespace counts as empty: the toast appears and the feedbacks table stays at 0 rows.
        type(feedback, R.id.et_fankui, "  ");
        feedback.findViewById(R.id.btn_fankui).performClick();
        assertEquals("请输入反馈内容!", latestToast());
        assertEquals(0, server.table("feedbacks").size());

        type(feedback, R.id.et_fankui, "希望增加地图找房");
        feedback.findViewById(R.id.btn_fankui).performClick();
        waitFor(feedback::isFinishing);
        // The stored row carries uid 2, the signed-in user, so feedback is tied to its sender.
        JsonObject row = server.find("feedbacks", "uid", "2");
        assertEquals("希望增加地图找房", row.get("content").getAsString());
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        openSettings("1", "2").findViewById(R.id.tv_setting_about).performClick();
        List<String> texts = visibleTexts(open(AboutActivity.class, next(AboutActivity.class)));
        assertTrue(texts.contains("二手房经纪人"));
        // 1.0 here is the app version that the update tests compare the server's version against.
        assertTrue(texts.contains("当前版本 : 1.0"));
    }

    @Test
    public void helpCentreListsTheRolesArticlesAndOpensOne() {
        openSettings("1", "2").findViewById(R.id.tv_setting_help).performClick();
        MessageItemActivity help = open(MessageItemActivity.class, next(MessageItemActivity.class));
        waitFor(() -> findText(help.getWindow().getDecorView(), "客户状态说明") != null);
        assertEquals("帮助中心", text(help, R.id.tv_nav_title));
        // Role 2 gets the agent articles, and the store article 门店如何跟进订单 must be absent; the store
        // test checks the reverse.
        assertNull(findText(help.getWindow().getDecorView(), "门店如何跟进订单"));

        ((View) findText(help.getWindow().getDecorView(), "客户状态说明").getParent()).performClick();
        Intent next = next(DetailActivity.class);
        // The tapped article's id travels as the string extra id; 客户状态说明 is article 3.
        assertEquals("3", next.getStringExtra("id"));
        DetailActivity detail = open(DetailActivity.class, next);
        String content = "客户依次经过带看、签约、过户等状态，每一步都可添加跟进记录。";
        // The content arrives after the screen opens, so it is awaited before the titles are
        // checked.
        waitFor(() -> text(detail, R.id.tv_detail_content).equals(content));
        assertEquals("帮助中心-详情", text(detail, R.id.tv_nav_title));
        assertEquals("客户状态说明", text(detail, R.id.tv_detail_title));
    }

    @Test
    public void storesGetTheStoreArticles() {
        openSettings("2", "3").findViewById(R.id.tv_setting_help).performClick();
        MessageItemActivity help = open(MessageItemActivity.class, next(MessageItemActivity.class));
        waitFor(() -> findText(help.getWindow().getDecorView(), "门店如何跟进订单") != null);
        // The reverse of the agent case: a store (role 3) sees store articles and not the agent
        // article 如何报备客户.
        assertNull(findText(help.getWindow().getDecorView(), "如何报备客户"));
    }

    private ChangeLoginPwdActivity openChangePassword() {
        openSettings("1", "2").findViewById(R.id.ll_setting_loginPwd).performClick();
        return open(ChangeLoginPwdActivity.class, next(ChangeLoginPwdActivity.class));
    }

    /**
     * Fills all three password fields and taps submit; a test may call it several times on one
     * screen, each call overwriting the last input.
     */
    private static void change(ChangeLoginPwdActivity screen, String old, String password, String again) {
        type(screen, R.id.et_changePwd_old, old);
        type(screen, R.id.et_changePwd_new, password);
        type(screen, R.id.et_changePwd_again, again);
        screen.findViewById(R.id.btn_changePwd).performClick();
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        ChangeLoginPwdActivity screen = openChangePassword();
        // 123456 is account 1's stored password, as the wrong-old-password test asserts.
        change(screen, "123456", "abc12345", "abc12345");
        waitFor(screen::isFinishing);

        // After the change the old password must fail with 账号或密码错误 and the new one must reach
        // MainActivity.
        LoginActivityTest.logIn("13800000002", "123456");
        assertEquals("账号或密码错误", latestToast());
        LoginActivityTest.logIn("13800000002", "abc12345");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() {
        ChangeLoginPwdActivity screen = openChangePassword();
        change(screen, "654321", "abc12345", "abc12345");
        assertEquals("原密码错误", latestToast());
        assertFalse(screen.isFinishing());
        // The refusal leaves account 1's stored password at 123456.
        assertEquals("123456", server.find("accounts", "id", "1").get("password").getAsString());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        ChangeLoginPwdActivity screen = openChangePassword();
        // Each bad input gets its own toast, in order: empty old, empty new, non-ASCII characters
        // (密码格式错误), 5 characters against the 6 to 20 range, and a mismatch; none of them finishes
        // the screen.
        change(screen, "", "abc12345", "abc12345");
        assertEquals("原密码不能为空!", latestToast());
        change(screen, "123456", "", "");
        assertEquals("新密码不能为空!", latestToast());
        change(screen, "123456", "密码123456", "密码123456");
        assertEquals("密码格式错误!", latestToast());
        change(screen, "123456", "12345", "12345");
        assertEquals("密码长度6~20", latestToast());
        change(screen, "123456", "abc12345", "abc12346");
        assertEquals("两次输入的密码不一致!", latestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logOutReturnsToTheLoginScreenAndClosesTheOthers() {
        SettingActivity screen = openSettings("1", "2");
        screen.findViewById(R.id.btn_tuichu).performClick();
        clickInDialog("确定");
        // The read defaults to true, so false proves log-out wrote the flag; it also starts
        // LoginActivity and finishes both the settings and the main screen.
        assertFalse(AppConfig.getInstance().getBoolean("isLogin", true));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(main.isFinishing());
    }
}
