/*
 * Queues download tasks and starts them all at once. Each task receives the listener that is
 * current at start time, so that listener hears each item's result.
 */
package com.pellavia.kj.download;

import com.pellavia.kj.data.OfflineItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager
{
	private static final DownloadManager instance = new DownloadManager();
	private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
	private DownloadListener listener;

	public interface DownloadListener
	{
		void onFinish(OfflineItem item, boolean success);
	}

	public static DownloadManager getInstance()
	{
		return instance;
	}

	public void setListener(DownloadListener listener)
	{
		this.listener = listener;
	}

	public void addTask(DownloadTask task)
	{
		tasks.add(task);
	}

	public void start()
	{
		for (DownloadTask task : tasks)
		{
			task.listener = listener;
			task.execute();
		}
		// Clearing after execution means a later start runs only the tasks added since then, and
		// this manager never starts the same task twice.
		tasks.clear();
	}
}
