/*
 * Exercises the house listing form for sales and rentals, from its first screen to the rows the
 * server stores and the list screens that show them. The static helpers are shared with other
 * tests: newForm signs in and waits for the form's loading dialogs to close, pick and type set
 * fields, and answer fakes a child screen's reply. chooseCommunity10 and fillRest together fill
 * every field the checks need, so tests then change one field at a time. Photo and camera steps
 * run through Robolectric's shadows for permissions, popups and started activities.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class BaoBeiHouseActivityTest extends AppTestCase {

    /** A new listing's form, once its option lists have come. */
    static BaoBeiHouseActivity newForm() {
        // The form needs a signed-in user, so every test that builds one through here signs in
        // first.
        signIn("1", "2");
        BaoBeiHouseActivity form = open(BaoBeiHouseActivity.class, new Intent());
        // The form shows dialogs while its option lists load; filling before all of them close
        // would race those loads.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return form;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the picker row and confirms the popup's wheels at these positions. */
    static void pick(Activity screen, int rowId, int... positions) {
        screen.findViewById(rowId).performClick();
        // The picker row opens a popup window rather than an activity, so its wheels are reached
        // through the application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Positions go to the wheels in order; passing fewer positions leaves the later wheels
        // untouched, as the single-wheel pickers do.
        int[] wheels = {R.id.np_wheel_1, R.id.np_wheel_2, R.id.np_wheel_3};
        for (int i = 0; i < positions.length; i++) {
            ((NumberPicker) popup.findViewById(wheels[i])).setValue(positions[i]);
        }
        // Only the sure button writes the wheel values back to the form's row.
        popup.findViewById(R.id.tv_pop_sure).performClick();
    }

    /** Taps the row that starts a screen for a result and hands that screen's answer back. */
    static void answer(Activity screen, int rowId, Intent result) {
        screen.findViewById(rowId).performClick();
        // The started screen never runs here; its intent is answered directly with RESULT_OK and
        // the given extras, as if it had returned them.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    /**
     * Community 10 in area 5, plus the given building block with unit 2 and number 1202; block 8
     * at this address is already on record, as the duplicate test shows.
     */
    static void chooseCommunity10(Activity form, String block) {
        answer(form, R.id.ll_publish_quname, new Intent().putExtra("id", "10").putExtra("name", "正大国际城")
                .putExtra("area_id", "5").putExtra("area_name", "洛龙区"));
        answer(form, R.id.ll_publish_idlou, new Intent().putExtra("address_block", block)
                .putExtra("address_unit", "2").putExtra("address_number", "1202"));
    }

    /** Layout 3室2厅1卫 and the typed fields the checks ask for. */
    static void fillRest(Activity form) {
        // Wheel positions 2, 2 and 0 give three rooms, two halls and one bathroom, which the
        // server stores as room_num 3.
        pick(form, R.id.ll_publish_hu, 2, 2, 0);
        type(form, R.id.tv_house_price, "200");
        type(form, R.id.tv_publish_mianji, "150");
        type(form, R.id.house_flow_new, "10");
        type(form, R.id.house_flow_all, "26");
        type(form, R.id.tv_house_name, "周先生");
        type(form, R.id.tv_house_tel, "13900000009");
    }

    /**
     * Depth-first search returning the first ListView in child order, or null when none is found.
     */
    static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) root).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void publishedSaleListingIsStoredWithItsPhotoAndListed() throws Exception {
        BaoBeiHouseActivity form = newForm();

        // Unlike the shortcut helpers, this test runs the real community search and building
        // screens and relays their actual result codes and intents.
        form.findViewById(R.id.ll_publish_quname).performClick();
        Intent search = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SearchCommunityActivity.class.getName(), search.getComponent().getClassName());
        SearchCommunityActivity communities = open(SearchCommunityActivity.class, search);
        waitFor(() -> visibleTexts(communities).contains("凯旋名门"));
        type(communities, R.id.et_title_search, "正大");
        // Typing a filter must both bring up the match and drop the other community before a row
        // is tapped.
        waitFor(() -> visibleTexts(communities).contains("正大国际城") && !visibleTexts(communities).contains("凯旋名门"));
        ((View) findText(communities.getWindow().getDecorView(), "正大国际城").getParent()).performClick();
        shadowOf(form).receiveResult(search, shadowOf(communities).getResultCode(), shadowOf(communities).getResultIntent());

        form.findViewById(R.id.ll_publish_idlou).performClick();
        Intent building = shadowOf(form).getNextStartedActivityForResult().intent;
        FangYuanActivity fangYuan = open(FangYuanActivity.class, building);
        type(fangYuan, R.id.et_fangyuan_block, "9");
        type(fangYuan, R.id.et_fangyuan_unit, "1");
        type(fangYuan, R.id.et_fangyuan_number, "301");
        fangYuan.findViewById(R.id.btn_fangyuan).performClick();
        shadowOf(form).receiveResult(building, shadowOf(fangYuan).getResultCode(), shadowOf(fangYuan).getResultIntent());

        fillRest(form);
        pick(form, R.id.ll_publish_face, 0);
        pick(form, R.id.ll_publish_chanquan, 2);
        type(form, R.id.et_house_title, "正大国际城 三室");
        assertEquals("洛龙区", ((TextView) form.findViewById(R.id.tv_publish_area)).getText().toString());
        // The building screen's three fields are joined into one label: block 9, unit 1 and number
        // 301 show as 9号楼1单元301.
        assertEquals("9号楼1单元301", ((TextView) form.findViewById(R.id.tv_publish_idlou)).getText().toString());

        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/house.png");
        picture.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/pic_tu.png"), picture.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GridView grid = (GridView) form.findViewById(R.id.griview_maifang);
        // Position 0 of the photo grid is the add-photo cell; with CAMERA already granted, it goes
        // straight to the image picker.
        grid.performItemClick(null, 0, 0);
        Intent pickImages = shadowOf(form).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, pickImages);
        ListView images = listIn(picker.getWindow().getDecorView());
        images.performItemClick(null, 0, 0);
        findText(picker.getWindow().getDecorView(), "完成(1/9)").performClick();
        shadowOf(form).receiveResult(pickImages, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One picture was chosen, so a count of two means the grid holds that picture plus the add
        // cell.
        assertEquals(2, grid.getAdapter().getCount());

        // This choice changes the submit button's label, and the stored status becomes 4.
        form.findViewById(R.id.rb_finish02).performClick();
        assertEquals("确定发布", ((TextView) form.findViewById(R.id.btn_publish_mai)).getText().toString());
        form.findViewById(R.id.btn_publish_mai).performClick();
        waitFor(form::isFinishing);

        JsonObject house = server.find("houses", "address_number", "301");
        assertEquals("10", house.get("community_id").getAsString());
        assertEquals("4", house.get("status").getAsString());
        assertEquals("3", house.get("room_num").getAsString());
        // The third position of the property-right wheel is stored as house_right 70.
        assertEquals("70", house.get("house_right").getAsString());
        assertEquals(1, house.getAsJsonArray("photos").size());
        // The uploaded photo's data must be present and non-empty in the photos table.
        assertFalse(server.table("photos").get(0).getAsJsonObject().get("data").getAsString().isEmpty());

        // Tag 2 opens the list screen on the sale listings, where the new title has to appear.
        MyHouseListActivity list = open(MyHouseListActivity.class, new Intent().putExtra("tag", 2));
        waitFor(() -> visibleTexts(list).contains("正大国际城 三室"));
    }

    /** Taps the add-photo cell and answers the camera request as the user would. */
    private static void denyCamera(BaoBeiHouseActivity form) {
        ((GridView) form.findViewById(R.id.griview_maifang)).performItemClick(null, 0, 0);
        // Without the permission, the grid tap starts Android's permission request intent rather
        // than the picker.
        Intent asked = nextStarted();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, names);
        // Answering that intent with the names and a denied result is how Robolectric hands a
        // permission outcome back to the activity.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void deniedCameraExplainsItselfAndOpensNoPicker() {
        BaoBeiHouseActivity form = newForm();
        // With a rationale due, the denial toast names the permission; without one, a second
        // message for the never-ask-again case is shown.
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        denyCamera(form);
        assertEquals("拒绝了权限android.permission.CAMERA", latestToast());
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        denyCamera(form);
        assertEquals("这个权限android.permission.CAMERA勾选了不在提示，要像用户解释为什么需要这权限", latestToast());
        // Neither denial may start any screen, so no image picker opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void formIsRefusedAtItsFirstMissingOrWrongField() {
        BaoBeiHouseActivity form = newForm();
        View submit = form.findViewById(R.id.btn_publish_mai);
        submit.performClick();
        assertEquals("请选择小区", latestToast());
        // Each submit stops at the first failing check, so filling one more field moves the
        // refusal on to the next message.
        chooseCommunity10(form, "9");
        submit.performClick();
        assertEquals("请输入售价", latestToast());
        fillRest(form);
        // A seven-digit number is refused as an owner phone.
        type(form, R.id.tv_house_tel, "1390000");
        submit.performClick();
        assertEquals("请输入正确的房主电话", latestToast());
        // 037112345678 is refused, while 037912345678 passes the phone check, since the next
        // submit moves on to the floor message.
        type(form, R.id.tv_house_tel, "037112345678");
        submit.performClick();
        assertEquals("请输入正确的房主电话", latestToast());
        type(form, R.id.tv_house_tel, "037912345678");
        // Clearing the total-floor field trips the floor check even though the current floor is
        // filled.
        type(form, R.id.house_flow_all, "");
        submit.performClick();
        assertEquals("请完善楼层信息", latestToast());
        assertFalse(form.isFinishing());
        // Four listings are on record before the test and none of the refused submits adds one.
        assertEquals(4, server.table("houses").size());
    }

    @Test
    public void duplicateAddressIsStoredOnlyAfterTheUserConfirms() {
        BaoBeiHouseActivity form = newForm();
        // Block 8 in community 10 matches an existing listing, so submitting asks for
        // confirmation.
        chooseCommunity10(form, "8");
        fillRest(form);
        form.findViewById(R.id.btn_publish_mai).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定提交重复房源?") != null);
        // Cancelling stores nothing and leaves the count at four.
        clickInDialog("取消");
        assertEquals(4, server.table("houses").size());

        form.findViewById(R.id.btn_publish_mai).performClick();
        // The second dialog is the latest one, so this waits for it to be showing before tapping
        // confirm.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定提交重复房源?") != null);
        clickInDialog("确定");
        waitFor(form::isFinishing);
        List<JsonObject> same = server.select("houses", h -> h.get("community_id").getAsString().equals("10")
                && h.get("address_block").getAsString().equals("8"));
        // After confirming, two listings share the address; the second match has status 1.
        assertEquals(2, same.size());
        assertEquals("1", same.get(1).get("status").getAsString());
    }

    @Test
    public void rentalListingNeedsItsPaymentAndKeepsItsLabels() {
        BaoBeiHouseActivity form = newForm();
        form.findViewById(R.id.rb_zufang).performClick();
        // Switching to rental reveals the rent payment row, which the sale form does not check.
        assertTrue(form.findViewById(R.id.tv_zufang_zufu).isShown());
        chooseCommunity10(form, "9");
        fillRest(form);
        form.findViewById(R.id.btn_publish_mai).performClick();
        assertEquals("请选择房租支付方式", latestToast());

        // Payment wheel position 1 is stored as payment_type_id 5.
        pick(form, R.id.tv_zufang_zufu, 1);
        form.findViewById(R.id.tv_house_biaoqian).performClick();
        Dialog labels = ShadowDialog.getLatestDialog();
        ListView list = (ListView) labels.findViewById(R.id.list_pt);
        // Label rows 1 and 3 are ticked; the confirm button joins their names with a comma and
        // sends their ids 12 and 14 as a JSON array.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 3, 3);
        labels.findViewById(R.id.tv_popuquok).performClick();
        assertEquals("近地铁,家电齐全", ((TextView) form.findViewById(R.id.tv_house_biaoqian)).getText().toString());
        // This balcony choice is stored as balcony_status 2.
        form.findViewById(R.id.rb_yangtaiw).performClick();
        form.findViewById(R.id.btn_publish_mai).performClick();
        waitFor(form::isFinishing);

        JsonObject rent = server.find("rents", "address_block", "9");
        assertEquals("5", rent.get("payment_type_id").getAsString());
        assertEquals("[\"12\",\"14\"]", rent.get("label_ids").toString());
        assertEquals("2", rent.get("balcony_status").getAsString());
        assertEquals("2", rent.get("gather_status").getAsString());

        MyHouseListActivity mine = open(MyHouseListActivity.class, new Intent().putExtra("tag", 1));
        MyHouseListActivityTest.showRentals(mine);
        // The rental row shows the area and community chosen earlier, joined with a slash.
        waitFor(() -> visibleTexts(mine).contains("洛龙区/正大国际城"));
    }
}
