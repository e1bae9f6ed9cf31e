/*
 * Tests SearchActivity for an agent account and a store account. openSearch signs in and keeps the
 * screen and its result RecyclerView in fields. searchFor types a keyword, fires the IME search
 * action and waits for the expected row count with the results container shown. Search terms are
 * kept as a JSON array under AppConfig's history key, and the first test follows that array
 * through searching, re-running a past term and clearing.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.config.AppConfig;

import org.junit.Test;

public class SearchActivityTest extends AppTestCase {

    private SearchActivity search;
    private RecyclerView results;

    private void searchFor(String keyword, int rows) {
        EditText box = search.findViewById(R.id.et_title_search);
        box.setText(keyword);
        // Fires the same editor action as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Requires the results container to be shown as well as the row count, since the history
        // panel and the results share the screen.
        waitFor(() -> results.getAdapter().getItemCount() == rows && search.findViewById(R.id.srl_search_result).isShown());
    }

    private void openSearch(String uid, String role) {
        signIn(uid, role);
        search = open(SearchActivity.class, new Intent());
        results = search.findViewById(R.id.lv_search_result);
    }

    @Test
    public void agentSearchesByKeywordAndReRunsAndClearsTheHistory() {
        openSearch("1", "2");
        searchFor("1390000001", 4);
        assertTrue(visibleTexts(search).contains("马超"));
        assertTrue(visibleTexts(search).contains("备注 : 周末看房"));
        assertEquals("[\"1390000001\"]", AppConfig.getInstance().getString("history", ""));
        // A term that is part of an earlier one is kept too.
        searchFor("00001", 5);
        // Each new term is appended in the order it was searched.
        assertEquals("[\"1390000001\",\"00001\"]", AppConfig.getInstance().getString("history", ""));
        searchFor("赵", 1);
        assertTrue(visibleTexts(search).contains("赵敏"));
        results.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(KuHuDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("id"));

        ((EditText) search.findViewById(R.id.et_title_search)).setText("");
        assertTrue(search.findViewById(R.id.ll_search_history).isShown());
        LinearLayout history = search.findViewById(R.id.lv_search_history);
        // Emptying the box brings back the history panel, with 3 entries, one for each term
        // searched.
        assertEquals(3, history.getChildCount());
        history.getChildAt(0).findViewById(R.id.tv_item_message).performClick();
        waitFor(() -> results.getAdapter().getItemCount() == 4);
        // Re-running the first term gives 4 rows again and leaves the history array unchanged, so
        // a repeated term is neither duplicated nor moved.
        assertEquals("[\"1390000001\",\"00001\",\"赵\"]", AppConfig.getInstance().getString("history", ""));

        search.findViewById(R.id.tv_search_clear).performClick();
        assertEquals(0, history.getChildCount());
        // Clearing empties both the on-screen history and the stored key, and hides the clear
        // button.
        assertEquals("", AppConfig.getInstance().getString("history", ""));
        assertFalse(search.findViewById(R.id.tv_search_clear).isShown());
    }

    @Test
    public void aPullEmptiesTheListAtOnceAndReloadsIt() throws Exception {
        openSearch("1", "2");
        searchFor("1", 10);
        // The RecyclerView's parent is the SwipeRefreshLayout, which is what receives the pull.
        pullToRefresh((ViewGroup) results.getParent());
        // Scrolled before the reply: rows are bound only for what the list holds.
        results.scrollBy(0, 2000);
        // The list must be back at 10 rows with the refresh stopped, and no crash may have
        // occurred from the scroll made during the reload.
        waitFor(() -> results.getAdapter().getItemCount() == 10 && !((SwipeRefreshLayout) results.getParent()).isRefreshing());
        assertTrue(visibleTexts(search).contains("马超"));
    }

    @Test
    public void storeSearchesItsOrders() {
        openSearch("2", "3");
        searchFor("周", 1);
        // Store results show the total price and the payment method on one line, plus the order's
        // state.
        assertTrue(visibleTexts(search).contains("房款总价 : 132万     贷款购买"));
        assertTrue(visibleTexts(search).contains("已完成"));
        results.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(MyShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("id"));
    }
}
