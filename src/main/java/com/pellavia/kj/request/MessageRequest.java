/*
 * Request to the message path that carries a username and a message id as form fields.
 */
package com.pellavia.kj.request;

import android.content.Context;

public class MessageRequest extends BaseRequest
{
	public MessageRequest(Context context)
	{
		super("message");
	}

	public void setUsername(String username)
	{
		put("username", username);
	}

	public void setMessageId(int messageId)
	{
		put("message_id", messageId);
	}
}
