/*
 * Shows one status passed in the STATUS extra: its text, author, repost and comment counts, an
 * optional image, and an optional quoted original with its own image. onCreate finds every view
 * and gives all five action views one shared DetailClickListener. Only then does bindStatus fill
 * the views, so they all exist when the status is bound. Images are requested through ImageLoader
 * with callbacks that receive this activity, and their containers are made visible at once.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.LoadingActivity;
import com.weibo.api.WeiboApi;
import com.weibo.model.bean.WeiboStatus;

public class QQWeiboDetailActivity extends LoadingActivity {

  final String TAG = getClass().getSimpleName();

  /**
   * Read from the intent in bindStatus; package-private so the helper classes given this activity
   * can reach it.
   */
  WeiboStatus status = null;

  private TextView contentText, nameText, timeText, sourceText, replyText;
  private Button repostButton, commentButton;

  private ImageView likeButton;

  private ImageView favoriteButton;

  private ImageView shareButton;

  private RelativeLayout imageContainer;

  ImageView imageView;

  WeiboApi weiboApi;

  private LinearLayout replyContainer = null;

  ImageView replyImage;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    setContentView(R.layout.activity_qq_weibo_detail);

    super.onCreate(savedInstanceState);

    setTitle(R.string.qq_weibo_detail);

    nameText = (TextView) findViewById(R.id.weibo_name);
    contentText = (TextView) findViewById(R.id.origin_content_text);
    repostButton = (Button) findViewById(R.id.repost_number_text);
    commentButton = (Button) findViewById(R.id.comment_number_text);

    likeButton = (ImageView) findViewById(R.id.like_btn);
    favoriteButton = (ImageView) findViewById(R.id.favorite_btn);
    shareButton = (ImageView) findViewById(R.id.share_btn);

    imageView = (ImageView) findViewById(R.id.content_image);
    imageContainer = (RelativeLayout) findViewById(R.id.weibo_image_layout);

    replyContainer = (LinearLayout) findViewById(R.id.origin_content_layout);
    replyText = (TextView) findViewById(R.id.origin_content_text2);
    replyImage = (ImageView) findViewById(R.id.content_image2);
    timeText = (TextView) findViewById(R.id.weibo_time);
    sourceText = (TextView) findViewById(R.id.weibo_from);

    commentButton.setOnClickListener(clickListener);
    repostButton.setOnClickListener(clickListener);
    likeButton.setOnClickListener(clickListener);
    favoriteButton.setOnClickListener(clickListener);
    shareButton.setOnClickListener(clickListener);

    bindStatus();
  }

  private void bindStatus() {
    Bundle extras = getIntent().getExtras();

    status = (WeiboStatus) extras.getSerializable("STATUS");
    // The text is parsed as HTML so its markup renders; a null text becomes an empty string.
    contentText.setText(status.getText() == null ? "" : Html.fromHtml(status.getText()));

    nameText.setText(status.getName());
    repostButton.setText(status.getRepostCount());
    commentButton.setText(status.getCommentCount());
    weiboApi = WeiboApi.getInstance(this);

    // Whether there is an image is tested against the text "null", not a null reference; only then
    // is the image loaded, made clickable and shown.
    if (!status.getThumbnail().equals("null")) {
      Log2.debug(TAG, " Image URL: " + status.getImageUrl());

      ImageLoader.loadImage(status.getImageUrl(), new DetailImageCallback(this));

      imageView.setOnClickListener(new ImageClickListener(this));
      imageContainer.setVisibility(View.VISIBLE);
    }
    // The quoted original is shown only when its origin field is not the text "null".
    if (!status.getOrigin().equals("null")) {
      String nick = status.getOriginNick();
      String username = nick + ": ";
      String content = status.getOriginText();
      // The nick plus ": " is coloured #0099cc and put before the original text; nick abc and text
      // hi give <font color="#0099cc">abc: </font>hi.
      replyText.setText(Html.fromHtml("<font color=\"#0099cc\">" + username + "</font>" + content));

      if (!status.getOriginThumbnail().equals("null")) {
        ImageLoader.loadImage(status.getOriginImageUrl(), new ReplyImageCallback(this));
        replyImage.setVisibility(View.VISIBLE);

        replyImage.setOnClickListener(new ReplyImageClickListener(this));
      }

      replyContainer.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Set during construction, so it is ready when onCreate assigns it to the five action views.
   */
  View.OnClickListener clickListener = new DetailClickListener(this);

}
