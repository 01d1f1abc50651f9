/*
 * Downloads one OfflineItem into app storage in the background and extracts it when it is a zip
 * file. Success or failure is then reported to a listener on the main thread.
 */
package com.pellavia.kj.download;

import android.os.AsyncTask;

import com.pellavia.kj.data.OfflineItem;
import com.pellavia.kj.storage.StorageManager;
import com.pellavia.kj.storage.loader.ZipExtractor;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadTask extends AsyncTask<Void, Void, Boolean>
{
	private final OfflineItem item;
	/**
	 * Package-private so that DownloadManager can set it just before execute.
	 */
	DownloadManager.DownloadListener listener;

	public DownloadTask(OfflineItem item)
	{
		this.item = item;
	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		try
		{
			String path = StorageManager.getInstance().getPath(item.getFileName() + "." + item.getType());
			// REPLACE_EXISTING overwrites an earlier download with the same name instead of
			// failing.
			Files.copy(new URL(item.getUrl()).openStream(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
			if ("zip".equals(item.getType()))
				ZipExtractor.extract(path);
			return true;
		} catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean success)
	{
		if (listener != null)
			listener.onFinish(item, success);
	}
}
