/*
 * Answers Robolectric's missing SDK-sandbox check with false for every intent, so
 * LocalActivityManager can start child activities in tests.
 */
package com.mirito.nbrb.ui;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow: no intent is an SDK sandbox one. ActivityThread asks this of its system
 * context when LocalActivityManager starts a child activity, and Robolectric has neither that
 * context nor the package manager call behind it.
 */
@Implements(SdkSandboxActivityAuthority.class)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// With false for every intent, ActivityThread takes its ordinary launch path and never
		// needs the system context or the package manager.
		return false;
	}
}
