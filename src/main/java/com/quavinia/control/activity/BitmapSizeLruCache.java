/*
 * LruCache whose entry size is the bitmap's byte count, so the capacity given to the constructor
 * is a byte budget and eviction starts once stored pixels exceed it.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapSizeLruCache extends LruCache<String, Bitmap> {
    BitmapSizeLruCache(BitmapCache owner, int maxMemory) {
        super(maxMemory);
        this.owner = owner;
    }

    final BitmapCache owner;

    protected int sizeOfBitmap(String key, Bitmap value) {
        // 图片所占内存大小
        int size = value.getByteCount();
        return size;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }
}
