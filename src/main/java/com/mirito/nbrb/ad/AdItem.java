/*
 * One ad picture with its click target, parsed from the server JSON; open starts the matching
 * activity. jumpType chooses the action: "browser" views jumpUrl through an ACTION_VIEW intent,
 * "inApp" opens WebBrowserActivity with the URL in the "url" extra, and "noJump" or any other
 * value does nothing.
 */
package com.mirito.nbrb.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hualong.framework.log.Log2;
import com.hualong.framework.ui.WebBrowserActivity;
import com.mirito.nbrb.util.UrlEncoder;

import java.io.Serializable;

/**
 * 广告内容数据
 * 
 */
public class AdItem implements Serializable {
    private String id;
    private String jumpType;
    private String imageUrl;
    private String jumpUrl;
    private String contentType;

    public String getImageUrl() {
        return imageUrl;
    }

    public void open(Context context) {
        try {
            Intent intent = null;
            if ("noJump".equals(jumpType)) {
                // 不跳转
            } else if ("browser".equals(jumpType)) {
                Uri uri = Uri.parse(jumpUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
            } else if ("inApp".equals(jumpType)) {
                intent = new Intent(context, WebBrowserActivity.class);
                // customHtml content passes jumpUrl unchanged; every other content type goes
                // through UrlEncoder.encodeUrlTel first.
                String url = "customHtml".equals(contentType) ? jumpUrl : UrlEncoder.encodeUrlTel(jumpUrl);
                intent.putExtra("url", url);
            }
            if (null != intent)
                context.startActivity(intent);
        } catch (Exception e) {
            // A failure to start the activity, such as having no app for the intent, is logged
            // instead of crashing the click.
            Log2.error("", e.getMessage(), e);
        }
    }

    // //////////////////////////////////////////////////////////////////
    // Getter & Setter

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

}
