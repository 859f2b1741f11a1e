/* Plain stand-in for the ShareSDK e-mail platform (share services are not rebuilt). */
package cn.sharesdk.system.email;

import cn.sharesdk.framework.Platform;

public class Email extends Platform {

    public static class ShareParams extends Platform.ShareParams {
    }
}
