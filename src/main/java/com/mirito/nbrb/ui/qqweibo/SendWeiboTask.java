/*
 * Sends the composed text in the background and shows the outcome as a toast. The background step
 * trims the text and uses the activity's operation to choose publish, publish with image, repost
 * or comment. It returns a success or failure message. The post step dismisses the progress dialog
 * shown in onPreExecute and closes the activity only on success.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.os.AsyncTask;
import android.widget.TextView;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.weibo.api.WeiboApi;

import org.json.JSONObject;

class SendWeiboTask extends AsyncTask {
  final QQWeiboWriteActivity activity;

  SendWeiboTask(QQWeiboWriteActivity pActivity) {
    super();
    activity = pActivity;
  }

  protected String sendInBackground(String... params) {
    WeiboApi weiboApi = WeiboApi.getInstance(activity);
    String text = params[0];
    // Text over 135 characters is cut to its first 135, so 200 characters send 135. Empty text
    // returns the empty-text message without calling the API, and that message does not close the
    // screen.
    if (text != null && text.length() > 135) {
      text = text.substring(0, 135);
    } else if (StringUtil.isEmpty(text)) {
      return this.activity.getString(R.string.qq_weibo_text_empty);
    }

    // For new posts statusId is -1, so weiboId is "-1".
    String weiboId = String.valueOf(activity.statusId);
    String result = null;
    try {
      if (activity.operation == -1 || activity.operation == 4) {
        if (activity.imageFile == null) {
          weiboApi.publish(text);
        } else {
          weiboApi.publishWithImage(text, activity.imageFile.getPath());
        }
      } else if (activity.operation == 1) {
        weiboApi.repost(weiboId, text);
      } else if (activity.operation == 3) {
        weiboApi.comment(weiboId, text);
      }

      result = activity.getString(R.string.qq_weibo_operation_success);
    } catch (Exception e) {
      result = activity.getString(R.string.qq_weibo_operation_fail);
      Log2.error(activity.TAG, e.getMessage(), e);
      // the exception message may carry a JSON body with an "error" field
      try {
        // Everything from the first { to the last } is parsed as JSON, so the message HTTP 400
        // {"error":"x"} adds x on a new line. Any parsing failure, including a null message or no
        // braces, is ignored and only the plain failure text remains.
        int start = e.getMessage().indexOf("{");
        int end = e.getMessage().lastIndexOf("}");
        String json = e.getMessage().substring(start, end + 1);

        JSONObject object;
        object = new JSONObject(json);

        if (object.has("error")) {
          result += "\n";
          result += object.getString("error");
        }

      } catch (Exception ex) {
      }
    }
    return result;
  }

  protected void showResult(String result) {
    super.onPostExecute(result);
    activity.progressDialog.dismiss();
    ToastUtil.show(result);
    // Success is found by comparing with the success string, so only that result closes the
    // compose screen.
    if (result.equals(activity.getString(R.string.qq_weibo_operation_success))) {
      activity.finish();
    }
  }

  protected Object doInBackground(Object... params) {
    return sendInBackground((String[]) params);
  }

  protected void onPostExecute(Object result) {
    showResult((String) result);
  }

  protected void onPreExecute() {
    super.onPreExecute();
    activity.progressDialog.show();
    TextView messageText = (TextView) activity.progressDialog.findViewById(android.R.id.message);
  }
}
