/*
 * Singleton that ties the current application instance to one Session and one DatabaseHelper, and
 * reads the account from the app's config.
 */
package com.pellavia.kj.cache;

import com.pellavia.android.common.UniApplication;
import com.pellavia.android.common.User;
import com.pellavia.kj.util.DatabaseHelper;

public class SessionManager
{
	private static SessionManager instance;
	private final UniApplication app = UniApplication.getInstance();
	private final Session session = new Session();
	private final DatabaseHelper database = new DatabaseHelper(app);

	public static synchronized SessionManager getInstance()
	{
		// A new manager, with a fresh session and a fresh database helper, replaces the old one
		// whenever the application instance it captured differs from the current one.
		if (instance == null || instance.app != UniApplication.getInstance())
			instance = new SessionManager();
		return instance;
	}

	public Session getSession()
	{
		return session;
	}

	public User getAccount()
	{
		return app.getConfig().getUser();
	}

	public DatabaseHelper getDatabase()
	{
		return database;
	}
}
