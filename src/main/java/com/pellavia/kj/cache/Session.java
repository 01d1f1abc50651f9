/*
 * Per-session state whose id is its creation time in milliseconds, plus an initialized flag.
 */
package com.pellavia.kj.cache;

public class Session
{
	private final String id = String.valueOf(System.currentTimeMillis());
	private boolean initialized;

	public String getId()
	{
		return id;
	}

	public void setInitialized(boolean initialized)
	{
		this.initialized = initialized;
	}
}
