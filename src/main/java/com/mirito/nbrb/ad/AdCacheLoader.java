/*
 * Loads one ad from its cache file in the background and hands it to the view's listener, then
 * refreshes the cache from the server for the next load. onPreExecute hides the view and reports
 * the start. doInBackground reads, decodes and parses the cached JSON. onPostExecute starts an
 * AdInfoFetcher, passes the cached data (or null) to the listener, and shows the view only when
 * data came back. A fresh server response therefore reaches the screen only on a later load.
 */
package com.mirito.nbrb.ad;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.FileUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.parser.AdJsonParser;

import java.io.File;
import java.util.Calendar;

/**
 * 广告缓存加载器
 * <ul type="disc">
 * <li>1.异步从缓存加载数据；</li>
 * <li>2.异步更新缓存；</li>
 * <li>3.图片缓存至本地；</li>
 * </ul>
 */
public class AdCacheLoader extends AsyncTask<Void, Void, AdData> {

    private final String tag = getClass().getSimpleName();
    private String adId;
    private View view;
    AdInfoFetcher fetchTask = null;

    AdLoadListener listener;

    // //////////////////////////////////////////////////////////////////
    // Public Methods

    /**
     * 构造函数，创建广告更新缓存的Task对象
     * 
     * @param view 视图控件，用于显示广告内容
     * @param adId 此参数用于从Ad Server端获取对应的广告
     * */
    public AdCacheLoader(ViewGroup view, String adId) {
        this.view = view;
        this.adId = adId;
    }

    private void show() {
        view.setPadding(0, 0, 0, 0);
        view.setVisibility(View.VISIBLE);
    }

    private void hide() {
        // A negative top padding equal to the current height shifts the content out of the view as
        // well as hiding it; show resets the padding to zero.
        view.setPadding(0, -1 * view.getHeight(), 0, 0);
        view.setVisibility(View.GONE);
    }

    /**
     * 异步从缓存中加载广告信息
     */
    protected AdData loadFromCache(Void... params) {
        AdData ad = null;
        try {
            String fileName = adId;
            File file = new File(AdDirectory.directory + fileName);
            if (null != file && file.exists() && file.isFile()) {
                /** 缓存超过5天，则删除缓存 */
                long time = file.lastModified();
                long now = Calendar.getInstance().getTimeInMillis();
                // 432000000 ms is 5 × 24 × 3600 × 1000. A stale file is deleted before the read
                // below.
                if (now - time > 432000000L)
                    file.delete();
            }
            String json = FileUtil.readFile(AdDirectory.directory, fileName);
            if (null != json) {
                ad = AdJsonParser.parse(StringUtil.decode(json));
            }
        } catch (Exception e) {
            Log2.error(tag, e.getMessage(), e);
        }
        return ad;
    }

    protected void onCacheLoaded(AdData ad) {
        super.onPostExecute(ad);

        if (fetchTask != null) {
            fetchTask.cancel(true);
        }
        fetchTask = new AdInfoFetcher(adId);
        fetchTask.execute();

        if (listener != null) {
            listener.onLoadFinished(ad);
        }
        // With no cached ad the view stays hidden from onPreExecute, even though the listener was
        // told the load finished.
        if (null != ad) {
            show();
        }
    }

    // //////////////////////////////////////////////////////////////////
    // Override Methods

    @Override
    protected AdData doInBackground(Void... params) {
        return loadFromCache(params);
    }

    @Override
    protected void onPostExecute(AdData result) {
        onCacheLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        hide();

        if (listener != null) {
            listener.onLoadStart();
        }
    }

    // //////////////////////////////////////////////////////////////////
    // Getter & Setter

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

}
