/*
 * Gives subclasses a private preferences file named after their own runtime simple class name,
 * reached through the application singleton.
 */
package com.pellavia.android.common.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellavia.android.common.UniApplication;

public class BasePreferences
{
	public UniApplication getApp()
	{
		return UniApplication.getInstance();
	}

	public SharedPreferences getPreferences()
	{
		// A subclass named X reads and writes a file named X, so renaming the class switches to a
		// different file.
		return getApp().getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
	}
}
