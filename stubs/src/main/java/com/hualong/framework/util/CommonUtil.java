/* Working replacement of the framework's CommonUtil: string tests, the server text decoder and stream reading. */
package com.hualong.framework.util;

import java.io.IOException;
import java.io.InputStream;

public class CommonUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * The server sends plain text, so the text is returned as it is (null stays null).
     */
    public static String decode(String s) {
        return s;
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        return StreamUtils.toByteArray(in);
    }
}
