/*
 * Checks the order-news list for two kinds of signed-in user and where tapping a row leads. Other
 * tests import the two helpers. openList opens a screen and waits until an expected text is
 * visible. tapFirstRow clicks the first child of the lv_recently_list RecyclerView and returns the
 * intent that the click started.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.R;

import org.junit.Test;

public class MyOrderActivityTest extends AppTestCase {

    /**
     * Returns only once the text is shown, so callers can read the screen's contents right away.
     */
    static <T extends android.app.Activity> T openList(Class<T> screen, Intent intent, String shown) {
        T list = open(screen, intent);
        waitFor(() -> visibleTexts(list).contains(shown));
        return list;
    }

    static Intent tapFirstRow(android.app.Activity list) {
        ((RecyclerView) list.findViewById(R.id.lv_recently_list)).getChildAt(0).performClick();
        return nextStarted();
    }

    @Test
    public void agentOrderNewsOpensTheCustomerAndIsThenRead() {
        signIn("1", "2");
        MyOrderActivity orders = openList(MyOrderActivity.class, new Intent(), "赵敏");
        assertTrue(visibleTexts(orders).contains("备注 : 全款购房"));
        assertTrue(visibleTexts(orders).contains("正大国际城"));
        Intent next = tapFirstRow(orders);
        assertEquals(KuHuDetailActivity.class.getName(), next.getComponent().getClassName());
        openList(KuHuDetailActivity.class, next, "赵敏");
        // Once the customer detail has loaded, a freshly opened order list must show the empty
        // message, so viewing the detail clears that news.
        openList(MyOrderActivity.class, new Intent(), "没有新的订单信息~");
    }

    @Test
    public void storeOrderNewsOpensTheOrder() {
        signIn("2", "3");
        MyOrderActivity orders = openList(MyOrderActivity.class, new Intent(), "刘洋");
        Intent next = tapFirstRow(orders);
        assertEquals(MyShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
        openList(MyShopDetailActivity.class, next, "龙城花园   1单元2号楼402");
    }
}
