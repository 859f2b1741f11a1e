/* Plain stand-in for the Sina weibo client (share and sign-in services are not rebuilt): authorize grants a token at once, an upload is kept in memory. */
package com.weibo.client;

import com.b.a.d;
import com.weibo.model.bean.WeiboStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One shared instance keeps uploads newest first, each numbered by list size plus one, while
 * authorize makes a random token locally.
 */
public class WeiboClient {

    private static final long TOKEN_LIFETIME = 30L * 24 * 60 * 60 * 1000;

    private static WeiboClient instance;

    private final List<WeiboStatus> posts = new ArrayList<WeiboStatus>();

    public static synchronized WeiboClient getInstance() {
        if (instance == null) {
            instance = new WeiboClient();
        }
        return instance;
    }

    /** The token of a sign-in, valid for 30 days from now. */
    public d authorize() {
        return new d(UUID.randomUUID().toString(), System.currentTimeMillis() + TOKEN_LIFETIME);
    }

    /** The posts kept, newest first. */
    public synchronized List<WeiboStatus> getStatuses() {
        return new ArrayList<WeiboStatus>(posts);
    }

    public synchronized void upload(String text, File image) {
        posts.add(0, new WeiboStatus(posts.size() + 1, "reader", "读者", text, image.toURI().toString(), null, false));
    }
}
