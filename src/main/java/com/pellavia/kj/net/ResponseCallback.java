package com.pellavia.kj.net;

import org.json.JSONObject;

/**
 * Hears the server's reply on the main thread.
 */
public interface ResponseCallback
{
	/** The reply had code 0. */
	void onSuccess(JSONObject response);

	/** The server refused, with its message, or could not be reached. */
	void onFailure(String message);
}
