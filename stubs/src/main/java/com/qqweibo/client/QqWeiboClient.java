/* Plain stand-in for the Tencent weibo share client (share services are not rebuilt): an upload is posted to the Tencent weibo stand-in's timeline. */
package com.qqweibo.client;

import android.content.Context;

import com.weibo.api.WeiboApi;

public class QqWeiboClient {

    private static QqWeiboClient instance;

    private final WeiboApi api;

    private QqWeiboClient(WeiboApi api) {
        this.api = api;
    }

    public static synchronized QqWeiboClient getInstance(Context context) {
        if (instance == null) {
            instance = new QqWeiboClient(WeiboApi.getInstance(context));
        }
        return instance;
    }

    public void upload(String text, String imagePath) {
        api.publishWithImage(text, imagePath);
    }
}
