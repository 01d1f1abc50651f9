/*
 * Lazily creates one shared instance that sends an "update" request through RequestManager and
 * hands the reply to the given callback, such as UpdateCallback.
 */
package com.pellavia.kj.util;

import android.app.Activity;
import android.content.Context;

import com.pellavia.kj.net.RequestManager;
import com.pellavia.kj.net.ResponseCallback;
import com.pellavia.kj.request.BaseRequest;

public class Updater
{
	private static Updater instance;

	public static Updater getInstance(Activity activity)
	{
		if (instance == null)
			instance = new Updater();
		return instance;
	}

	public void check(Context context, ResponseCallback callback)
	{
		RequestManager.getInstance().send(new BaseRequest("update"), callback);
	}
}
