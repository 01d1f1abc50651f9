/*
 * List row for a chapter-level unit. The title joins the chapter label and the name, and the
 * detail lists section and point counts, progress and grasped count. Only the grasped count can
 * change after construction.
 */
package com.pellavia.kj.ui.views;

import com.pellavia.kj.adapter.ListItem;
import com.pellavia.kj.adapter.PositionItem;

public class UnitItem implements ListItem, PositionItem
{
	private final String name;
	private final int unitCount;
	private final int kpCount;
	private final int progress;
	private final int chapter;
	/**
	 * Stays 0 until setGraspCount is called; getDetail reads it on every call.
	 */
	private int graspCount;

	public UnitItem(int unitId, String name, int unitCount, int kpCount, int progress, int chapter)
	{
		this.name = name;
		this.unitCount = unitCount;
		this.kpCount = kpCount;
		this.progress = progress;
		this.chapter = chapter;
	}

	public void setGraspCount(int graspCount)
	{
		this.graspCount = graspCount;
	}

	@Override
	public String getTitle()
	{
		return getPositionText() + " " + name;
	}

	@Override
	public String getDetail()
	{
		return unitCount + "节 " + kpCount + "个考点 进度" + progress + "% 已掌握" + graspCount + "题";
	}

	@Override
	public String getPositionText()
	{
		// Chapter 3 gives "第3章".
		return "第" + chapter + "章";
	}
}
