/* Plain stand-in for a ShareSDK platform (share and sign-in services are not rebuilt): authorize grants a token at once, a share completes through the listener. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.UUID;

public class Platform {

    protected static final int ACTION_AUTHORIZING = 1;
    protected static final int ACTION_SHARE = 2;

    protected PlatformActionListener listener;
    private String token;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isValid() {
        return token != null;
    }

    public void authorize() {
        token = UUID.randomUUID().toString();
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("token", token);
        // Here the listener hears back at once on the calling thread; ShareSDK calls it later from
        // a thread of its own.
        listener.onComplete(this, ACTION_AUTHORIZING, res);
    }

    public void removeAccount() {
        token = null;
    }

    public void share(ShareParams params) {
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String text;
        public String imagePath;
        public int shareType;
    }
}
