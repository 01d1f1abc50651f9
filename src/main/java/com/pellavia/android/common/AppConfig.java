/*
 * Stores the signed-in user, the selected course and a record count as typed values in a private
 * preferences file named config. Every setter opens its own editor and commits synchronously, so
 * the value is on disk when the setter returns. Reads fall back to null, false or 0 when a key is
 * absent.
 */
package com.pellavia.android.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig
{
	private final SharedPreferences preferences;

	/**
	 * Package-private, so only classes in this package, such as the application object, can create
	 * it.
	 */
	AppConfig(Context context)
	{
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public String getUserId()
	{
		return getString("userId");
	}

	public void setUserId(String userId)
	{
		putString("userId", userId);
	}

	/**
	 * Returns the same stored value as getUserId, because setUser saves the phone under the userId
	 * key.
	 */
	public String getPhone()
	{
		return getUserId();
	}

	public void setLoggedIn(boolean loggedIn)
	{
		putBoolean("loggedIn", loggedIn);
	}

	public String getCourseId()
	{
		return getString("courseId");
	}

	public void setCourseId(String courseId)
	{
		putString("courseId", courseId);
	}

	public User getUser()
	{
		// Rebuilds a User from three separately stored keys; before setUser has run, this gives a
		// null id, a null nickname and a score of 0.
		return new User(getUserId(), getString("nickname"), preferences.getInt("score", 0));
	}

	/**
	 * Writes three keys in three separate commits, so a read that falls between them can see a
	 * partly updated user.
	 */
	public void setUser(String phone, String nickname, int score)
	{
		setUserId(phone);
		putString("nickname", nickname);
		preferences.edit().putInt("score", score).commit();
	}

	public String getString(String key)
	{
		return preferences.getString(key, null);
	}

	public void putString(String key, String value)
	{
		preferences.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key)
	{
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value)
	{
		preferences.edit().putBoolean(key, value).commit();
	}

	public int getRecordCount()
	{
		return preferences.getInt("recordCount", 0);
	}

	public void setRecordCount(int count)
	{
		preferences.edit().putInt("recordCount", count).commit();
	}
}
