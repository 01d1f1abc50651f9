/*
 * Row shape for the message table. The field names match its columns, so Table can insert and
 * query it by name through Gson.
 */
package com.pellavia.kj.data;

public class MessageNotification
{
	private int message_id;
	private String message_title;
	private String message_link;
	/**
	 * Kept as a long so that a large numeric time value fits without narrowing.
	 */
	private long message_time;
	private String username;

	public int getMessage_id()
	{
		return message_id;
	}

	public void setMessage_id(int message_id)
	{
		this.message_id = message_id;
	}

	public void setMessage_title(String message_title)
	{
		this.message_title = message_title;
	}

	public void setMessage_link(String message_link)
	{
		this.message_link = message_link;
	}

	public void setMessage_time(long message_time)
	{
		this.message_time = message_time;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}
}
