package com.pellavia.kj.adapter;

/**
 * A row of the main list. A row that is also a View.OnClickListener hears taps on it.
 */
public interface ListItem
{
	String getTitle();

	String getDetail();
}
