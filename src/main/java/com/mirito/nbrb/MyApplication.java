/*
 * Application subclass whose static accessors give the rest of the app one shared context, its
 * display metrics, a common thread pool and the current network state. Its instance methods supply
 * the version and device values sent with requests. getInstance casts FrameworkApp.getInstance, so
 * these accessors only work while this class is the app's application class.
 */
package com.mirito.nbrb;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.hualong.framework.FrameworkApp;
import com.mirito.nbrb.util.AuthPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The application: shared context, display metrics, background executor, network state and the
 * device values sent with every request.
 */
public class MyApplication extends FrameworkApp {

	/**
	 * Cached pool that creates threads as tasks need them and reuses idle ones, so all callers
	 * share it instead of starting their own threads.
	 */
	private static final Executor executor = Executors.newCachedThreadPool();

	public static MyApplication getInstance() {
		return (MyApplication) FrameworkApp.getInstance();
	}

	public static Context getContext() {
		return getInstance();
	}

	public static DisplayMetrics getDisplayMetrics() {
		return getInstance().getResources().getDisplayMetrics();
	}

	public static Executor getExecutor() {
		return executor;
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getInstance().getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, which counts as offline; a network that is
		// still connecting also returns false.
		return info != null && info.isConnected();
	}

	/**
	 * The user's account is bound: the weibo login that OAuthV2WebViewActivity saves.
	 */
	public static boolean isLoggedIn() {
		return AuthPreferences.isLoggedIn(getInstance());
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Gives an empty string, not null, when the package cannot be found.
			return "";
		}
	}

	/**
	 * The device id sent with every request (Context.getDeviceId() is another thing).
	 */
	public String getAndroidId() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The per-device key that AuthHelper joins to the forum password.
	 */
	public String getSessionKey() {
		// Always the Android id itself, so the session key and device id never differ.
		return getAndroidId();
	}
}
