/*
 * Stand-in for the full-screen image viewer the app starts (package demo, not served): pages
 * through the "image_urls" (a String[] or an ArrayList of String) from "image_index".
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * onCreate takes the urls from a String[] extra, else an ArrayList extra, else none, shows each in
 * a black ViewPager page loaded by Glide, and opens at image_index; tapping an image finishes the
 * activity.
 */
public class ImagePagerActivity extends Activity {

    protected List<String> urls;
    protected ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] array = getIntent().getStringArrayExtra("image_urls");
        ArrayList<String> list = getIntent().getStringArrayListExtra("image_urls");
        urls = array != null ? Arrays.asList(array) : list != null ? list : new ArrayList<String>();
        pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setOnClickListener(v -> finish());
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
        setContentView(pager);
    }

}
