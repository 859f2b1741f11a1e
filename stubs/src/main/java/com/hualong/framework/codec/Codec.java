/* Working replacement of the framework's Codec: URL-encodes text for a query. */
package com.hualong.framework.codec;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Codec {

    public static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
