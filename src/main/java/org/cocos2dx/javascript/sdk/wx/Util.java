/*
 * Turns a bitmap into JPEG bytes at quality 90 for a WeChat thumbnail.
 */
package org.cocos2dx.javascript.sdk.wx;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    /**
     * JPEG keeps a 120x150 thumbnail well under WeChat's 64 KiB limit.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Recycling comes after compress, since a recycled bitmap can no longer be compressed;
        // with needRecycle true the caller must not use bmp again.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
