/* Working replacement of the framework's Log2: logging over android.util.Log. */
package com.hualong.framework.log;

import android.util.Log;

public class Log2 {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
