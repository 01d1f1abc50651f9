package com.pellavia.kj.adapter;

/**
 * A row that tells where the list is, for the scroll bar's label.
 */
public interface PositionItem
{
	String getPositionText();
}
