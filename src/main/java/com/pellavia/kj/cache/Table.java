/*
 * Maps plain objects to and from SQLite rows through Gson. insert flattens an object's JSON fields
 * into column values, and query turns each cursor row into a JsonObject from which Gson builds the
 * target type. Every call fetches the writable database from the current SessionManager, so a
 * transaction begun here covers other calls on that same connection.
 */
package com.pellavia.kj.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Table
{
	private static final Gson GSON = new Gson();
	private final String name;

	public Table(String name)
	{
		this.name = name;
	}

	private static SQLiteDatabase db()
	{
		return SessionManager.getInstance().getDatabase().getWritableDatabase();
	}

	public void beginTransaction()
	{
		db().beginTransaction();
	}

	/**
	 * The transaction is marked successful only when asked, so passing false rolls back everything
	 * done since beginTransaction.
	 */
	public void endTransaction(boolean success)
	{
		if (success)
			db().setTransactionSuccessful();
		db().endTransaction();
	}

	public void insert(Object row)
	{
		ContentValues values = new ContentValues();
		// Each field is stored in its string form; getAsString throws on a nested object or array
		// field, so inserted objects may hold only primitive fields.
		for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(row).getAsJsonObject().entrySet())
			values.put(e.getKey(), e.getValue().getAsString());
		// With CONFLICT_REPLACE, a row that clashes with an existing key replaces it instead of
		// failing.
		db().insertWithOnConflict(name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static <T> List<T> query(Class<T> type, String sql, Object... args)
	{
		String[] params = new String[args.length];
		for (int i = 0; i < args.length; i++)
			params[i] = String.valueOf(args[i]);
		List<T> rows = new ArrayList<T>();
		Cursor c = db().rawQuery(sql, params);
		while (c.moveToNext())
		{
			JsonObject row = new JsonObject();
			for (int i = 0; i < c.getColumnCount(); i++)
			{
				// Integer columns go in as numbers and other non-null columns as strings; null
				// columns are skipped, so the target field keeps its default.
				if (c.getType(i) == Cursor.FIELD_TYPE_INTEGER)
					row.addProperty(c.getColumnName(i), c.getLong(i));
				else if (!c.isNull(i))
					row.addProperty(c.getColumnName(i), c.getString(i));
			}
			rows.add(GSON.fromJson(row, type));
		}
		c.close();
		return rows;
	}

	public static int count(String sql, Object... args)
	{
		// The SQL must alias its single result column as n, for example SELECT COUNT(*) n; the
		// value comes from the first row.
		return query(Count.class, sql, args).get(0).n;
	}

	private static class Count
	{
		int n;
	}
}
