/*
 * Tests the agent's own listing screen, MyHouseListActivity, opened with a tag extra after signing
 * in as uid 1 with role 2, and the edit and detail screens that its rows start. The helpers chain
 * the steps: mine opens the list, showRentals switches to the rental kind after the first load,
 * and openRow taps a row and returns the intent it started. The test then opens that intent itself
 * to carry on. Assertions check both the texts on screen and the rows of the server's houses and
 * rents tables, so they depend on that seeded data.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import demo.ImagePagerActivity;

public class MyHouseListActivityTest extends AppTestCase {

    /**
     * The tag extra picks which list the screen shows. Tests expecting saved listings pass 1 and
     * tests expecting published ones pass 2.
     */
    private MyHouseListActivity mine(int tag) {
        signIn("1", "2");
        return open(MyHouseListActivity.class, new Intent().putExtra("tag", tag));
    }

    /** Switches to rentals once the first load has landed, as a user sees the list before tapping. */
    static void showRentals(MyHouseListActivity list) {
        // Waits until the refresh indicator has stopped, so the rental tap comes after the initial
        // sale rows have loaded.
        waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.rl_house_refresh)).isRefreshing());
        list.findViewById(R.id.rb_house_check_2).performClick();
    }

    /** Taps the list row showing the text and returns the screen it starts. */
    private Intent openRow(MyHouseListActivity list, String text) {
        waitFor(() -> visibleTexts(list).contains(text));
        // findText may return a child of the row, so the loop climbs parents until it reaches the
        // view that carries the click listener.
        View row = findText(list.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return nextStarted();
    }

    @Test
    public void sourceFilterShowsOnlyTheChosenSourcesRows() {
        MyHouseListActivity list = mine(1);
        // Saved rows from both sources show up, while a title that belongs only to another list
        // must be absent.
        waitFor(() -> visibleTexts(list).contains("来源 : 网站"));
        assertTrue(visibleTexts(list).contains("来源 : APP"));
        assertFalse(visibleTexts(list).contains("青年宫小区"));

        list.findViewById(R.id.iv_nav_rights).performClick();
        // The source filter opens as a popup window, so the label is searched in the popup's
        // content view and not in the activity window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(pop, "APP").performClick();
        // Both conditions are needed, because the APP row is already visible before the
        // website-source rows are removed.
        waitFor(() -> visibleTexts(list).contains("西工区/王城花园") && !visibleTexts(list).contains("来源 : 网站"));

        list.findViewById(R.id.rb_caijihousr_fabu).performClick();
        // After switching kind, the test passes only once the empty-hint view is shown.
        waitFor(() -> list.findViewById(R.id.ll_hint).isShown());
    }

    @Test
    public void kindsTappedBeforeTheirRepliesShowOnlyTheLastKind() {
        MyHouseListActivity list = mine(1);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_house_list);
        waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.rl_house_refresh)).isRefreshing());
        // Both kind buttons are clicked before either reply arrives. Only the rental kind's row
        // may remain afterwards, so the earlier kind's reply must not add rows to the list.
        list.findViewById(R.id.rb_caijihousr_fabu).performClick();
        list.findViewById(R.id.rb_house_check_2).performClick();
        waitFor(() -> visibleTexts(list).contains("开元湖 精装三室 拎包入住"));
        // Counting after settle, and not straight after the wait, checks that no further rows get
        // appended once the expected row is shown.
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Adds eleven copies of house 1, each with a distinct address number. The first page must
        // stop at 10 rows and the next page must bring the total to 13, so 2 other saved sale rows
        // exist for this account.
        for (int i = 0; i < 11; i++) {
            JsonObject house = server.find("houses", "id", "1").deepCopy();
            house.addProperty("address_number", "60" + i);
            server.insert("houses", house);
        }
        MyHouseListActivity list = mine(1);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_house_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolling far past the end reaches the last row whatever the row height, which is what
        // asks for the next page.
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
    }

    @Test
    public void savedSaleListingOpensFilledAndIsPublishedFromTheForm() {
        Intent edit = openRow(mine(1), "涧西区/丽新花园");
        // The edit intent carries both the listing id and the tag as strings.
        assertEquals("1", edit.getStringExtra("id"));
        assertEquals("1", edit.getStringExtra("tag"));
        BaoBeiHouseActivity form = open(BaoBeiHouseActivity.class, edit);
        EditText price = (EditText) form.findViewById(R.id.tv_house_price);
        // The price reaching 95 shows that listing 1 has loaded from the server before the other
        // fields are checked.
        waitFor(() -> price.getText().toString().equals("95"));
        List<String> texts = visibleTexts(form);
        assertTrue(texts.contains("3室2厅1卫"));
        assertTrue(texts.contains("3号楼2单元501"));
        assertTrue(texts.contains("70年"));
        // For an existing listing, the form disables the name field and hides the type chooser.
        assertFalse(form.findViewById(R.id.tv_house_name).isEnabled());
        assertFalse(form.findViewById(R.id.ll_leixings).isShown());

        price.setText("90");
        form.findViewById(R.id.rb_finish02).performClick();
        form.findViewById(R.id.btn_publish_mai).performClick();
        waitFor(form::isFinishing);
        JsonObject house = server.find("houses", "id", "1");
        assertEquals("90", house.get("house_price").getAsString());
        assertEquals("4", house.get("status").getAsString());
        // The houses table still holds 4 rows, so publishing updated listing 1 in place instead of
        // adding a row.
        assertEquals(4, server.table("houses").size());
    }

    @Test
    public void savedRentalListingOpensFilledAndSavesInPlace() {
        MyHouseListActivity list = mine(1);
        showRentals(list);
        Intent edit = openRow(list, "涧西区/天津路小区");
        assertEquals("2", edit.getStringExtra("tag"));
        BaoBeiHouseActivity form = open(BaoBeiHouseActivity.class, edit);
        waitFor(() -> visibleTexts(form).contains("押一付三"));
        assertTrue(visibleTexts(form).contains("天津路 两室一厅"));
        // The checked button of rb_duweiw's own radio group must be rb_duweiw, so the form is
        // preselected from the stored rental.
        assertTrue(((RadioGroup) form.findViewById(R.id.rb_duweiw).getParent()).getCheckedRadioButtonId() == R.id.rb_duweiw);

        ((EditText) form.findViewById(R.id.tv_house_price)).setText("1600");
        form.findViewById(R.id.btn_publish_mai).performClick();
        waitFor(form::isFinishing);
        JsonObject rent = server.find("rents", "id", "1");
        assertEquals("1600", rent.get("house_price").getAsString());
        assertEquals("2", rent.get("private_toilet_status").getAsString());
        // The rents table still holds 2 rows, so saving updated rental 1 instead of inserting a
        // new one.
        assertEquals(2, server.table("rents").size());
    }

    @Test
    public void publishedSaleListingShowsItsDetailAndPhotos() {
        Intent detail = openRow(mine(2), "正大国际城 精装三室 南北通透");
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        HouseDetailActivity screen = open(HouseDetailActivity.class, detail);
        waitFor(() -> visibleTexts(screen).contains("186万"));
        List<String> texts = visibleTexts(screen);
        // The expected values agree with one another: 1,860,000 / 143 ≈ 13007 per square metre,
        // and 55.8 is 0.3 × 186.
        for (String text : new String[]{"3室2厅2卫", "143㎡", "浏览：13", "1/2", "满五唯一", "55.8万", "13007元/平米", "12/26层", "正大国际城  开元"}) {
            assertTrue(text, texts.contains(text));
        }
        // The stored visited_num must equal the 13 shown on screen.
        assertEquals("13", server.find("houses", "id", "3").get("visited_num").getAsString());

        screen.findViewById(R.id.iv_banner_img).performClick();
        Intent viewer = nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives absolute image URLs, built from the server address plus the stored
        // upload path.
        assertEquals(serverAddress() + "/uploads/1.jpg", viewer.getStringArrayExtra("image_urls")[0]);
    }

    @Test
    public void publishedRentalShowsItsDetailAndPhotos() {
        MyHouseListActivity list = mine(2);
        showRentals(list);
        Intent detail = openRow(list, "开元湖 精装三室 拎包入住");
        assertEquals(ZuFangInfoActivity.class.getName(), detail.getComponent().getClassName());
        ZuFangInfoActivity screen = open(ZuFangInfoActivity.class, detail);
        waitFor(() -> visibleTexts(screen).contains("2800元/月"));
        List<String> texts = visibleTexts(screen);
        for (String text : new String[]{"开元湖 精装三室 拎包入住", "3室2厅1卫", "押一付三", "整租", "拎包入住", "近地铁", "9(共18层)"}) {
            assertTrue(text, texts.contains(text));
        }
        assertEquals(8, ((GridView) screen.findViewById(R.id.gv_peitao)).getAdapter().getCount());

        screen.findViewById(R.id.iv_banner_img).performClick();
        assertEquals(ImagePagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
