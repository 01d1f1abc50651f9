/*
 * Checked exception that wraps a lower-level parse failure as its cause.
 */
package com.pellavia.android.common.error;

public class DataParseException extends Exception
{
	public DataParseException(Throwable cause)
	{
		super(cause);
	}
}
