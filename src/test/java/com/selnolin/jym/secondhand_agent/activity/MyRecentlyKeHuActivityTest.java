/*
 * Walks, as uid 1 with role 2, from the main screen's center tab to the list of recently followed
 * customers. It then checks the list's size, order and texts and where tapping a row leads. The
 * test reuses openList and tapFirstRow from MyOrderActivityTest.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static com.selnolin.jym.secondhand_agent.activity.MyOrderActivityTest.openList;
import static com.selnolin.jym.secondhand_agent.activity.MyOrderActivityTest.tapFirstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;

import org.junit.Test;

import java.util.List;

public class MyRecentlyKeHuActivityTest extends AppTestCase {

    @Test
    public void recentlyFollowedCustomersFromTheMeTab() {
        signIn("1", "2");
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_center).performClick();
        main.findViewById(R.id.tv_center_recently).performClick();
        // nextStarted returns the intent that the recently button started, and the test opens it
        // to follow the navigation a user would take.
        MyRecentlyKeHuActivity recent = openList(MyRecentlyKeHuActivity.class, nextStarted(), "刘洋");
        assertEquals(3, ((RecyclerView) recent.findViewById(R.id.lv_recently_list)).getAdapter().getItemCount());
        List<String> texts = visibleTexts(recent);
        // The indexOf comparisons require the three names to appear in this top-to-bottom order.
        assertTrue(texts.indexOf("刘洋") < texts.indexOf("李娜") && texts.indexOf("李娜") < texts.indexOf("王芳"));
        assertTrue(texts.contains("2026-12-14 11:00"));
        assertTrue(texts.contains("已定房"));
        Intent next = tapFirstRow(recent);
        assertEquals(KuHuDetailActivity.class.getName(), next.getComponent().getClassName());
        // The top row opens customer 4, and the id travels as a string extra.
        assertEquals("4", next.getStringExtra("id"));
    }
}
