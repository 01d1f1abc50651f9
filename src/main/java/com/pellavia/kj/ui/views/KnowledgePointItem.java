/*
 * List row for one knowledge-point unit. The title joins the position text and name, and the
 * detail shows point count, importance, progress and grasped count. A click opens
 * BrushQuestionActivity for this unit with exam time 0.
 */
package com.pellavia.kj.ui.views;

import android.content.Context;
import android.view.View;

import com.pellavia.kj.adapter.ListItem;
import com.pellavia.kj.adapter.PositionItem;
import com.pellavia.kj.ui.activity.BrushQuestionActivity;

public class KnowledgePointItem implements ListItem, PositionItem, View.OnClickListener
{
	private final Context context;
	private final int unitId;
	private final String name;
	private final int kpCount;
	private final int importantLevel;
	private final int progress;
	private final String positionText;
	private final int graspCount;
	private final String subjectId;

	public KnowledgePointItem(Context context, int unitId, int parentId, int chapterId, String name, int kpCount,
			int importantLevel, int progress, boolean showProgress, String positionText, int graspCount,
			String subjectId, int section)
	{
		this.context = context;
		this.unitId = unitId;
		this.name = name;
		this.kpCount = kpCount;
		this.importantLevel = importantLevel;
		this.progress = progress;
		this.positionText = positionText;
		this.graspCount = graspCount;
		this.subjectId = subjectId;
	}

	@Override
	public String getTitle()
	{
		return positionText + " " + name;
	}

	@Override
	public String getDetail()
	{
		// With 5, 3, 40 and 12 the detail reads "5个考点 重要度3 进度40% 已掌握12题".
		return kpCount + "个考点 重要度" + importantLevel + " 进度" + progress + "% 已掌握" + graspCount + "题";
	}

	@Override
	public String getPositionText()
	{
		return positionText;
	}

	@Override
	public void onClick(View v)
	{
		// subjectId must hold a decimal integer such as "12"; otherwise, including null, parseInt
		// throws NumberFormatException.
		BrushQuestionActivity.start(context, Integer.parseInt(subjectId), 0, unitId, name);
	}
}
