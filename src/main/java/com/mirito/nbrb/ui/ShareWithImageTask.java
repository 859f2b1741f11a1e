/*
 * Shares the typed text with the file at sharePath through WeiboClient on a background thread. A
 * progress dialog covers the upload; the result string is then shown as a toast, and the screen
 * finishes only when it equals the success text. On failure, an "error" field found in JSON inside
 * the exception message is added as a second line.
 */
package com.mirito.nbrb.ui;

import android.os.AsyncTask;

import java.io.File;

import org.json.JSONObject;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.weibo.client.WeiboClient;

class ShareWithImageTask extends AsyncTask<Void, Void, String> {
    final ShareActivity owner;

    ShareWithImageTask(ShareActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Runs off the UI thread; shareInBackground does the upload and builds the message.
        return shareInBackground(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showShareResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.progressDialog.show();
    }

    protected String shareInBackground(Void... params) {
        String resultText = null;

        WeiboClient weiboAPI = WeiboClient.getInstance();
        String contentText = owner.contentEdit.getText().toString();
        try {
            // The path is wrapped in a File, so the client receives the file itself rather than
            // the path string.
            weiboAPI.upload(contentText, new File(owner.sharePath));
            resultText = owner.getString(R.string.result_share_msg);
        } catch (Exception e) {
            resultText = owner.getString(R.string.result_share_msg_fail);
            Log2.error("ShareActivity", e.getMessage(), e);
            try {
                // the error message may carry a JSON body with an "error" field
                int start = e.getMessage().indexOf("{");
                int end = e.getMessage().lastIndexOf("}");
                // For a message like {"error":"limit"} at upload, the start is 0, the end is at
                // the closing brace, and the second line reads limit. With an opening brace but no
                // closing one, the slice is empty and parsing fails, so the plain failure text
                // stays.
                String error = e.getMessage().substring(start, end + 1);
                JSONObject errorJson = new JSONObject(error);
                if (errorJson.has("error")) {
                    resultText = resultText + "\n";
                    resultText = resultText + errorJson.getString("error");
                }
            } catch (Exception e1) {

            }
        }

        return resultText;
    }

    protected void showShareResult(String result) {
        super.onPostExecute(result);
        owner.progressDialog.dismiss();
        ToastUtil.show(result);
        // Only the exact success string closes the screen; any failure text, with or without an
        // added line, keeps it open.
        if (result.equals(owner.getString(R.string.result_share_msg))) {
            owner.finish();
        }
    }
}
