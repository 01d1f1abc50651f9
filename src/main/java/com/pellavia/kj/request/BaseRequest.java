/*
 * Builds a URL-encoded form body for a server path, one key-value pair at a time.
 */
package com.pellavia.kj.request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class BaseRequest
{
	private final String path;
	private final StringBuilder body = new StringBuilder();

	public BaseRequest(String path)
	{
		this.path = path;
	}

	protected void put(String key, Object value)
	{
		if (body.length() > 0)
			body.append('&');
		// Only values are encoded, not keys; for example, put a=1 and then b="x y" gives
		// a=1&b=x+y.
		body.append(key).append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
	}

	public String getPath()
	{
		return path;
	}

	public String getBody()
	{
		return body.toString();
	}
}
