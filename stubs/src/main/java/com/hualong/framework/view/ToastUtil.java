/* Working replacement of the framework's ToastUtil: short toasts. */
package com.hualong.framework.view;

import android.content.Context;
import android.widget.Toast;

import com.hualong.framework.FrameworkApp;

public class ToastUtil {

    public static void show(String text) {
        show(FrameworkApp.getInstance(), text);
    }

    public static void show(int resId) {
        show(FrameworkApp.getInstance().getString(resId));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
