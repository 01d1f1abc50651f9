/*
 * List row for one past exam. The title is its year with a fixed suffix, the detail shows done
 * over total questions, and a click opens BrushQuestionActivity for that subject and year with
 * unit id 0 and the title as screen name.
 */
package com.pellavia.kj.ui.views;

import android.content.Context;
import android.view.View;

import com.pellavia.kj.adapter.ListItem;
import com.pellavia.kj.adapter.PositionItem;
import com.pellavia.kj.data.OldExam;
import com.pellavia.kj.ui.activity.BrushQuestionActivity;

public class ExamItem implements ListItem, PositionItem, View.OnClickListener
{
	private final Context context;
	private final OldExam exam;

	public ExamItem(Context context, OldExam exam)
	{
		this.context = context;
		this.exam = exam;
	}

	@Override
	public String getTitle()
	{
		return exam.getExam_time() + "年真题";
	}

	@Override
	public String getDetail()
	{
		return "已做" + exam.getAlready_do() + "/" + exam.getQuestion_count() + "题";
	}

	@Override
	public String getPositionText()
	{
		return "真题";
	}

	@Override
	public void onClick(View v)
	{
		// context must be an Activity because start casts it to one.
		BrushQuestionActivity.start(context, exam.getSubjectId(), exam.getExam_time(), 0, getTitle());
	}
}
