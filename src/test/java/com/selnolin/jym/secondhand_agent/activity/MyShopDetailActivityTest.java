/*
 * Tests the store's order detail screen, MyShopDetailActivity, opened with an order id after
 * signing in as uid 2 with role 3: its step list, call buttons and follow-up history. openOrder
 * keeps the opened screen in the detail field, and state searches that screen for a named step's
 * state label. Tests also open AddStatusActivity, KeHuCStateActivity and LookGJJLActivity
 * themselves and check the server's customers and follow_records rows. Order matters: a step is
 * advanced, its result is handed back to detail, and only then is the reloaded list checked.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.R;

import org.junit.Test;

import java.util.List;

import apiserver.ApiServer;

public class MyShopDetailActivityTest extends AppTestCase {

    private MyShopDetailActivity detail;

    private void openOrder(String id, String name) {
        signIn("2", "3");
        detail = open(MyShopDetailActivity.class, new Intent().putExtra("id", id));
        // Waiting for the customer name means the fields and step rows checked afterwards have
        // been filled from the server.
        waitFor(() -> visibleTexts(detail).contains(name));
    }

    /** The state label of the step row with that title. */
    private TextView state(String step) {
        View row = findText(detail.findViewById(R.id.lv_house), step);
        // Climbs from the title text to the direct child of lv_house, which is the whole step row,
        // so the label lookup stays inside that row and does not stop at an inner layout.
        while (row.getParent() != detail.findViewById(R.id.lv_house)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_shopjindu_state);
    }

    @Test
    public void storeAdvancesItsStepAndTheDetailReloads() {
        openOrder("6", "杨磊");
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.contains("建业壹号城邦   1单元8号楼603"));
        assertTrue(texts.contains("房款总价 : 96万"));
        assertTrue(texts.contains("付款方式 : 贷款购买"));
        assertTrue(texts.contains("卖    家 : 周红"));
        assertTrue(texts.contains("经纪人 : 王经纪"));
        assertTrue(texts.contains("权证人 : 孙权证"));
        // Order 6 has 11 step rows while order 4 has 9, so the number of steps depends on the
        // order.
        assertEquals(11, ((RecyclerView) detail.findViewById(R.id.lv_house)).getAdapter().getItemCount());
        // Earlier steps read completed, the current step in progress and later steps pending.
        assertEquals("已完成", state("待解押").getText().toString());
        assertEquals("进行中", state("已解押").getText().toString());
        assertEquals("待办中", state("面签").getText().toString());

        detail.findViewById(R.id.ll_order_detail_tel2).performClick();
        // The phone button opens a dialog, and choosing its call option must start a dial intent
        // with the matching tel: URI.
        clickInDialog("呼叫");
        assertEquals("tel:13800000002", nextStarted().getDataString());

        state("已解押").performClick();
        Intent started = nextStarted();
        // The started intent carries the next status as the string 7.
        assertEquals("7", started.getStringExtra("status"));
        AddStatusActivity add = open(AddStatusActivity.class, started);
        assertTrue(visibleTexts(add).contains("房款总价 : 96万"));
        ((EditText) add.findViewById(R.id.et_add_status_memo)).setText("银行已解押");
        add.findViewById(R.id.btn_add_status).performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject order = server.find("customers", "id", "6");
        assertEquals("7", ApiServer.text(order, "status"));
        assertEquals("1", ApiServer.text(order, "agent_news"));
        // After saving, the order's status is 7 and agent_news is 1, and the memo is stored as a
        // follow_records row with admin_type 3.
        assertEquals("3", ApiServer.text(server.find("follow_records", "content", "银行已解押"), "admin_type"));

        // Hands the add screen's RESULT_OK back to detail, as if that screen had returned. The
        // wait then sees the advanced step completed and the next step in progress.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> state("已解押").getText().toString().equals("已完成"));
        assertEquals("进行中", state("面签").getText().toString());
    }

    @Test
    public void anOrderMadeWithAListingsNumberShowsItsAddressAndSeller() {
        signIn("1", "2");
        // Sets customer 3's status through KeHuCStateActivity by choosing grid position 2 and
        // entering a listing number and a price. The order opened next must then show that
        // listing's address and seller.
        KeHuCStateActivity change = open(KeHuCStateActivity.class, new Intent().putExtra("id", "3").putExtra("status", 3));
        ((GridView) change.findViewById(R.id.lv_gird_state)).performItemClick(null, 2, 2);
        ((EditText) change.findViewById(R.id.et_edit_num)).setText("ES000002");
        ((EditText) change.findViewById(R.id.et_edit_price)).setText("68");
        change.findViewById(R.id.btn_continue_tuijian).performClick();
        waitFor(change::isFinishing);

        openOrder("3", "李娜");
        assertTrue(visibleTexts(detail).contains("王城花园   1单元1号楼101"));
        assertTrue(visibleTexts(detail).contains("卖    家 : 李女士"));
        detail.findViewById(R.id.ll_order_detail_tel1).performClick();
        clickInDialog("呼叫");
        assertEquals("tel:13900000002", nextStarted().getDataString());
    }

    @Test
    public void anAgentsStepIsLeftToTheAgent() {
        openOrder("4", "刘洋");
        assertEquals(9, ((RecyclerView) detail.findViewById(R.id.lv_house)).getAdapter().getItemCount());
        state("交房款").performClick();
        assertEquals("此项由经纪人操作", latestToast());
        state("待解押").performClick();
        // A step that the store may not act on starts no activity; assertNull checks that nothing
        // was started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void followUpHistoryOfTheOrder() {
        openOrder("7", "赵敏");
        detail.findViewById(R.id.btn_look).performClick();
        Intent started = nextStarted();
        LookGJJLActivity history = open(LookGJJLActivity.class, started);
        waitFor(() -> visibleTexts(history).contains("已签合同"));
        List<String> texts = visibleTexts(history);
        // The contract record must be listed above the status line, and its single photo fills the
        // image grid.
        assertTrue(texts.indexOf("已签合同") < texts.indexOf("跟进状态 : 交房款"));
        assertEquals(1, ((GridView) history.findViewById(R.id.lv_gird_tupian)).getAdapter().getCount());

        LookGJJLActivity empty = open(LookGJJLActivity.class, new Intent().putExtra("id", "5"));
        // Order 5 has no follow-up records, so the empty message must appear.
        waitFor(() -> visibleTexts(empty).contains("没有跟进记录~"));
    }
}
