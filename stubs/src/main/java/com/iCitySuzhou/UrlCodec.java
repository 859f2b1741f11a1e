/* Working replacement of the request-path codec shared with the server: the plainest form, the path as it is. */
package com.iCitySuzhou;

public class UrlCodec {

    public static String encode(String path, String deviceId, String deviceInfo) {
        return path;
    }
}
