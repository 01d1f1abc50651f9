/*
 * Thin static wrapper that writes a message to the Android info log.
 */
package com.pellavia.android.common.util;

import android.util.Log;

public class LogUtil
{
	public static void info(String tag, String msg)
	{
		Log.i(tag, msg);
	}
}
