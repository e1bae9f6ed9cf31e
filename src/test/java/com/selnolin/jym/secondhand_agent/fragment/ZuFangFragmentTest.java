/*
 * Tests an agent's rentals tab: status tabs, paging up to a 没有更多了 footer, pull-to-refresh, the
 * empty hint, and a row's info screen with its dial button. The public static helpers find the
 * tab's own view, reach the RecyclerView inside a RefreshRecyclerView and read the rows as bound.
 * While the list has rows, the adapter's count includes one footer item, so an expected count is
 * the number of customers plus one. Expected counts per tab are taken from the server's
 * rent_customers table.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.ZuFangKeHuInfoActivity;
import com.selnolin.jym.secondhand_agent.adapter.kefuAdapte;
import com.selnolin.jym.secondhand_agent.modile.KeHuM;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

public class ZuFangFragmentTest extends AppTestCase {

    /** The rentals tab's view (the other tabs hold views with the same ids). */
    public static View openRentals(String uid) {
        signIn(uid, "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_zufang).performClick();
        // Looking up ids on the activity could reach another tab's view with the same id, so the
        // rentals fragment's own view is returned.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ZuFangFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no rentals tab");
    }

    /** The RecyclerView inside a RefreshRecyclerView. */
    public static RecyclerView recycler(View screen, int id) {
        // The wrapper named by the id has a first child whose children include the RecyclerView;
        // they are scanned in order for it.
        ViewGroup swipe = (ViewGroup) ((ViewGroup) screen.findViewById(id)).getChildAt(0);
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
    }

    /** Scrolls to the list's end and returns the rows' names and badges, and the footer, as bound. */
    public static List<String> scrollToEnd(RecyclerView list) {
        // Scrolling to the last position binds the footer, after which the tests expect the next
        // page to load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.kehu_name);
            // Customer rows read as name plus badge, e.g. 张伟 未带看; the footer has no kehu_name and
            // is read as a TextView itself.
            texts.add(name != null ? name.getText() + " " + ((TextView) row.findViewById(R.id.kehu_state)).getText()
                    : ((TextView) row).getText().toString());
        }
        return texts;
    }

    @Test
    public void tabsFilterTheListAndPagingStopsAtTheLastPage() {
        View main = openRentals("1");
        RecyclerView list = recycler(main, R.id.xinfang_recycle);
        // 23 customers of agent 1: pages of 10, 10 and 3 (and the footer), newest first.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        scrollToEnd(list);
        // 10 + 10 rows + footer = 21, then 23 + 1 = 24.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        // The footer's text is polled because it changes only after the last page; the count stays
        // at 24.
        waitFor(() -> scrollToEnd(list).contains("没有更多了"));
        assertTrue(scrollToEnd(list).contains("张伟 未带看"));
        assertEquals(24, list.getAdapter().getItemCount());

        int[] tabs = {R.id.rb_kehu_unlook, R.id.rb_kehu_hasqianyue, R.id.rb_kehu_husshixiao};
        String[] badges = {"未带看", "已签约", "已失效"};
        // Server status codes for each tab and badge: 1 unlooked, 3 signed, 11 expired.
        String[] statuses = {"1", "3", "11"};
        for (int i = 0; i < tabs.length; i++) {
            String status = statuses[i];
            int count = server.select("rent_customers", row -> ApiServer.text(row, "uid").equals("1")
                    && ApiServer.text(row, "status").equals(status)).size();
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> list.getAdapter().getItemCount() == count + 1);
            List<String> rows = scrollToEnd(list);
            // Every row but the last, which is the footer, must end with the tab's badge.
            for (String row : rows.subList(0, rows.size() - 1)) {
                assertTrue(row, row.endsWith(badges[i]));
            }
        }
    }

    @Test
    public void aPullReloadsTheFirstPageWithANewCustomer() throws Exception {
        View main = openRentals("1");
        RecyclerView list = recycler(main, R.id.xinfang_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        JsonObject row = new JsonObject();
        row.addProperty("uid", "1");
        row.addProperty("user_name", "新客户");
        row.addProperty("user_tel", "13900000000");
        row.addProperty("content", "求租");
        row.addProperty("status", "1");
        // A create_time meant to be newer than the seeded rows', so that, newest first, it leads
        // the reloaded page.
        row.addProperty("create_time", "2026-12-01 10:00");
        server.insert("rent_customers", row);

        View swipe = (View) list.getParent();
        pullToRefresh((ViewGroup) swipe);
        List<KeHuM.DataBean.ListBean> rows = ((kefuAdapte) list.getAdapter()).getData();
        waitFor(() -> !rows.isEmpty() && rows.get(0).getUser_name().equals("新客户"));
        // The reload replaces the rows with one page of 10 rather than appending, and leaves the
        // refresh indicator stopped.
        assertEquals(10, rows.size());
        assertTrue(!((SwipeRefreshLayout) swipe).isRefreshing());
    }

    @Test
    public void aTabWithoutCustomersShowsTheHint() {
        View main = openRentals("2");
        View hint = main.findViewById(R.id.ll_hint);
        waitFor(() -> recycler(main, R.id.xinfang_recycle).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, hint.getVisibility());
        main.findViewById(R.id.rb_kehu_hasqianyue).performClick();
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        // An empty tab leaves no footer either: the count falls to 0 and the hint shows.
        assertEquals(0, recycler(main, R.id.xinfang_recycle).getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensTheCustomersInfoWhichDials() {
        View main = openRentals("1");
        RecyclerView list = recycler(main, R.id.xinfang_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Position 0 is the newest customer, 唐琳, customer 23.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(ZuFangKeHuInfoActivity.class.getName(), next.getComponent().getClassName());

        ZuFangKeHuInfoActivity info = open(ZuFangKeHuInfoActivity.class, next);
        List<String> texts = visibleTexts(info);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("唐琳", "已失效", "客户编号 : 23", "13937100155", "整租三室，家庭三口")));
        info.findViewById(R.id.tv_zufang_call).performClick();
        // Calling needs a confirm; the result is ACTION_DIAL with a tel: URI, which only opens the
        // dialer.
        clickInDialog("呼叫");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13937100155", dial.getDataString());
    }
}
