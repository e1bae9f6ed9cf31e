/*
 * Drives the customer report form end to end against the in-memory server, then reads the server's
 * tables to check what was stored. openForm reaches the form the way a user does, from the main
 * screen's centre tab, and waits for the form's option list to load before any step runs. fill
 * then types the contact fields and confirms both picker popups at their starting positions. Each
 * test opens the form afresh, so the shared field only ever holds the form of the running test.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

public class AddKeHuActivityTest extends AppTestCase {

    /**
     * The form under test, set by openForm; fill and every test read it, so openForm must run
     * first.
     */
    private AddKeHuActivity form;

    /**
     * Signs in, goes through the main screen's centre tab and report entry, and opens whatever
     * activity that tap started, so the form gets the same intent a real tap gives it.
     */
    private void openForm() {
        signIn("1", "2");
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_center).performClick();
        main.findViewById(R.id.tv_center_baobei).performClick();
        form = open(AddKeHuActivity.class, nextStarted());
        // Steps that follow depend on the form's list having loaded, which here means it holds
        // five entries.
        waitFor(() -> form.mSearchList.size() == 5);
    }

    /**
     * Name, phone and remark are typed; both wheels are confirmed without being turned, so they
     * keep their first positions, which show as 1室0厅1卫 and 涧西区.
     */
    private void fill(String name, String phone) {
        ((EditText) form.findViewById(R.id.et_recommend_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_recommend_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_recommend_memo)).setText("想买地铁房");
        // The layout row opens the multi-wheel popup and the district row opens the single-wheel
        // popup; each is confirmed through its own sure button.
        form.findViewById(R.id.tv_recommend_ju).performClick();
        form.wheel.getContentView().findViewById(R.id.tv_pop_sure).performClick();
        form.findViewById(R.id.tv_recommend_qu).performClick();
        form.singleWheel.getContentView().findViewById(R.id.tv_pop_sure).performClick();
    }

    @Test
    public void reportsASecondHandCustomerWhoThenShowsInTheList() {
        openForm();
        fill("钱七", "13912345678");
        assertEquals("1室0厅1卫", ((TextView) form.findViewById(R.id.tv_recommend_ju)).getText().toString());
        assertEquals("涧西区", ((TextView) form.findViewById(R.id.tv_recommend_qu)).getText().toString());
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        waitFor(form::isFinishing);
        // The wheels' first positions are stored as area_id 1 and toilet_num 1, alongside the
        // typed name and remark.
        JsonObject added = server.find("customers", "user_tel", "13912345678");
        assertEquals("钱七", ApiServer.text(added, "id_name"));
        assertEquals("1", ApiServer.text(added, "area_id"));
        assertEquals("1", ApiServer.text(added, "toilet_num"));
        assertEquals("想买地铁房", ApiServer.text(added, "remark"));

        MainActivity main = open(MainActivity.class, new Intent());
        waitFor(() -> visibleTexts(main).contains("钱七"));
        // The customer table holds 13 rows before the report, as the refusal test confirms, so one
        // added report makes the count 14.
        assertTrue(visibleTexts(main).contains("共14个客户信息"));
    }

    @Test
    public void aRentalGoesStraightToTheRentalCustomers() {
        openForm();
        // Choosing rental before filling sends the report to rent_customers, where the name and
        // remark land in user_name and content.
        form.findViewById(R.id.rb_zufang).performClick();
        fill("周八", "13912345679");
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        waitFor(form::isFinishing);
        JsonObject added = server.find("rent_customers", "user_tel", "13912345679");
        assertEquals("周八", ApiServer.text(added, "user_name"));
        assertEquals("想买地铁房", ApiServer.text(added, "content"));
        assertEquals("1", ApiServer.text(added, "status"));
        assertEquals("1", ApiServer.text(added, "uid"));
        // The same phone must not show up among the second-hand customers as well.
        assertNull(server.find("customers", "user_tel", "13912345679"));
    }

    @Test
    public void refusesAnIncompleteFormAndAPhoneAlreadyReported() {
        openForm();
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        assertEquals("请输入客户姓名", latestToast());
        ((EditText) form.findViewById(R.id.et_recommend_name)).setText("钱七");
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        assertEquals("请输入客户手机号", latestToast());
        ((EditText) form.findViewById(R.id.et_recommend_phone)).setText("12345678901");
        assertEquals("手机号格式不正确", latestToast());
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        assertEquals("请输入客户手机号", latestToast());
        ((EditText) form.findViewById(R.id.et_recommend_phone)).setText("13912345678");
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        assertEquals("请选择居室", latestToast());

        // 13900000004 is already on record, so the server refuses it and the form shows a
        // duplicate notice in a dialog.
        fill("钱七", "13900000004");
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该客户已被报备，请勿重复报备") != null);
        // Choosing to refill empties the phone box and keeps the form open, and the table stays at
        // 13 rows.
        clickInDialog("重填");
        assertEquals("", ((EditText) form.findViewById(R.id.et_recommend_phone)).getText().toString());
        assertFalse(form.isFinishing());
        assertEquals(13, server.table("customers").size());
    }
}
