/* Plain stand-in for ShareSDK's report that the WeChat client has no Moments (share services are not rebuilt). */
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {
}
