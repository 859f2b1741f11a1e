/* Plain stand-in for the ShareSDK WeChat Moments platform (share services are not rebuilt): no WeChat client is installed here, so a share reports WechatClientNotExistException. */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {

    @Override
    public void share(Platform.ShareParams params) {
        // Always reported here; ShareSDK reports it only when no WeChat client is found.
        listener.onError(this, ACTION_SHARE, new WechatClientNotExistException());
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
