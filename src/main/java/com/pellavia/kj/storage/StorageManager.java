/*
 * Resolves file names to paths inside a storage folder under the app's private files directory.
 */
package com.pellavia.kj.storage;

import com.pellavia.android.common.UniApplication;

import java.io.File;

public class StorageManager
{
	private static final StorageManager instance = new StorageManager();

	public static StorageManager getInstance()
	{
		return instance;
	}

	public File getBaseDir()
	{
		File dir = new File(UniApplication.getInstance().getFilesDir(), "storage");
		// mkdirs runs on every call so that the folder exists before any path is handed out; its
		// result is ignored.
		dir.mkdirs();
		return dir;
	}

	public String getPath(String name)
	{
		return new File(getBaseDir(), name).getPath();
	}
}
