package com.pellavia.kj.download;

import android.os.AsyncTask;

import com.pellavia.kj.data.OfflineItem;
import com.pellavia.kj.storage.StorageManager;
import com.pellavia.kj.storage.loader.ZipExtractor;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one pack into storage as fileName.type and extracts it when it is a zip.
 */
public class DownloadTask extends AsyncTask<Void, Void, Boolean>
{
	private final OfflineItem item;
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
			InputStream in = new URL(item.getUrl()).openStream();
			OutputStream out = new FileOutputStream(path);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1)
				out.write(buffer, 0, read);
			out.close();
			in.close();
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
