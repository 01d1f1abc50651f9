/*
 * Application subclass that publishes itself through a static accessor and owns the single
 * AppConfig; both are set in onCreate.
 */
package com.pellavia.android.common;

import android.app.Application;

public class UniApplication extends Application
{
	private static UniApplication instance;
	private AppConfig config;

	/**
	 * Returns null until onCreate has run.
	 */
	public static UniApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		config = new AppConfig(this);
	}

	public AppConfig getConfig()
	{
		return config;
	}
}
