/*
 * One past exam of a subject, as grouped by OldExamDao. The answered and total question counts are
 * filled in through setters after the query.
 */
package com.pellavia.kj.data;

public class OldExam
{
	/**
	 * The snake-case names match the selected columns so that Gson fills them.
	 */
	private int subject_id;
	private int exam_time;
	private int already_do;
	private int question_count;

	public int getSubjectId()
	{
		return subject_id;
	}

	public int getExam_time()
	{
		return exam_time;
	}

	public int getAlready_do()
	{
		return already_do;
	}

	public void setAlready_do(int already_do)
	{
		this.already_do = already_do;
	}

	public int getQuestion_count()
	{
		return question_count;
	}

	public void setQuestion_count(int question_count)
	{
		this.question_count = question_count;
	}
}
