/*
 * Runs the rental search from the rentals page. The page's nav button must start
 * SearchzufangActivity, which the test then opens and searches through the IME action. Results are
 * read through ZuFangFragmentTest's scrollToEnd, which collects row texts down to the footer. The
 * test also follows the history under AppConfig's history key: it shows when the box is emptied,
 * tapping an entry re-runs it, and the clear button wipes it.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static com.selnolin.jym.secondhand_agent.fragment.ZuFangFragmentTest.recycler;
import static com.selnolin.jym.secondhand_agent.fragment.ZuFangFragmentTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.fragment.ZuFangFragmentTest;

import org.junit.Test;

import java.util.Arrays;

public class SearchzufangActivityTest extends AppTestCase {

    @Test
    public void aSearchFindsByKeywordAndIsKeptInHistory() {
        // openRentals with uid 1 returns the main view with the rentals page showing, where the
        // search button lives.
        View main = ZuFangFragmentTest.openRentals("1");
        main.findViewById(R.id.iv_nav_right).performClick();
        Intent next = nextStarted();
        assertEquals(SearchzufangActivity.class.getName(), next.getComponent().getClassName());
        SearchzufangActivity search = open(SearchzufangActivity.class, next);
        EditText box = search.findViewById(R.id.et_title_search);
        RecyclerView list = recycler(search.getWindow().getDecorView(), R.id.search_recycle);
        box.setText("张伟");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the footer text means the full result has been paged in before the exact
        // list is compared.
        waitFor(() -> scrollToEnd(list).contains("没有更多了"));
        // Exactly one match, followed by the footer row.
        assertEquals(Arrays.asList("张伟 未带看", "没有更多了"), scrollToEnd(list));
        // A term that is part of an earlier one is kept too.
        box.setText("张");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> scrollToEnd(list).contains("没有更多了"));
        // Reads with a null default, so a missing key would fail this check.
        assertEquals("[\"张伟\",\"张\"]", AppConfig.getInstance().getString("history", null));

        // Emptying the box shows the history; a past term runs again.
        box.setText("");
        LinearLayout history = search.findViewById(R.id.lv_search_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(2, history.getChildCount());
        history.getChildAt(0).findViewById(R.id.tv_item_message).performClick();
        // Tapping an entry first copies its term back into the box and then searches with it.
        assertEquals("张伟", box.getText().toString());
        waitFor(() -> scrollToEnd(list).contains("张伟 未带看"));

        box.setText("");
        TextView clear = search.findViewById(R.id.tv_search_clear);
        clear.performClick();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, clear.getVisibility());
        // An empty string and not null comes back despite the null default, so clearing stores an
        // empty value instead of removing the key.
        assertEquals("", AppConfig.getInstance().getString("history", null));
    }
}
