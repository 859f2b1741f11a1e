/* Working replacement of the framework's VersionChecker: offers the newest version of the app when the server has one. */
package com.hualong.framework.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;

/**
 * The version file holds three lines: the newest versionCode, its versionName, and the URL of
 * its package.
 */
public class VersionChecker {

    private static final String TAG = "VersionChecker";

    private final Activity activity;
    /** Whether to say so when the app is up to date, or when the check fails. */
    private final boolean reportAll;

    public VersionChecker(Activity activity, boolean reportAll) {
        this.activity = activity;
        this.reportAll = reportAll;
    }

    /**
     * Reads the version file at url in the background, then compares on the main thread.
     */
    public void check(final String url) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return HttpUtil.getString(url);
            }

            @Override
            protected void onPostExecute(String text) {
                compare(text);
            }
        }.execute();
    }

    private void compare(String text) {
        try {
            String[] lines = text.trim().split("\\s*\n\\s*");
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (Integer.parseInt(lines[0]) > versionCode) {
                offer(lines[1], lines[2]);
            } else if (reportAll) {
                ToastUtil.show("已是最新版本");
            }
        } catch (Exception e) {
            // no file, or not in the format above
            Log2.error(TAG, e.getMessage(), e);
            if (reportAll) {
                ToastUtil.show("检查更新失败");
            }
        }
    }

    private void offer(String versionName, final String packageUrl) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage("是否现在更新?")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
