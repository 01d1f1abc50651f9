/*
 * Converts JSON text into an object of the given class with one shared Gson instance. Gson's
 * unchecked parse errors are rethrown as the checked DataParseException.
 */
package com.pellavia.android.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pellavia.android.common.error.DataParseException;

public class JsonParser
{
	private static final Gson GSON = new Gson();

	public static <T> T parse(String text, Class<T> type) throws DataParseException
	{
		try
		{
			return GSON.fromJson(text, type);
		} catch (JsonParseException e)
		{
			throw new DataParseException(e);
		}
	}
}
