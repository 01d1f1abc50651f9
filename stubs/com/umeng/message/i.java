package com.umeng.message;

import android.content.Context;

import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the push service's agent (the service itself can't be had here): it keeps its enabled state,
 * listener and aliases, and deliver(message) is how a push arrives.
 */
public class i
{
	private static i instance;
	private Context context;
	private boolean enabled;
	private b_2 listener;
	/** Alias type to alias, as added. */
	public final Map<String, String> aliases = new LinkedHashMap<String, String>();

	public static synchronized i a(Context context)
	{
		if (instance == null)
			instance = new i();
		instance.context = context;
		return instance;
	}

	public void a()
	{
		enabled = true;
	}

	public void j()
	{
		enabled = true;
	}

	public boolean r()
	{
		return enabled;
	}

	public void a(b_2 listener)
	{
		this.listener = listener;
	}

	public boolean a(String alias, String type) throws JSONException
	{
		aliases.put(type, alias);
		return true;
	}

	/** A push arrives: the listener hears it while the agent is enabled. */
	public void deliver(String message)
	{
		// Here pushes arrive only through this method; the library's agent receives them from its
		// push service.
		if (enabled && listener != null)
			listener.a(context, message);
	}
}
