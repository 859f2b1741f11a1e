/* Working replacement of the framework's HttpUtil: HTTP over HttpURLConnection, answered as httpcore responses. */
package com.hualong.framework.http;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StreamUtils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    private static final String TAG = "HttpUtil";

    private static final int TIMEOUT = 15000;

    /**
     * GET; the body as UTF-8 text, or null when no response arrives or the status is not 200.
     */
    public static String getString(String url) {
        HttpResponse response = get(url);
        if (response == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            return null;
        }
        try {
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            Log2.error(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * GET; the response with its status and body, or null when no response arrives.
     */
    public static HttpResponse get(String url) {
        return execute("GET", url, null, null);
    }

    /**
     * POST of body with the given headers; the response, or null when no response arrives.
     */
    public static HttpResponse post(String url, Header[] headers, HttpEntity body) throws UnsupportedEncodingException {
        return execute("POST", url, headers, body);
    }

    private static HttpResponse execute(String method, String url, Header[] headers, HttpEntity body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Header header : headers) {
                    connection.setRequestProperty(header.getName(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                body.writeTo(out);
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] data = in == null ? new byte[0] : StreamUtils.toByteArray(in);
            BasicHttpResponse response = new BasicHttpResponse(
                    new BasicStatusLine(HttpVersion.HTTP_1_1, code, connection.getResponseMessage()));
            response.setEntity(new ByteArrayEntity(data));
            connection.disconnect();
            return response;
        } catch (IOException e) {
            Log2.error(TAG, e.getMessage(), e);
            return null;
        }
    }
}
