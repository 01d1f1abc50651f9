package com.pellavia.kj.util;

public class Constants
{
	/** Broadcast when a push tells of new messages. */
	public static final String ACTION_MESSAGE = "com.pellavia.kj.action.MESSAGE";
}
