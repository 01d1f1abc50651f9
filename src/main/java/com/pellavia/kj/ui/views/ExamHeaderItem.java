/*
 * Fixed list header for the past-exam section; its detail is the count given at construction
 * followed by a fixed suffix.
 */
package com.pellavia.kj.ui.views;

import com.pellavia.kj.adapter.ListItem;

public class ExamHeaderItem implements ListItem
{
	private final int count;

	public ExamHeaderItem(int count)
	{
		this.count = count;
	}

	@Override
	public String getTitle()
	{
		return "历年真题";
	}

	@Override
	public String getDetail()
	{
		return count + "套";
	}
}
