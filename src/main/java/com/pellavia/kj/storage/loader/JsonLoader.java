/*
 * Reads a file holding a JSON array of objects and inserts each object as a row of the named
 * table, all within one transaction.
 */
package com.pellavia.kj.storage.loader;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.pellavia.kj.cache.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

class JsonLoader
{
	static void load(String path, String table) throws IOException, JSONException
	{
		String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		// A top level that is not an array fails here, before the transaction begins.
		JSONArray rows = new JSONArray(text);
		SQLiteDatabase db = SessionManager.getInstance().getDatabase().getWritableDatabase();
		db.beginTransaction();
		try
		{
			for (int i = 0; i < rows.length(); i++)
			{
				JSONObject row = rows.getJSONObject(i);
				ContentValues values = new ContentValues();
				for (Iterator<String> keys = row.keys(); keys.hasNext();)
				{
					String key = keys.next();
					// Every value is stored in its string form, so nested objects and arrays
					// become JSON text.
					values.put(key, row.get(key).toString());
				}
				db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
			// Reached only after every row has been inserted, so any exception rolls back the
			// whole file when the finally block ends the transaction.
			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}
}
