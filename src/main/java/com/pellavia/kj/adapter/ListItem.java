/*
 * Supplies the title and detail text that UnitListAdapter shows in each row.
 */
package com.pellavia.kj.adapter;

public interface ListItem
{
	String getTitle();

	String getDetail();
}
