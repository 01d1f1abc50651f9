/*
 * Owns the app's SQLite database file. It creates the six tables on first open and works on the
 * file itself: checking that it exists, deleting it, and replacing it with the copy of the same
 * name in the app assets. It also hands out one Table wrapper for the message table.
 */
package com.pellavia.kj.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellavia.kj.cache.Table;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DatabaseHelper extends SQLiteOpenHelper
{
	public static final String NAME = "kj.db";
	/**
	 * Message rows are keyed by message id and username together, so one message can be stored
	 * once per user; topic.user_choice defaults to -1, like the default choice built in Utils.
	 */
	private static final String[] SCHEMA = {
			"CREATE TABLE course (id INTEGER PRIMARY KEY, parentId INTEGER, name TEXT, size INTEGER, downloadState INTEGER, url TEXT)",
			"CREATE TABLE unit (unit_id INTEGER PRIMARY KEY, unit_parent_id INTEGER, unit_name TEXT, subject_id INTEGER, important_level INTEGER)",
			"CREATE TABLE kp (kp_id INTEGER PRIMARY KEY, unit_id INTEGER, kp_name TEXT, subject_id INTEGER)",
			"CREATE TABLE topic (topic_id INTEGER PRIMARY KEY, subject_id INTEGER, unit_id INTEGER, kp_id INTEGER, content TEXT, options TEXT, answer INTEGER, exam_time INTEGER DEFAULT 0, user_choice INTEGER DEFAULT -1)",
			"CREATE TABLE exercise (exercise_key TEXT PRIMARY KEY, content TEXT)",
			"CREATE TABLE message (message_id INTEGER, username TEXT, message_title TEXT, message_link TEXT, message_time INTEGER, is_read INTEGER DEFAULT 0, PRIMARY KEY (message_id, username))" };
	private final Context context;
	private final Table messageTable = new Table("message");

	public DatabaseHelper(Context context)
	{
		super(context, NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		for (String sql : SCHEMA)
			db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public Table getMessageTable()
	{
		return messageTable;
	}

	public boolean databaseExists()
	{
		// Checks only that the file exists, without opening it.
		return context.getDatabasePath(NAME).exists();
	}

	public void deleteDatabase()
	{
		// Closes the helper's connections before the file is deleted.
		close();
		context.deleteDatabase(NAME);
	}

	public void copyDatabase() throws IOException
	{
		File target = context.getDatabasePath(NAME);
		// The databases folder may not exist yet on a fresh install, so it is created before
		// copying.
		target.getParentFile().mkdirs();
		// REPLACE_EXISTING overwrites any current database file with the asset copy.
		Files.copy(context.getAssets().open(NAME), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
