/*
 * Supplies a short text describing an item's position, such as a chapter label.
 */
package com.pellavia.kj.adapter;

public interface PositionItem
{
	String getPositionText();
}
