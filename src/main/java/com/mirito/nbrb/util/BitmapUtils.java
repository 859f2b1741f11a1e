/*
 * Scales and decodes bitmaps. The three scale methods each build a Matrix and copy the whole
 * source into a new filtered bitmap; they differ only in where the factor comes from. The two
 * decoders first make a bounds-only pass to read the image size, pick an inSampleSize, and then
 * decode again so the result takes less memory.
 */
package com.mirito.nbrb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StreamUtils;
import com.mirito.nbrb.MyApplication;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

  private static final String TAG = BitmapUtils.class.getSimpleName();

  /**
   * Divides the shorter side by its requested size and rounds. A 4000x3000 image asked for 800x600
   * is wider than tall, so the factor is round(3000/600) = 5. The factor stays 1 when both sides
   * already fit.
   */
  private static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    if (height > reqHeight || width > reqWidth) {
      if (width > height) {
        inSampleSize = Math.round((float) height / (float) reqHeight);
      } else {
        inSampleSize = Math.round((float) width / (float) reqWidth);
      }
    }
    return inSampleSize;
  }

  public static Bitmap scaleByDensity(Context context, Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    // density is the screen's dp-to-px factor, so on a density 2.0 screen a 100x50 bitmap becomes
    // 200x100.
    float scale = context.getResources().getDisplayMetrics().density;
    matrix.postScale(scale, scale);
    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    return resizeBmp;
  }

  public static Bitmap scaleByScaledDensity(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    // scaledDensity also folds in the user's font-size setting, so the factor here grows with
    // larger system text.
    float scale = MyApplication.getDisplayMetrics().scaledDensity;
    matrix.postScale(scale, scale);
    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    return resizeBmp;
  }

  public static Bitmap scaleBitmap(Bitmap bitmap, float scaleWidth, float scaleHeight) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    return resizeBmp;
  }

  public static Bitmap drawableToBitmap(final Drawable drawable) {
    // Only a BitmapDrawable works here; any other Drawable makes the cast throw
    // ClassCastException.
    return ((BitmapDrawable) drawable).getBitmap();
  }

  public static Bitmap decodeSampledStream(final InputStream is, final int reqWidth, final int reqHeight) {
    Bitmap bitmap = null;
    if (is != null) {
      try {
        // The stream is read fully into memory because the image is decoded twice, and a stream
        // can be read only once.
        byte[] data = StreamUtils.toByteArray(is);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // When both requested sizes are 0, no sample size is set and the second decode is at full
        // size.
        if (reqWidth != 0 || reqHeight != 0) {
          options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
      } catch (IOException e) {
        Log2.error(TAG, e.getMessage(), e);
      }
    }
    return bitmap;
  }

  public static Bitmap decodeSampledFile(String srcPath) {
    if (srcPath == null) {
      return null;
    } else {
      BitmapFactory.Options newOpts = new BitmapFactory.Options();
      // read only the bounds first
      newOpts.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(srcPath, newOpts);
      newOpts.inJustDecodeBounds = false;
      Log2.debug(TAG, "[Before Compress] Width:" + newOpts.outWidth + ",Height:" + newOpts.outHeight);
      // sample down so that the height comes to about 200px
      int scale = Math.round(newOpts.outHeight / 200f);
      // round(outHeight / 200): a 1000-pixel-tall image gives 5. One under 100 pixels tall rounds
      // to 0 and is clamped to 1, which means no sampling.
      if (scale <= 0)
        scale = 1;
      newOpts.inSampleSize = scale;
      Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
      // a missing, unreadable or non-image file decodes to null
      if (bitmap != null)
        Log2.debug(TAG, "[After Compress] Width:" + bitmap.getWidth() + ",Height:" + bitmap.getHeight());
      return bitmap;
    }
  }
}
