/* Working replacement of the framework's StringUtil: string tests, cleaning, the server text decoder and stream reading. */
package com.hualong.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringUtil {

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

    /**
     * The text without any whitespace.
     */
    public static String clean(String s) {
        return s.replaceAll("\\s", "");
    }

    /**
     * The whole stream as UTF-8 text; the stream is closed.
     */
    public static String readStream(InputStream in) throws IOException {
        return new String(StreamUtils.toByteArray(in), StandardCharsets.UTF_8);
    }
}
