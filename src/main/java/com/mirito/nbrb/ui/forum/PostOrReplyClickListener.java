/*
 * Handles the compose screen's back, send and image buttons. Send checks the body and, for a new
 * thread (postType 0), the title. It then builds activity.subject as the title, a newline, the
 * body and a trailing <br/>, or as the body plus <br/> for a reply. With an image picked, posting
 * goes through PostVerifyTask under a random UUID .jpg name; otherwise PostSubmitTask sends the
 * post at once with no image.
 */
package com.mirito.nbrb.ui.forum;

import android.view.View;

import com.mirito.nbrb.R;

import java.util.UUID;

class PostOrReplyClickListener implements View.OnClickListener {
	final ForumPostOrReplyActivity activity;
	
	PostOrReplyClickListener(ForumPostOrReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			activity.finish();
			break;
		case R.id.send:
			String postText = activity.contentEdit.getText().toString();
			// break leaves the switch, so an empty field only shows the error and sends nothing.
			if (postText.length() == 0) {
				activity.contentEdit.setError(activity.getString(R.string.forum_catalog_error));
				break;
			}
			if (activity.postType == 0) {
				String title = activity.titleEdit.getText().toString();
				if (title.length() == 0) {
					activity.titleEdit.setError(activity.getString(R.string.forum_title_error));
					break;
				}
				activity.subject = new StringBuilder().append(title).append("\n").append(postText).append("<br/>").toString();
			} else {
				activity.subject = new StringBuilder().append(postText).append("<br/>").toString();
			}
			String fileName = new StringBuilder().append(UUID.randomUUID().toString()).append(".jpg").toString();
			
			if (activity.imageFile != null) {
				new PostVerifyTask(activity, fileName).execute();
			} else {
				PostSubmitTask postTask = new PostSubmitTask(activity, activity.plateId, activity.threadId, activity.username, 
						activity.password, null, activity.subject);
				postTask.execute();
			}
			break;
		case R.id.image_container:
			activity.pickerDialog.show();
			break;
		default:
			break;
		}
	}
}
