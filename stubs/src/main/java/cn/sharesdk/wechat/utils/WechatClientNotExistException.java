/* Plain stand-in for ShareSDK's report that no WeChat client is installed (share services are not rebuilt). */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
