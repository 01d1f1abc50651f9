/*
 * Recursively deletes everything inside a directory but keeps the directory itself.
 */
package com.pellavia.android.common.file;

import java.io.File;

public class FileUtils
{
	public static void clear(File dir)
	{
		File[] files = dir.listFiles();
		// listFiles returns null for a plain file, which also ends the recursion.
		if (files == null)
			return;
		for (File file : files)
		{
			clear(file);
			file.delete();
		}
	}
}
