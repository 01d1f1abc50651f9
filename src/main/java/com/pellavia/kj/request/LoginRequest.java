/*
 * Form request carrying a phone and a password, sent to login or, through subclasses, to another
 * path.
 */
package com.pellavia.kj.request;

import android.content.Context;

public class LoginRequest extends BaseRequest
{
	public LoginRequest(Context context)
	{
		this("login");
	}

	LoginRequest(String path)
	{
		super(path);
	}

	public void setPhone(String phone)
	{
		put("phone", phone);
	}

	public void setPassword(String password)
	{
		put("password", password);
	}
}
