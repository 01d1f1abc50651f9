/*
 * Counts the topic rows for one subject and exam time, using the n alias that Table.count
 * requires.
 */
package com.pellavia.kj.dao;

import com.pellavia.kj.cache.Table;

public class ExamCountDao
{
	private static final ExamCountDao instance = new ExamCountDao();

	public static ExamCountDao getInstance()
	{
		return instance;
	}

	public int countQuestions(int subjectId, int examTime)
	{
		return Table.count("SELECT COUNT(*) n FROM topic WHERE subject_id = ? AND exam_time = ?", subjectId, examTime);
	}
}
