/* Working replacement of the framework's ImageLoader: loads images off the UI thread, with a disk cache under FrameworkConfig.getRootPath(). */
package com.hualong.framework.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.hualong.framework.FrameworkApp;
import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.codec.NameEncoder;
import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.log.Log2;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private static final String TAG = "ImageLoader";

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void loadImage(String url, ImageLoadCallback callback) {
        loadImage(url, url, callback);
    }

    /**
     * Fetches fetchUrl, keeps it in the cache under a name made from url, and hands the image (or
     * null) with url to the callback on the main thread.
     */
    public static void loadImage(final String url, final String fetchUrl, final ImageLoadCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final BitmapDrawable drawable = load(url, fetchUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImageLoaded(drawable, url);
                    }
                });
            }
        });
    }

    private static BitmapDrawable load(String url, String fetchUrl) {
        try {
            if (url.startsWith("file:")) {
                // a picture on this device is read where it is, not fetched
                Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(url).getPath());
                return bitmap == null ? null : new BitmapDrawable(FrameworkApp.getInstance().getResources(), bitmap);
            }
            File file = new File(FrameworkConfig.getRootPath() + "/images", NameEncoder.encode(url));
            if (!file.exists()) {
                HttpResponse response = HttpUtil.get(fetchUrl);
                if (response == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    return null;
                }
                file.getParentFile().mkdirs();
                // written aside and renamed, so that a load of the same image meanwhile never reads half a file
                File part = new File(file.getPath() + "." + Thread.currentThread().getId());
                FileOutputStream out = new FileOutputStream(part);
                response.getEntity().writeTo(out);
                out.close();
                part.renameTo(file);
            }
            // decodeStream on an own stream: decodeFile hands a FileDescriptor to Robolectric's native runtime,
            // whose first setup of it aborts the JVM when the pool's threads reach it at once
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                // not an image: dropped, so that the next load fetches it again
                file.delete();
                return null;
            }
            return new BitmapDrawable(FrameworkApp.getInstance().getResources(), bitmap);
        } catch (Exception e) {
            Log2.error(TAG, e.getMessage(), e);
            return null;
        }
    }
}
