package com.pellavia.kj.cache;

/**
 * One run of the app: reports are kept per session id.
 */
public class Session
{
	private final String id = String.valueOf(System.currentTimeMillis());
	private boolean initialized;

	public String getId()
	{
		return id;
	}

	public boolean isInitialized()
	{
		return initialized;
	}

	public void setInitialized(boolean initialized)
	{
		this.initialized = initialized;
	}
}
