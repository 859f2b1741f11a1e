/* Plain stand-in for a Tencent weibo status (share services are not rebuilt): absent parts read "null", as the service's JSON gives them. */
package com.weibo.model.bean;

import java.io.Serializable;

/**
 * Only the two counters change after construction: each repost or comment built on this status
 * raises one of them. The origin getters other than getOrigin read the origin directly and need
 * one to be present.
 */
public class WeiboStatus implements Serializable {

    private final long id;
    private final String name;
    private final String nick;
    private final String text;
    private final String imageUrl;
    private final WeiboStatus origin;
    private int repostCount;
    private int commentCount;

    /** A status made on an origin (a repost, or a comment when comment is true) counts on it. */
    public WeiboStatus(long id, String name, String nick, String text, String imageUrl, WeiboStatus origin, boolean comment) {
        this.id = id;
        this.name = name;
        this.nick = nick;
        this.text = text;
        this.imageUrl = imageUrl;
        this.origin = origin;
        if (origin != null && comment) {
            origin.commentCount++;
        } else if (origin != null) {
            origin.repostCount++;
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnail() {
        return String.valueOf(imageUrl);
    }

    public String getRepostCount() {
        return String.valueOf(repostCount);
    }

    public String getCommentCount() {
        return String.valueOf(commentCount);
    }

    public String getOrigin() {
        return origin == null ? "null" : String.valueOf(origin.id);
    }

    public long getOriginId() {
        return origin.id;
    }

    public String getOriginNick() {
        return origin.nick;
    }

    public String getOriginText() {
        return origin.text;
    }

    public String getOriginImageUrl() {
        return origin.imageUrl;
    }

    public String getOriginThumbnail() {
        return origin.getThumbnail();
    }
}
