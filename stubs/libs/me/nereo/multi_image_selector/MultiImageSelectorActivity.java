/*
 * Device stand-in for nereo's multi image selector (not served; no camera or gallery here): lists
 * the image files the device holds under its external storage, lets the user check up to the
 * count asked, and returns the default list's other entries (server URLs) plus the checked paths
 * under EXTRA_RESULT with RESULT_OK.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<String> result = new ArrayList<>();
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the count and the default list are read here: EXTRA_SHOW_CAMERA and
        // EXTRA_SELECT_MODE are ignored, so no camera entry is offered and MODE_SINGLE still
        // allows several picks, unlike the library, which honours both.
        final int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        List<String> defaults = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaults != null) {
            for (String path : defaults) {
                if (path != null && !path.isEmpty()) {
                    result.add(path);
                }
            }
        }
        // Images are found by walking the external storage folders for .jpg, .jpeg and .png names,
        // unlike the library, which reads them from the media store.
        findImages(Environment.getExternalStorageDirectory());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        layout.addView(empty);
        list.setEmptyView(empty);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final Button done = new Button(this);
        layout.addView(done);
        setContentView(layout);
        for (int i = 0; i < images.size(); i++) {
            list.setItemChecked(i, result.contains(images.get(i)));
        }
        done.setText("完成(" + result.size() + "/" + max + ")");
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (!list.isItemChecked(position)) {
                    result.remove(path);
                } else if (result.size() >= max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    result.add(path);
                }
                done.setText("完成(" + result.size() + "/" + max + ")");
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
                finish();
            }
        });
    }

    private void findImages(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file.getAbsolutePath());
            }
        }
    }
}
