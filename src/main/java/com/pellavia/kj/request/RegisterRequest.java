package com.pellavia.kj.request;

/**
 * Creates an account with a phone and a password.
 */
public class RegisterRequest extends LoginRequest
{
	public RegisterRequest()
	{
		super("register");
	}
}
