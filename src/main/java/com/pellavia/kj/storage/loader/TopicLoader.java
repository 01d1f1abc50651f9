/*
 * Hands the path to JsonLoader.load with the fixed kind "topic"; either exception reaches the
 * caller.
 */
package com.pellavia.kj.storage.loader;

import org.json.JSONException;

import java.io.IOException;

public class TopicLoader
{
	public static void load(String path) throws IOException, JSONException
	{
		JsonLoader.load(path, "topic");
	}
}
