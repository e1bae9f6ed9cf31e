/*
 * Checks the main screen's messages tab for agent 1. Each category row shows its newest message,
 * and a category opens MessageItemActivity with its id, listing only that category's messages. A
 * message opens DetailActivity with its content, and the order row opens MyOrderActivity.
 * messagesTab returns only once 活动消息 is visible, so later lookups see the loaded categories.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.DetailActivity;
import com.selnolin.jym.secondhand_agent.activity.MessageItemActivity;
import com.selnolin.jym.secondhand_agent.activity.MyOrderActivity;

import org.junit.Test;

import java.util.List;

public class MessageFragmentTest extends AppTestCase {

    /** The main frame's messages tab, once its categories have come. */
    private MainActivity messagesTab() {
        signIn("1", "2");
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_message).performClick();
        waitFor(() -> visibleTexts(main).contains("活动消息"));
        return main;
    }

    private static View row(View root, String text) {
        View view = findText(root, text);
        // Climbs until the parent is a RecyclerView, so the returned view is the whole row item
        // that takes the click.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void categoriesShowWithTheirNewestMessage() {
        List<String> texts = visibleTexts(messagesTab());
        // Relies on visibleTexts order: each category's newest title must come directly after the
        // category name.
        assertEquals(texts.indexOf("系统通知") + 1, texts.indexOf("新版本上线"));
        assertEquals(texts.indexOf("活动消息") + 1, texts.indexOf("年终冲刺活动"));
    }

    @Test
    public void aCategoryListsItsMessagesAndOneOpensItsDetail() {
        MainActivity main = messagesTab();
        row(main.getWindow().getDecorView(), "系统通知").performClick();
        Intent next = nextStarted();
        // 系统通知 is category 1, passed as the string extra id.
        assertEquals("1", next.getStringExtra("id"));
        MessageItemActivity messages = open(MessageItemActivity.class, next);
        View list = messages.getWindow().getDecorView();
        waitFor(() -> findText(list, "系统升级通知") != null);
        assertEquals("系统通知", ((TextView) messages.findViewById(R.id.tv_nav_title)).getText().toString());
        // An activity message must not appear under the system notices.
        assertNull(findText(list, "年终冲刺活动"));

        ((View) findText(list, "系统升级通知").getParent()).performClick();
        next = nextStarted();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        DetailActivity detail = open(DetailActivity.class, next);
        TextView content = (TextView) detail.findViewById(R.id.tv_detail_content);
        waitFor(() -> content.getText().toString().equals("12月5日凌晨系统升级，期间暂停服务两小时。"));
        // The detail title is the category name with -详情 appended.
        assertEquals("系统通知-详情", ((TextView) detail.findViewById(R.id.tv_nav_title)).getText().toString());
    }

    @Test
    public void orderRowOpensTheOrderMessages() {
        messagesTab().findViewById(R.id.ll_msg_order).performClick();
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
