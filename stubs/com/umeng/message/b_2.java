package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the push service's listener type: hears each push that arrives.
 */
public abstract class b_2
{
	public abstract void a(Context context, String message);
}
