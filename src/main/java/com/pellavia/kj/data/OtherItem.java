/*
 * Clickable list entry for practising one chapter. It shows a fixed title, the number of
 * unanswered topics and a chapter label, and a click opens BrushQuestionActivity for its subject
 * and chapter.
 */
package com.pellavia.kj.data;

import android.content.Context;
import android.view.View;

import com.pellavia.kj.adapter.ListItem;
import com.pellavia.kj.adapter.PositionItem;
import com.pellavia.kj.ui.activity.BrushQuestionActivity;

public class OtherItem implements ListItem, PositionItem, View.OnClickListener
{
	private final Context context;
	private final int unansweredCount;
	private final int chapterId;
	private final String title;
	private final String subjectId;
	private final int chapter;

	public OtherItem(Context context, int type, int unansweredCount, int chapterId, String title, String subjectId,
			int chapter)
	{
		this.context = context;
		this.unansweredCount = unansweredCount;
		this.chapterId = chapterId;
		this.title = title;
		this.subjectId = subjectId;
		this.chapter = chapter;
	}

	@Override
	public String getTitle()
	{
		return "本章练习";
	}

	@Override
	public String getDetail()
	{
		// With an unanswered count of 3, the detail reads 未做3题.
		return "未做" + unansweredCount + "题";
	}

	@Override
	public String getPositionText()
	{
		// With chapter 2, the label reads 第2章.
		return "第" + chapter + "章";
	}

	@Override
	public void onClick(View v)
	{
		// subjectId is kept as a string and parsed only here, so a non-numeric value throws
		// NumberFormatException on click; 0 and chapterId are passed along with it.
		BrushQuestionActivity.start(context, Integer.parseInt(subjectId), 0, chapterId, title);
	}
}
