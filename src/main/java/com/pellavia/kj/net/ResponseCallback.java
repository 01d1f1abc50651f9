/*
 * Receives either the successful JSON reply or a failure message text.
 */
package com.pellavia.kj.net;

import org.json.JSONObject;

public interface ResponseCallback
{
	void onSuccess(JSONObject response);

	void onFailure(String message);
}
