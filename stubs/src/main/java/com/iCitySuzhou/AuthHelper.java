/* Working replacement of the forum auth header builder: Base64 (no wrap, UTF-8) of auth + ":" + key, which the server replacement decodes. */
package com.iCitySuzhou;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AuthHelper {

    public static String buildAuth(String auth, String key) {
        return Base64.encodeToString((auth + ":" + key).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
