package com.pellavia.kj.request;

/**
 * Sets a new password for the account of a phone.
 */
public class ResetPasswordRequest extends LoginRequest
{
	public ResetPasswordRequest()
	{
		super("reset_password");
	}
}
