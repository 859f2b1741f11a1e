/* Plain stand-in for the ShareSDK QZone platform (share and sign-in services are not rebuilt). */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static class ShareParams extends Platform.ShareParams {
    }
}
