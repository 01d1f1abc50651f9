/*
 * Defines a single public string constant for other classes to share.
 */
package com.pellavia.kj.util;

public class Constants
{
	public static final String ACTION_MESSAGE = "com.pellavia.kj.action.MESSAGE";
}
