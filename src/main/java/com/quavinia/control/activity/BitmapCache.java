/*
 * Keeps one process-wide LruCache of decoded bitmaps keyed by string, plus static helpers that
 * decode an image file downscaled to a requested width. getInstance creates the single instance on
 * first call, and building that instance is what creates the static cache the get and put methods
 * use.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

public class BitmapCache {

    private static LruCache<String, Bitmap> cache;
    private static BitmapCache instance;

    /**
     * 私有的构造方法
     */
    private BitmapCache() {
        // maxMemory returns a long, so it is clamped to Integer.MAX_VALUE before the cast; with a
        // 256 MB heap the budget is 268435456 / 8 = 33554432 bytes, counted by bitmap byte size.
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        cache = new BitmapSizeLruCache(this, maxMemory / 8);
    }

    /**
     * 计算图片的inSampleSize，用于对图片进行缩放
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
            int reqWidth) {
        // Raw width of image
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The sample size only shrinks the image and is never below 1: width 450 against reqWidth
        // 300 gives round(1.5) = 2, 1000 against 300 gives 3, and 250 against 300 stays 1.
        if (width > reqWidth) {

            // Scale by the rounded ratio of the raw width to the requested width.
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }

        return inSampleSize;
    }

    /**
     * 对图片进行缩放
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image bounds into options so the sample size can be
        // computed; inJustDecodeBounds must be reset before the second pass or no bitmap is
        // returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 获取BitmapCache实例
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * 根据key从cache中取图片
     */
    public Bitmap getCachedBitmap(String key) {
        return cache.get(key);
    }

    /**
     * 将图片cache于LruCache中
     */
    public void putCachedBitmap(String key, Bitmap bitmap) {
        // 检查key、bitmap和cache中是否已经存在该bitmap
        if (key != null && bitmap != null && getCachedBitmap(key) == null) {
            // An entry that already exists for the key is kept, not replaced.
            cache.put(key, bitmap);
        }
    }
}
