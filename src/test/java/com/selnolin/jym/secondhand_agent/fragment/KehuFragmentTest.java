/*
 * Exercises the customer list that the main screen shows first, for an agent (uid 1, role 2) and a
 * store (uid 2, role 3). Tests tap the status tabs and check the item count each reply brings, the
 * header total and row badges, paging on scroll, and row taps that either open a detail screen or
 * start nothing. They also cover the store's filter pop-up and the update dialog shown on opening.
 * openTab must run first, because it sets main and waits for the first page, which tab and tapRow
 * rely on.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.KuHuDetailActivity;
import com.selnolin.jym.secondhand_agent.activity.MyShopDetailActivity;
import com.selnolin.jym.secondhand_agent.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class KehuFragmentTest extends AppTestCase {

    /**
     * Set by openTab; tab and tapRow read it.
     */
    private MainActivity main;

    private RecyclerView openTab(String uid, String role) {
        signIn(uid, role);
        main = open(MainActivity.class, new Intent());
        RecyclerView list = main.findViewById(R.id.lv_kehu_list);
        // The list is empty until the first reply, so later counts are taken only after a page has
        // arrived.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the tab and waits for the page it asks for. */
    private void tab(RecyclerView list, int tab, int rows) {
        main.findViewById(tab).performClick();
        // Waits for the exact count, because the previous tab's rows already make the list
        // non-empty.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private void tapRow(String name) {
        View row = findText(main.getWindow().getDecorView(), name);
        // Climbs from the matched text to the list's direct child, the row item that takes the
        // click.
        while (row.getParent() != main.findViewById(R.id.lv_kehu_list)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void agentBrowsesCustomersByTabAndPages() {
        RecyclerView list = openTab("1", "2");
        // The first page holds 10 of agent 1's 13 customers; scrolling far down loads the
        // remaining 3.
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> texts = visibleTexts(main);
        assertTrue(texts.contains("共13个客户信息"));
        assertTrue(texts.contains("马超"));
        assertTrue(texts.contains("备注 : 需要电梯房"));
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        tab(list, R.id.rb_kehu_unlook, 3);
        assertTrue(visibleTexts(main).contains("共3个客户信息"));
        assertTrue(visibleTexts(main).contains("未带看"));
        tab(list, R.id.rb_kehu_hasqianyue, 7);
        tab(list, R.id.rb_kehu_husshixiao, 1);
        assertTrue(visibleTexts(main).contains("已失效"));
        // An expired customer's row opens nothing: no activity is started.
        tapRow("徐明");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tab(list, R.id.rb_kehu_all, 10);
        tapRow("马超");
        Intent next = nextStarted();
        assertEquals(KuHuDetailActivity.class.getName(), next.getComponent().getClassName());
        // 马超 is customer 13, passed as the string extra id.
        assertEquals("13", next.getStringExtra("id"));
        main.findViewById(R.id.iv_nav_right).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabsTappedBeforeTheirRepliesShowOnlyTheLastTab() {
        RecyclerView list = openTab("1", "2");
        main.findViewById(R.id.rb_kehu_unlook).performClick();
        // Scrolled before the reply: rows are bound only for what the list holds.
        list.scrollBy(0, 2000);
        main.findViewById(R.id.rb_kehu_hasqianyue).performClick();
        // The wait accepts 7 or more and settle lets any late reply land, so exactly 7 afterwards
        // shows the earlier tab's 3 rows were neither shown nor added.
        waitFor(() -> list.getAdapter().getItemCount() >= 7);
        settle();
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(main).contains("共7个客户信息"));
    }

    @Test
    public void storeBrowsesOrdersAndFiltersTheUnfinishedOnes() {
        RecyclerView list = openTab("2", "3");
        List<String> texts = visibleTexts(main);
        assertTrue(texts.contains("共7个客户信息"));
        assertTrue(texts.contains("未完成"));
        assertTrue(texts.contains("已完成"));
        // The expired tab is not shown to a store.
        assertFalse(main.findViewById(R.id.rb_kehu_husshixiao).isShown());
        assertTrue(texts.contains("房款总价 : 66万     全款购买"));
        assertTrue(texts.contains("建业壹号城邦   2单元2号楼301"));
        assertTrue(texts.contains("13900000010"));

        tab(list, R.id.rb_kehu_hasqianyue, 3);
        tab(list, R.id.rb_kehu_unlook, 4);
        // The customer list is the main screen's first fragment; its nearPopWindow field is read
        // directly to check the filter pop-up.
        KehuFragment fragment = (KehuFragment) main.getSupportFragmentManager().getFragments().get(0);
        main.findViewById(R.id.iv_nav_right).performClick();
        // Idling the main looper lets the pop-up finish showing before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.nearPopWindow.isShowing());
        View pop = fragment.nearPopWindow.getContentView();
        assertTrue(pop.isAttachedToWindow());
        // The option with view id 1 fills the right-hand step list, which must then hold 7 steps.
        pop.findViewById(1).performClick();
        RecyclerView steps = pop.findViewById(R.id.rg_pop_near_right);
        assertEquals(7, steps.getAdapter().getItemCount());
        ((View) findText(pop, "待解押").getParent()).performClick();
        pop.findViewById(R.id.btn_add_state).performClick();
        // Filtering by 待解押 and confirming should leave one order, 杨磊's with id 6, and close the
        // pop-up.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(fragment.nearPopWindow.isShowing());
        tapRow("杨磊");
        Intent next = nextStarted();
        assertEquals(MyShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("id"));
    }

    @Test
    public void aNewerVersionPromptsAnUpdateOnOpeningTheTab() {
        server.find("versions", "type", "2").addProperty("version_number", "1.1");
        openTab("1", "2");
        waitFor(() -> findText(latestDialogView(), "最新版本 : 1.1") != null);
        assertTrue(findText(latestDialogView(), "更新内容 :\n修复已知问题") != null);
    }

    private static View latestDialogView() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Before any dialog exists, an empty detached view gives findText no match, so the wait
        // keeps polling instead of failing on null.
        return dialog == null ? new View(RuntimeEnvironment.getApplication()) : dialog.getWindow().getDecorView();
    }
}
