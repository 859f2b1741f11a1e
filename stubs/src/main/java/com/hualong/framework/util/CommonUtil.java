/* Working replacement of the framework's CommonUtil: string tests, the server text decoder and stream reading. */
package com.hualong.framework.util;

import java.io.IOException;
import java.io.InputStream;

public class CommonUtil {

    public static boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String decode(String s) {
        return StringUtil.decode(s);
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        return StreamUtils.toByteArray(in);
    }
}
