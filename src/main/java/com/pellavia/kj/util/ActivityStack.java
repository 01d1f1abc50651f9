/*
 * Process-wide list of live activities that BaseActivity fills and empties, used to finish every
 * screen except those of one type.
 */
package com.pellavia.kj.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack
{
	private static final ActivityStack instance = new ActivityStack();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance()
	{
		return instance;
	}

	public void add(Activity activity)
	{
		activities.add(activity);
	}

	public void remove(Activity activity)
	{
		activities.remove(activity);
	}

	public void finishActivity(Activity activity)
	{
		remove(activity);
		activity.finish();
	}

	public void finishAllExcept(Class<?> type)
	{
		// Iterates over a copy because finishActivity removes entries from the live list during
		// the loop.
		for (Activity activity : new ArrayList<Activity>(activities))
		{
			// isInstance also spares subclasses of type.
			if (!type.isInstance(activity))
				finishActivity(activity);
		}
	}
}
