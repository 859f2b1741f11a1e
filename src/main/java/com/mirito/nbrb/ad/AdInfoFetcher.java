/*
 * Refreshes one ad's cache from the server and prefetches its pictures. doInBackground requests
 * the ad JSON when the network is up and rewrites or deletes the cache file named by the ad id.
 * onPostExecute decodes and parses the response and requests each picture with a callback that
 * only logs. Nothing here updates a view: AdCacheLoader starts this task after each cache read,
 * and the new data shows on the following load.
 */
package com.mirito.nbrb.ad;

import android.os.AsyncTask;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.FileUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

/**
 * 广告更新器
 */
public class AdInfoFetcher extends AsyncTask<String, Void, String> {

    final String tag = getClass().getSimpleName();
    private String adId;

    /**
     * 构造函数
     * 
     * @param adId 用于标示向服务器端请求的那一张广告
     */
    public AdInfoFetcher(String adId) {
        this.adId = adId;
    }

    /**
     * 从服务器端获取广告信息
     * <ul type="disc">
     * <li>判断网络是否链接</li>
     * <li>向服务器端请求广告信息</li>
     * <li>缓存广告信息</li>
     * </ul>
     */
    protected String fetchAdInfo(String... params) {
        String result = null;
        // Offline returns null, which leaves the cache untouched and makes parseAdInfo stop at
        // once.
        if (!MyApplication.getInstance().isNetworkAvailable())
            return result;
        String fileName = adId;
        result = AdUrls.requestAdInfo(adId);
        /** 缓存广告数据 */
        if (StringUtil.isNotEmpty(result)) {
            FileUtil.writeFile(result, AdDirectory.directory, fileName);
        } else if (result != null) {
            // An empty response clears the cache, so the next load shows no ad. A failed request
            // (null) leaves the cache as it is, as offline does.
            FileUtil.deleteFile(AdDirectory.directory + fileName);
        }
        return result;
    }

    protected void parseAdInfo(String result) {
        super.onPostExecute(result);
        try {
            if (StringUtil.isEmpty(result))
                return;
            // The response is cached undecoded, so AdCacheLoader decodes it the same way when it
            // reads the file.
            AdData ad = AdJsonParser.parse(StringUtil.decode(result));
            // 预先下载广告图片
            if (null != ad && ad.getItems() != null) {
                if (ad.getItems().size() == 0) {
                    return;
                }
                for (int i = 0; i < ad.getItems().size(); i++) {
                    String imageUrl = ((AdItem) ad.getItems().get(i)).getImageUrl();
                    String url = UrlEncoder.encodeUrlTel(imageUrl);
                    // Both the raw and the encoded URL go to ImageLoader, as in the views that
                    // later show the same picture.
                    ImageLoader.loadImage(imageUrl, url, new AdImageDownloadListener(this));
                }
            }
        } catch (Exception e) {
            Log2.error(tag, e.getMessage(), e);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchAdInfo(params);
    }

    @Override
    protected void onPostExecute(String result) {
        parseAdInfo(result);
    }

}
