/* Plain stand-in for ShareSDK (share and sign-in services are not rebuilt): one platform object per name for the whole process. */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    static {
        platforms.put("QZone", new QZone());
        platforms.put("Email", new Email());
        platforms.put("Wechat", new Wechat());
        platforms.put("WechatMoments", new WechatMoments());
    }

    /** The stand-in has nothing to set up or release. */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return platforms.get(name);
    }
}
