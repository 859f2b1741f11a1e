/*
 * Shadows ActivityThread's per-activity record so that a child started by LocalActivityManager has
 * its parent set on its Robolectric shadow before onCreate, while isPersistable keeps returning
 * the real answer.
 */
package com.mirito.nbrb.ui;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.pm.ActivityInfo;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric shadow: Robolectric answers Activity.getParent() from its own shadow, so a child
 * that LocalActivityManager starts would see no parent. ActivityThread calls isPersistable() on
 * the record just before the child's onCreate; this hands the record's parent on to the shadow
 * there and answers as the real method does.
 */
@Implements(ActivityThread.ActivityClientRecord.class)
public class ShadowActivityClientRecord {

	/**
	 * Robolectric injects the record being asked, which is read only through reflection.
	 */
	@RealObject
	private Object record;

	@Implementation
	protected boolean isPersistable() {
		Activity parent = ReflectionHelpers.getField(record, "parent");
		// Top-level activities have no parent in their record and are left as they are.
		if (parent != null) {
			Shadows.shadowOf((Activity) ReflectionHelpers.getField(record, "activity")).setParent(parent);
		}
		ActivityInfo info = ReflectionHelpers.getField(record, "activityInfo");
		// Only PERSIST_ACROSS_REBOOTS counts as persistable; every other mode gives false.
		return info.persistableMode == ActivityInfo.PERSIST_ACROSS_REBOOTS;
	}
}
