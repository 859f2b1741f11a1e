/*
 * Composes a new forum thread or a reply to one, with one optional image from the gallery or the
 * camera. postType 0 means a new thread and shows the title field; any other value means a reply
 * to threadId. The credentials come from preferences written by ForumLoginActivity. Sending and
 * the image options are handled by PostOrReplyClickListener and PostOptionsClickListener, which
 * call pickImageFromGallery or captureImage. The camera's target path is kept in preferences under
 * img_path, so the photo survives the activity being recreated: onCreate reloads it, and onDestroy
 * clears it only when the screen is really finishing.
 */
package com.mirito.nbrb.ui.forum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StreamUtils;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ForumPostOrReplyActivity extends Activity {

    int postType;

    String plateId;
    String threadId;
    String subject;
    String username;
    String password;

    private ImageButton backButton;
    private TextView titleView;
    ImageButton sendButton;

    EditText contentEdit;
    EditText titleEdit;
    ProgressBar progressBar;

    private LinearLayout imageContainer;
    private ImageView imagePreview;

    /**
     * Request codes for the two image sources; onActivityResult uses them to tell the results
     * apart.
     */
    private int requestPickImage = 100;
    private int requestCaptureImage = 101;
    /**
     * The image sent with the post. A capture sets it before the camera starts, and a gallery pick
     * sets it after the result comes back.
     */
    File imageFile = null;

    private Bitmap imageBitmap = null;
    AlertDialog pickerDialog;

    View.OnClickListener clickListener = new PostOrReplyClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_article_making_page);

        username = PrefsUtil.getString(this, "forum_user");
        password = PrefsUtil.getString(this, "forum_password");

        initViews();

        // Restores a pending camera photo after recreation. BitmapUtils decodes the file scaled
        // down, and the preview shows it only if decoding succeeded.
        String img_path = PrefsUtil.getString(this, "img_path");
        if (StringUtil.isNotEmpty(img_path)) {
            imageFile = new File(img_path);
            if (imageFile != null) {
                imageBitmap = BitmapUtils.decodeSampledFile(imageFile.getAbsolutePath());
            }
            if (imageBitmap != null) {
                imagePreview.setImageBitmap(imageBitmap);
            }
        }
    }

    private void initViews() {
        // The intent's extras decide the mode; a missing post type defaults to 0, a new thread.
        postType = getIntent().getIntExtra("com.mirito.nbrb.forum_post_type", 0);
        plateId = getIntent().getStringExtra("com.mirito.nbrb.forum_plate_id");
        threadId = getIntent().getStringExtra("com.mirito.nbrb.forum_thread_id");

        backButton = (ImageButton) findViewById(R.id.back);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        titleView = (TextView) findViewById(R.id.title);
        sendButton = (ImageButton) findViewById(R.id.send);

        contentEdit = (EditText) findViewById(R.id.article_content);
        titleEdit = (EditText) findViewById(R.id.title_edit);

        if (postType == 0) {
            titleEdit.setVisibility(View.VISIBLE);
        } else {
            titleEdit.setVisibility(View.GONE);
        }

        imagePreview = (ImageView) findViewById(R.id.image_preview);
        imageContainer = (LinearLayout) findViewById(R.id.image_container);

        backButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        imageContainer.setOnClickListener(clickListener);
        if (postType == 0) {
            titleView.setText(R.string.forum_postbar_title_new);
        } else {
            titleView.setText(R.string.forum_postbar_title_reply);
        }

        // The options dialog is built once and reused. Its items come from the
        // forum_picker_options array and are handled by PostOptionsClickListener, while cancel
        // goes to EmptyDialogClickListener.
        pickerDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.forum_post_popup_menu_title)
                .setItems(R.array.forum_picker_options, new PostOptionsClickListener(this))
                .setNegativeButton(android.R.string.cancel, new EmptyDialogClickListener(this)).create();
    }

    final void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, requestPickImage);
    }

    final void captureImage() {
        try {
            Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The root folder is created first so the camera app has somewhere to write the file.
            File dir = new File(FrameworkConfig.getRootPath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            long dateTaken = System.currentTimeMillis();

            // Appending the current time in milliseconds gives each capture its own file name, so
            // an earlier photo is not overwritten.
            String file = FrameworkConfig.getRootPath() + "/temp_" + dateTaken + ".png";
            this.imageFile = new File(file);

            // The path is saved before the camera starts, because this activity may be destroyed
            // while the camera is open; onCreate then finds the file again.
            PrefsUtil.putString(this, "img_path", file);
            // With EXTRA_OUTPUT the camera writes the photo to this file and may return no data in
            // the result intent, so the capture branch reads nothing from data.
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.imageFile));
            startActivityForResult(intentCapture, requestCaptureImage);

        } catch (Exception e) {
            Log2.error("ForumPostOrReplyActivity", e.getMessage(), e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // For a capture, imageFile was already set in captureImage or restored in onCreate, so
            // only decoding is left to do.
            if (requestCode == requestCaptureImage) {
            } else if (requestCode == requestPickImage) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        String[] proj = { MediaStore.Images.Media.DATA };
                        // Asks the provider for the file-system path column. A provider without
                        // that column makes getColumnIndexOrThrow throw, which leads to the copy
                        // in the catch.
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                        int actual_image_column_index = actualimagecursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();

                        String imagePath = actualimagecursor.getString(actual_image_column_index);
                        Log2.debug("ForumPostOrReplyActivity", "File Path:" + imagePath);
                        this.imageFile = new File(imagePath);
                    } catch (Exception ex) {
                        Log2.error("ForumPostOrReplyActivity", ex.getMessage(), ex);
                        // no file path from the provider: the picture is read through it into a file of our own
                        File copy = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
                        // Both streams are closed by try-with-resources. If the copy fails,
                        // imageFile keeps its earlier value.
                        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                            out.write(StreamUtils.toByteArray(in));
                            this.imageFile = copy;
                        } catch (Exception e) {
                            Log2.error("ForumPostOrReplyActivity", e.getMessage(), e);
                        }
                    }
                }
            }

            // Decoding runs for every successful result, so when a pick yields no new file, an
            // image chosen earlier is decoded and shown again.
            try {
                if (imageFile != null) {
                    imageBitmap = BitmapUtils.decodeSampledFile(imageFile.getAbsolutePath());
                }
            } catch (Exception e) {
                Log2.error("ForumPostOrReplyActivity", e.getMessage(), e);
            }

            // A null bitmap leaves the current preview as it is.
            if (imageBitmap != null) {
                imagePreview.setImageBitmap(imageBitmap);
            }
        } else if (requestCode == requestCaptureImage) {
            // a cancelled capture wrote no photo, so none goes with the post
            imageFile = null;
        }
    }

    @Override
    protected void onDestroy() {
        // kept while the screen is only rebuilt (e.g. turned with the camera open), so the photo still comes back here
        if (isFinishing()) {
            // Clearing the stored path on a real finish keeps a later, unrelated post from picking
            // up this photo in onCreate.
            PrefsUtil.putString(this, "img_path", null);
        }
        super.onDestroy();
    }
}
