/*
 * Same phone-and-password form as login, sent to the register path.
 */
package com.pellavia.kj.request;

public class RegisterRequest extends LoginRequest
{
	public RegisterRequest()
	{
		super("register");
	}
}
