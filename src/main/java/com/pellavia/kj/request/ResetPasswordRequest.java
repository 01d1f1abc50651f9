/*
 * Same phone-and-password form as login, sent to the reset_password path.
 */
package com.pellavia.kj.request;

public class ResetPasswordRequest extends LoginRequest
{
	public ResetPasswordRequest()
	{
		super("reset_password");
	}
}
