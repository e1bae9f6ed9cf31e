/*
 * Covers the customer detail screen and the two screens it opens for results: adding a follow-up
 * record and moving the customer to a later state. openDetail signs in and waits for the
 * customer's name, so every check starts on a loaded screen. storedPhoto and pickPhoto place a
 * picture on external storage and choose it through the image selector, whose result is handed
 * back to whichever screen asked. After a child screen finishes, its result is handed to the
 * detail screen, which then has to show the new data.
 */
package com.selnolin.jym.secondhand_agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.utils.BitmapHelper;
import com.selnolin.jym.secondhand_agent.view.MyGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import apiserver.ApiServer;
import demo.ImagePagerActivity;
import io.github.lijunguan.imgselector.ImageSelectorActivity;

public class KuHuDetailActivityTest extends AppTestCase {

    /**
     * Replaced on each openDetail call; a test can open a second customer and keep using this
     * field.
     */
    private KuHuDetailActivity detail;

    /**
     * The id extra is the customer's order id; the wait ends once the customer's name is on
     * screen.
     */
    private void openDetail(String orderid, String name) {
        signIn("1", "2");
        detail = open(KuHuDetailActivity.class, new Intent().putExtra("id", orderid));
        waitFor(() -> visibleTexts(detail).contains(name));
    }

    private View shown(String text) {
        return findText(detail.getWindow().getDecorView(), text);
    }

    @Test
    public void showsTheProgressHistoryPhotosAndContacts() {
        openDetail("7", "赵敏");
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.contains("备注 : 全款购房"));
        assertTrue(texts.contains("分配权证人 : 孙权证    13700000001"));
        assertTrue(texts.contains("房主 : 吴刚"));
        assertTrue(shown("房款").isSelected());
        assertFalse(shown("权益完善").isSelected());
        // History runs oldest first: the contract entry comes before the payment follow-up.
        assertTrue(texts.indexOf("已签合同") < texts.indexOf("跟进状态 : 交房款"));

        MyGridView photos = detail.findViewById(R.id.lv_genjin_history).findViewById(R.id.lv_gird_tupian);
        assertEquals(1, photos.getAdapter().getCount());
        // The photo grid's first cell opens the pager viewer with the full address of the stored
        // upload.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.kuhu_tupian).performClick();
        Intent viewer = nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the server's base address plus the upload path, here upload 6.
        assertEquals(serverAddress() + "/uploads/6.jpg", viewer.getStringArrayExtra("image_urls")[0]);

        detail.findViewById(R.id.ll_kehu_detail_tel1).performClick();
        // Both the customer row and the warrant contact row ask first, and only the dialog's call
        // button starts the dial intent.
        clickInDialog("呼叫");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000007", dial.getDataString());
        detail.findViewById(R.id.ll_kehu_mome).performClick();
        clickInDialog("呼叫");
        assertEquals("tel:13700000001", nextStarted().getDataString());

