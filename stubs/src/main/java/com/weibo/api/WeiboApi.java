/* Plain stand-in for the Tencent weibo API (share and sign-in services are not rebuilt): sign-in through a local page that grants a token, and one timeline kept in memory. */
package com.weibo.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.weibo.model.bean.WeiboStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps one shared instance whose list holds every post, repost and comment, newest first, with
 * ids taken from a counter that starts at 1. repost and comment look up their origin by id and
 * throw an exception with a JSON error body when no status has it. getComments matches each entry
 * by the text of its origin id, so the text "null" matches every status that has no origin.
 */
public class WeiboApi {

    private static final String NAME = "reader";
    private static final String NICK = "读者";

    private static WeiboApi instance;

    private final List<WeiboStatus> statuses = new ArrayList<WeiboStatus>();
    private long lastId;
    private String accessToken;
    private String expiresIn;
    private String openId;
    private String openKey;

    public static synchronized WeiboApi getInstance(Context context) {
        if (instance == null) {
            instance = new WeiboApi();
        }
        return instance;
    }

    /**
     * A sign-in page whose link leads to the callback address about:blank with a new token in its
     * fragment (access_token, expires_in in seconds, openid, openkey). The page is percent-encoded,
     * so the address of the page itself holds no "access_token=".
     */
    public String getAuthUrl() {
        String callback = "about:blank#access_token=" + newKey() + "&expires_in=604800&openid=" + newKey()
                + "&openkey=" + newKey();
        return "data:text/html;charset=utf-8," + Uri.encode("<html><body><a href=\"" + callback + "\">授权登录</a></body></html>");
    }

    /** Keeps the token of a callback fragment "access_token=...&expires_in=...&openid=...&openkey=...". */
    public boolean parseAuthCallback(String fragment) {
        Uri values = Uri.parse("http://callback/?" + fragment);
        accessToken = values.getQueryParameter("access_token");
        expiresIn = values.getQueryParameter("expires_in");
        openId = values.getQueryParameter("openid");
        openKey = values.getQueryParameter("openkey");
        return !TextUtils.isEmpty(accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenKey() {
        return openKey;
    }

    /** The stand-in keeps one timeline, newest first, whatever user it is asked for. */
    public synchronized List<WeiboStatus> getStatuses(String name, String page) {
        return new ArrayList<WeiboStatus>(statuses);
    }

    public synchronized void publish(String text) {
        statuses.add(0, new WeiboStatus(++lastId, NAME, NICK, text, null, null, false));
    }

    public synchronized void publishWithImage(String text, String imagePath) {
        String imageUrl = imagePath == null ? null : Uri.fromFile(new File(imagePath)).toString();
        statuses.add(0, new WeiboStatus(++lastId, NAME, NICK, text, imageUrl, null, false));
    }

    public synchronized void repost(String statusId, String text) throws Exception {
        statuses.add(0, new WeiboStatus(++lastId, NAME, NICK, text, null, find(statusId), false));
    }

    public synchronized void comment(String statusId, String text) throws Exception {
        statuses.add(0, new WeiboStatus(++lastId, NAME, NICK, text, null, find(statusId), true));
    }

    /** The reposts and comments made on one status, newest first. */
    public synchronized List<WeiboStatus> getComments(String statusId) {
        List<WeiboStatus> comments = new ArrayList<WeiboStatus>();
        for (WeiboStatus status : statuses) {
            if (status.getOrigin().equals(statusId)) {
                comments.add(status);
            }
        }
        return comments;
    }

    private WeiboStatus find(String statusId) throws Exception {
        for (WeiboStatus status : statuses) {
            if (String.valueOf(status.getId()).equals(statusId)) {
                return status;
            }
        }
        throw new Exception("{\"error\":\"no status " + statusId + "\"}");
    }

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
