/*
 * Reads and writes message notifications for a user. It counts unread rows, fetches the newest
 * message and inserts new ones through the database helper's message table.
 */
package com.pellavia.kj.dao;

import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.cache.Table;
import com.pellavia.kj.data.MessageNotification;

import java.util.List;

public class MessageDao
{
	private static final MessageDao instance = new MessageDao();

	public static MessageDao getInstance()
	{
		return instance;
	}

	public int countUnread(String username)
	{
		return Table.count("SELECT COUNT(*) n FROM message WHERE username = ? AND is_read = 0", username);
	}

	public List<MessageNotification> findByUsername(String username)
	{
		// Ordering by message_id descending with LIMIT 1 leaves at most the single highest-id
		// message in the list.
		return Table.query(MessageNotification.class,
				"SELECT * FROM message WHERE username = ? ORDER BY message_id DESC LIMIT 1", username);
	}

	public void insert(MessageNotification notification)
	{
		SessionManager.getInstance().getDatabase().getMessageTable().insert(notification);
	}
}
