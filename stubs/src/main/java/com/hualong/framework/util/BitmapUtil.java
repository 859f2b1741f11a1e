/* Working replacement of the framework's BitmapUtil: saves a bitmap in the app's storage folder. */
package com.hualong.framework.util;

import android.graphics.Bitmap;

import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.log.Log2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    /**
     * Saves the bitmap as a PNG named name under FrameworkConfig.getRootPath(); its path, or null
     * when it could not be written.
     */
    public static String save(Bitmap bitmap, String name) {
        File file = new File(FrameworkConfig.getRootPath(), name);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getPath();
        } catch (IOException e) {
            Log2.error(TAG, e.getMessage(), e);
            return null;
        }
    }
}
