package com.selnolin.jym.secondhand_agent.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image caches (the settings screen's cache row).
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /** The disk cache's size as "12.34K", "1.50M" or "1.02G" (empty: "0.00K"). */
    public String getCacheSize(Context context) {
        double size = folderSize(Glide.getPhotoCacheDir(context)) / 1024.0;
        String unit = "K";
        for (String next : new String[]{"M", "G"}) {
            if (size < 1024) {
                break;
            }
            size /= 1024;
            unit = next;
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + unit;
    }

    /** Clears the memory cache at once and the disk cache on a worker thread (Glide asks that). */
    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    private long folderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += folderSize(f);
        }
        return size;
    }
}