        openDetail("3", "李娜");
        // Customer 3 has no phone row, warrant contact or history, so these sections stay hidden.
        assertFalse(detail.findViewById(R.id.ll_kehu_detail_tel).isShown());
        assertFalse(detail.findViewById(R.id.ll_kehu_warrent).isShown());
        assertFalse(detail.findViewById(R.id.lv_genjin_history).isShown());
    }

    /** Keeps a picture where the picker finds it and grants the picker's rights; returns it. */
    private static File storedPhoto() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/room.png");
        photo.getParentFile().mkdirs();
        // Replacing an existing copy keeps a second call from failing with
        // FileAlreadyExistsException.
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/icon_phone.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The selector needs camera and storage rights; granting them up front keeps permission
        // prompts out of the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return photo;
    }

    /** Picks the stored picture through the upload tile that leads the screen's photo list. */
    private static void pickPhoto(Activity screen, RecyclerView photos) {
        // The list must be laid out before its first tile can be tapped.
        waitFor(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).findViewById(R.id.iv_item_apply_img).performClick();
        Intent pick = nextStarted();
        ImageSelectorActivity picker = open(ImageSelectorActivity.class, pick);
        // The selector's grid sits somewhere in its view tree, so findGrid searches it; position 0
        // is the stored picture.
        findGrid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        findText(picker.getWindow().getDecorView(), "完成(1/6)").performClick();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // One chosen picture plus the leading upload tile gives two items.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
    }

    @Test
    public void addsAFollowUpWithAPhotoAndReloads() throws Exception {
        storedPhoto();
        openDetail("2", "王芳");
        detail.findViewById(R.id.tv_add_jilu).performClick();
        Intent started = nextStarted();
        KeHuAddStateActivity add = open(KeHuAddStateActivity.class, started);
        assertTrue(visibleTexts(add).contains("13900000002"));
        // Waits for customer 2's follow_time on the server to change from the value it started
        // with.
        waitFor(() -> !ApiServer.text(server.find("customers", "id", "2"), "follow_time").startsWith("2026-12-10"));

        add.findViewById(R.id.btn_add_state).performClick();
        // A follow-up without content is refused before anything is sent.
        assertEquals("请输入跟进内容", latestToast());
        // This follow-up type is stored as follow_type 2.
        add.findViewById(R.id.rb_add_yue).performClick();
        ((EditText) add.findViewById(R.id.et_add_memo)).setText("约了周日再看一套");
        pickPhoto(add, add.findViewById(R.id.lv_add_list));

        add.findViewById(R.id.btn_add_state).performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject record = server.find("follow_records", "content", "约了周日再看一套");
        assertEquals("2", ApiServer.text(record, "follow_type"));
        JsonArray smeta = record.getAsJsonArray("smeta");
        assertEquals(1, smeta.size());
        String url = ApiServer.text(smeta.get(0).getAsJsonObject(), "url");
        // The photo id is the number before .jpg in the URL, e.g. a URL ending in /uploads/6.jpg
        // gives id 6, and that photos row must hold data.
        assertTrue(ApiServer.text(server.find("photos", "id", url.replaceAll(".*/(\\d+)\\.jpg", "$1")), "data").length() > 0);

        // Handing the result to the detail screen makes it reload, so the new record shows up.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> visibleTexts(detail).contains("约了周日再看一套"));
    }

    /**
     * Depth-first search returning the first GridView in child order, or null.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void changesTheStateToTheNextStepWithItsFields() {
        openDetail("3", "李娜");
        assertTrue(shown("已带看").isSelected());
        detail.findViewById(R.id.tv_changge_state).performClick();
        Intent started = nextStarted();
        // Customer 3 is at status 3, and the change screen gets that status so it can limit the
        // steps.
        assertEquals(3, started.getIntExtra("status", 0));
        KeHuCStateActivity change = open(KeHuCStateActivity.class, started);
        GridView steps = change.findViewById(R.id.lv_gird_state);
        // Step 3 may not be chosen from this status and is refused; step 2 is accepted and shows
        // the price fields.
        steps.performItemClick(null, 3, 3);
        assertEquals("不能修改此状态", latestToast());
        change.findViewById(R.id.btn_continue_tuijian).performClick();
        assertEquals("请选择跟进状态", latestToast());
        steps.performItemClick(null, 2, 2);
        assertTrue(change.findViewById(R.id.ll_edit_price).isShown());
        change.findViewById(R.id.btn_continue_tuijian).performClick();
        // Fields are checked in order: house number first, then the price.
        assertEquals("请输入房源编号", latestToast());
        ((EditText) change.findViewById(R.id.et_edit_num)).setText("H2003");
        change.findViewById(R.id.btn_continue_tuijian).performClick();
        assertEquals("请输入合同成交价格", latestToast());
        EditText price = change.findViewById(R.id.et_edit_price);
        price.setText("88.888");
        // The price field keeps at most two decimals, so 88.888 becomes 88.88.
        assertEquals("88.88", price.getText().toString());
        change.findViewById(R.id.rb_edit_pay2).performClick();
        change.findViewById(R.id.btn_continue_tuijian).performClick();
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        JsonObject customer = server.find("customers", "id", "3");
        // Step 2 from status 3 stores status 4, along with the typed number, price and payment
        // choice.
        assertEquals("4", ApiServer.text(customer, "status"));
        assertEquals("H2003", ApiServer.text(customer, "house_number"));
        assertEquals("88.88", ApiServer.text(customer, "total_amount"));
        assertEquals("2", ApiServer.text(customer, "pay_type"));
        assertEquals("1", ApiServer.text(customer, "store_news"));
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> shown("已定房").isSelected());
        assertTrue(visibleTexts(detail).contains("跟进状态 : 已定房"));
    }

    @Test
    public void aStateChangeThatFailedIsSentAgainWithItsPhotoOnce() throws Exception {
        File photo = storedPhoto();
        openDetail("4", "刘洋");
        detail.findViewById(R.id.tv_changge_state).performClick();
        KeHuCStateActivity change = open(KeHuCStateActivity.class, nextStarted());
        ((GridView) change.findViewById(R.id.lv_gird_state)).performItemClick(null, 3, 3);
        pickPhoto(change, change.findViewById(R.id.lv_xieyi_list));
        JsonObject customer = server.find("customers", "id", "4");
        // Changing the stored customer's orderid to 0 makes the server reject the submit; putting
        // 4 back lets the retry through.
        customer.addProperty("orderid", "0");
        change.findViewById(R.id.btn_continue_tuijian).performClick();
        assertEquals("客户不存在", latestToast());
        customer.addProperty("orderid", "4");
        change.findViewById(R.id.btn_continue_tuijian).performClick();
        waitFor(change::isFinishing);

        JsonArray smeta = server.select("follow_records", r -> "4".equals(ApiServer.text(r, "orderid"))
                && "5".equals(ApiServer.text(r, "status"))).get(0).getAsJsonArray("smeta");
        // The retry must carry one photo, not a second copy left from the failed attempt.
        assertEquals(1, smeta.size());
        String url = ApiServer.text(smeta.get(0).getAsJsonObject(), "url");
        // The stored data must equal the picture after the same BitmapHelper scaling and Base64
        // encoding.
        assertEquals(BitmapHelper.bitmap2Base64(BitmapHelper.getImage(photo.getPath(), 100)),
                ApiServer.text(server.find("photos", "id", url.replaceAll(".*/(\\d+)\\.jpg", "$1")), "data"));
    }
}
