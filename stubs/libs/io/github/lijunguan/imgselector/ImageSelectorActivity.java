/*
 * Part of the imgselector stand-in (see ImageSelector): a grid of the image files under the
 * device's external storage, newest first; taps choose up to "max" of them, "完成" returns the
 * chosen paths.
 */
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * onCreate walks external storage recursively, skipping dot-directories and keeping .jpg, .jpeg,
 * .png and .webp names in any letter case, sorts the files newest first, and shows them in a grid
 * of square cells under a title bar. A tap toggles a path in selected, refusing with a toast once
 * max are held; each tap redraws the grid and the done counter. Done returns selected under
 * SELECTED_RESULT with RESULT_OK.
 */
public class ImageSelectorActivity extends Activity {

    private final ArrayList<String> selected = new ArrayList<>();
    private TextView done;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("max", 9);
        final int columns = getIntent().getIntExtra("columns", 3);
        final List<File> images = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), images);
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(getIntent().getIntExtra("color", Color.DKGRAY));
        TextView title = bar(images.isEmpty() ? "没有图片" : "选择图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        done = bar("");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECTED_RESULT, selected));
            finish();
        });
        bar.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar);

        final int side = getResources().getDisplayMetrics().widthPixels / columns;
        final GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        grid.setAdapter(new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(getContext());
                cell.setLayoutParams(new GridView.LayoutParams(side, side));
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(ImageSelectorActivity.this).load(images.get(position)).into(image);
                cell.addView(image);
                if (selected.contains(images.get(position).getPath())) {
                    TextView mark = bar("✓");
                    mark.setBackgroundColor(0x882A7BE4);
                    cell.addView(mark, new FrameLayout.LayoutParams(side, side));
                }
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position).getPath();
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < max) {
                selected.add(path);
            } else {
                Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            }
            ((ArrayAdapter<?>) grid.getAdapter()).notifyDataSetChanged();
            count();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        count();
    }

    private void count() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private TextView bar(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void collect(File dir, List<File> images) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && !name.startsWith(".")) {
                collect(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                images.add(file);
            }
        }
    }
}
