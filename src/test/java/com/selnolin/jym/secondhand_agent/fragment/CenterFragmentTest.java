/*
 * Checks two entries of the main screen's centre tab for user 1 with role 2. The collect entry
 * asks for camera and storage permissions and opens BaoBeiHouseActivity only after they are
 * granted. The listings entry opens MyHouseListActivity. Permission prompts are answered by
 * feeding a result back to the main activity through Robolectric's shadow, which answer() does
 * after checking what was asked.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.selnolin.jym.secondhand_agent.AppTestCase;
import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.BaoBeiHouseActivity;
import com.selnolin.jym.secondhand_agent.activity.MyHouseListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CenterFragmentTest extends AppTestCase {

    /**
     * The three permissions the collect entry must request, in the order the request intent has to
     * list them.
     */
    private static final String[] NEEDED = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity meTab() {
        signIn("1", "2");
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_center).performClick();
        return main;
    }

    /** Answers the system's permission request as the user would. */
    private static void answer(MainActivity main, int result) {
        // The permission request shows up as a started intent; its names extra must equal NEEDED,
        // and the reply gives the same result for all three.
        Intent asked = nextStarted();
        assertArrayEquals(NEEDED, asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", NEEDED)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result, result}));
    }

    @Test
    public void collectEntryOpensTheFormOnlyOnceCameraAndStorageAreGranted() {
        MainActivity main = meTab();
        View collect = main.findViewById(R.id.tv_center_gather);
        collect.performClick();
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("没有相机和存储权限，无法采集房源", latestToast());

        // With a rationale due for the camera, the second tap shows an explanation dialog first,
        // and confirming it leads to the request.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        collect.performClick();
        clickInDialog("确定");
        // The grant is also recorded on the application, so a later check of the current
        // permission state agrees with the reply.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NEEDED);
        answer(main, PackageManager.PERMISSION_GRANTED);
        Intent form = nextStarted();
        assertEquals(BaoBeiHouseActivity.class.getName(), form.getComponent().getClassName());
        // A new listing is opened with no id extra.
        assertEquals(null, form.getStringExtra("id"));
    }

    @Test
    public void myListingsEntryOpensTheWaitingTab() {
        MainActivity main = meTab();
        main.findViewById(R.id.tv_center_house).performClick();
        Intent list = nextStarted();
        assertEquals(MyHouseListActivity.class.getName(), list.getComponent().getClassName());
        // The tag extra must be 1; the default 0 would mean it was not passed.
        assertEquals(1, list.getIntExtra("tag", 0));
    }
}
