/*
 * Compose screen for a new weibo, a repost, a comment, or text and an image shared from another
 * app. onCreate picks the operation from the intent. ACTION_SEND with extras sets 4 and prefills
 * text and image. Other extras give the OPERATION value plus a target id for 1 or 3, and no extras
 * leaves -1. Gallery and camera images arrive in onActivityResult, which sets imageFile and shows
 * a small preview. SendWeiboTask reads operation, statusId, imageFile, editText and progressDialog
 * from here.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.BitmapUtils;
import com.weibo.model.bean.WeiboStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class QQWeiboWriteActivity extends Activity {

  final String TAG = getClass().getSimpleName();

  TextView countText;
  /**
   * Package-private: SendClickListener reads the text from editText, and SendWeiboTask shows and
   * dismisses progressDialog.
   */
  EditText editText;
  ProgressDialog progressDialog;
  private ImageView cancelButton;
  private ImageView pickImageButton;
  ImageView imagePreview;

  /**
   * onActivityResult uses these two request codes to tell gallery results from camera results.
   */
  private int pickImageRequest = 100;

  private int captureImageRequest = 101;

  /**
   * Built during construction, before onCreate attaches it to editText.
   */
  TextWatcher textWatcher = new CountTextWatcher(this);

  private void initButtons() {

    TextView textView = (TextView) findViewById(R.id.header_text);
    textView.setText(this.getString(R.string.qq_weibo_write));

    ImageButton finishButton = (ImageButton) findViewById(R.id.header_back_btn);
    finishButton.setOnClickListener(new FinishClickListener(this));

    ImageButton publicButton = (ImageButton) findViewById(R.id.header_refresh_btn);
    publicButton.setOnClickListener(new SendClickListener(this));
  }

  /**
   * Asks any app that handles ACTION_GET_CONTENT for an image; the chosen item comes back to
   * onActivityResult under pickImageRequest.
   */
  final void pickImage() {
    Intent intent = new Intent();
    /* 开启Pictures画面Type设定为image */
    intent.setType("image/*");
    /* 使用Intent.ACTION_GET_CONTENT这个Action */
    intent.setAction(Intent.ACTION_GET_CONTENT);
    /* 取得相片后返回本画面 */
    this.startActivityForResult(intent, pickImageRequest);
  }

  /**
   * The file the camera app is told to write to. It is saved in onSaveInstanceState because the
   * activity can be recreated while the camera is open.
   */
  File captureFile = null;

  final void captureImage() {

    try {
      /* create capture intent */
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // The root directory is created first so the capture file has somewhere to be written.
      File dir = new File(FrameworkConfig.getRootPath());
      if (!dir.exists()) {
        dir.mkdirs();
      }

      // The path is the same every time, so each capture targets the same temp.png.
      captureFile = new File(FrameworkConfig.getRootPath() + "/temp.png");
      /* put uri as extra in intent object */
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
      /* 调用startActivity方法发送intent */
      this.startActivityForResult(intent, captureImageRequest);
    } catch (Exception ex) {
      Log2.error(TAG, ex.getMessage(), ex);
    }
  }

  /**
   * -1 is a plain new post, 1 a repost, 3 a comment and 4 a shared post; SendWeiboTask chooses its
   * API call by these values.
   */
  int operation = -1;

  /**
   * The target status for a repost or comment; it stays -1 for new posts.
   */
  long statusId = -1;

  /**
   * The attachment for publishing, set by a capture or pick result or by a shared stream.
   */
  File imageFile = null;
  Bitmap bitmap = null;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log2.debug(TAG, requestCode + "--------------onActivityResult--------------" + resultCode);
    // A cancelled result leaves imageFile and the preview as they were.
    if (resultCode == RESULT_OK) {
      if (requestCode == captureImageRequest) {

        Uri contentUri = Uri.fromFile(captureFile);
        // A capture is read from captureFile itself, because the camera was told to write there.
        imageFile = captureFile;

      } else if (requestCode == pickImageRequest) {

        /* Get Uri */
        Uri uri = data.getData();
        if (uri != null) {
          /* Get File Path */
          try {
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            // The content URI is turned into a file path through the MediaStore DATA column of the
            // first row; any failure is logged and imageFile keeps its earlier value.
            Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String picturePath = cursor.getString(columnIndex);
            Log2.debug(TAG, "File Path:" + picturePath);
            imageFile = new File(picturePath);

          } catch (Exception ex) {
            Log2.error(TAG, ex.getMessage(), ex);
          }
        }
      }

      if (imageFile != null) {
        try {
          FileInputStream fs = new FileInputStream(imageFile);
          // The preview is decoded at about 50dp square in pixels; at a density of 2.0 that is 100
          // by 100.
          int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
          bitmap = BitmapUtils.decodeSampledStream(fs, size, size);
        } catch (FileNotFoundException e) {
          Log2.error(TAG, e.getMessage(), e);
        }
      }
      // The preview appears only when a bitmap is held; otherwise the image view is left as it is.
      if (bitmap != null) {
        imagePreview.setImageBitmap(bitmap);
        imagePreview.setVisibility(View.VISIBLE);
      }

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qq_weibo_write);
    initButtons();

    countText = (TextView) findViewById(R.id.weibo_count_text);
    editText = (EditText) findViewById(R.id.weibo_content_edit);
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(this.getString(R.string.progress_list_loading));

    cancelButton = (ImageView) findViewById(R.id.face_btn);
    pickImageButton = (ImageView) findViewById(R.id.image_btn);
    imagePreview = (ImageView) findViewById(R.id.weibo_image);

    editText.addTextChangedListener(textWatcher);

    cancelButton.setOnClickListener(clickListener);
    pickImageButton.setOnClickListener(clickListener);
    imagePreview.setOnClickListener(clickListener);

    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    String action = intent.getAction();

    // A share from another app is recognised by ACTION_SEND with extras. EXTRA_TEXT prefills the
    // editor and EXTRA_STREAM, if present, becomes the attachment.
    if (action != null && action.equals(Intent.ACTION_SEND) && extras != null) {
      // Publish Action
      this.operation = 4;

      String content = extras.getString(Intent.EXTRA_TEXT);
      editText.setText(content);

      Uri imageUri = extras.getParcelable(Intent.EXTRA_STREAM);
      if (imageUri != null) {
        // The attachment is built from the path part of the shared URI.
        imageFile = new File(imageUri.getPath());
      }

    } else if (extras != null) {

      // getInt gives 0 when OPERATION is absent, and 0 matches no branch here or in SendWeiboTask.
      int operation = extras.getInt("OPERATION");
      this.operation = operation;
      if (operation == 3) {
        statusId = extras.getLong("STATUS_ID");
      } else if (operation == 1) {
        WeiboStatus status = (WeiboStatus) extras.getSerializable("STATUS");

        // If the status quotes an original, the editor is prefilled (nick abc and text hi give
        // "//@abc : hi") and the repost targets the original's id; otherwise it targets the
        // status's own id.
        if (!status.getOrigin().equals("null")) {

          String username = status.getNick();
          editText.setText("//@" + username + " : " + status.getText());
          statusId = status.getOriginId();

        } else {
          statusId = status.getId();

        }
      }

    }
  }

  /**
   * Shared by the face, image and preview views; created during construction so onCreate can
   * attach it.
   */
  View.OnClickListener clickListener = new AttachClickListener(this);

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // Reads back the keys that onSaveInstanceState wrote; the views already exist because onCreate
    // runs before this.
    String tempImagePath = savedInstanceState.getString("tempfile");
    String imageUri = savedInstanceState.getString("filepath");
    bitmap = savedInstanceState.getParcelable("bitmap");

    if (tempImagePath != null) {
      captureFile = new File(tempImagePath);
    }

    if (imageUri != null) {
      imageFile = new File(imageUri);
    }
    if (bitmap != null) {
      imagePreview.setImageBitmap(bitmap);
      imagePreview.setVisibility(View.VISIBLE);
    }

    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Each value is stored only when present, so on restore a missing key reads as null and is
    // skipped.
    if (captureFile != null) {
      outState.putString("tempfile", captureFile.getPath());
    }
    if (imageFile != null) {
      outState.putString("filepath", imageFile.getPath());
    }
    if (bitmap != null) {
      outState.putParcelable("bitmap", bitmap);
    }
    super.onSaveInstanceState(outState);
  }
}
