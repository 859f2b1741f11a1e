/*
 * Shows the news items behind one push notification. onCreate builds the list and reads the
 * PushMessage from the push_message extra. PushListLoadTask then fetches the items in the
 * background and fills the shared items, listView, loadingView and adapter fields. A new tap on a
 * running instance reloads through onNewIntent. Finishing opens the launcher unless the task is
 * rooted in another app screen.
 */
package com.mirito.nbrb.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.PushMessage;
import com.mirito.nbrb.ui.LauncherActivity;
import com.mirito.nbrb.ui.LoadingActivity;
import com.mirito.nbrb.ui.livenews.NewsListAdapter;

import java.util.List;

public class PushListActivity extends LoadingActivity {

	public static final String TAG = PushListActivity.class.getSimpleName();
	
	private PushMessage pushMessage;

	private String ownPackageName = "";
	private String ownClassName = PushListActivity.class.getName();
	private boolean launchLauncherOnFinish = true;
	
	List items;
	ListView listView;
	View loadingView;
	NewsListAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener = new PushItemClickListener(this);
	
	
	private void initViews(){
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(itemClickListener);
		listView.setVisibility(View.INVISIBLE);
		
		adapter =  new NewsListAdapter(this);
		listView.setAdapter(adapter);
		loadingView = findViewById(R.id.loading);
	}
	
	
	/**
	 * Looks only at the most recent task and compares its base (root) activity. The result is true
	 * when that root belongs to this package but is not this class.
	 */
	private boolean isAnotherOwnActivityOnTop() {
		boolean result = false;
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks.size() > 0) {
			ActivityManager.RunningTaskInfo task = tasks.get(0);
			ComponentName component = task.baseActivity;
			if (ownPackageName.equals(component.getPackageName())
					&& !ownClassName.equals(component.getClassName())) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public void finish() {
		super.finish();
		// After finishing, LauncherActivity is started unless another app screen is the task's
		// root, so closing the list leads into the app.
		if (!isAnotherOwnActivityOnTop() && launchLauncherOnFinish) {
			Intent intent = new Intent(this, LauncherActivity.class);
			startActivity(intent);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prefs);
		ownPackageName = getApplicationContext().getPackageName();
		
		setTitle(R.string.title_pushlist);
		initViews();
		
		Intent intent = getIntent();
		pushMessage = (PushMessage) intent.getSerializableExtra("push_message");
		if(pushMessage != null){
			new PushListLoadTask(this,pushMessage).execute(new Void[0]);
		}else{
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		pushMessage = (PushMessage) intent.getSerializableExtra("push_message");
		// An intent without the extra is ignored and the current list stays. Otherwise the old
		// rows are cleared before reloading.
		if(pushMessage != null){
			adapter.setItems(null);
			adapter.notifyDataSetChanged();
			new PushListLoadTask(this,pushMessage).execute(new Void[0]);
		}
	}
	
}
