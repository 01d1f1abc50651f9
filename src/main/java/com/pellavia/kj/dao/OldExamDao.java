/*
 * Lists the distinct positive exam times that have topics for a subject, newest first, with one
 * OldExam per exam time.
 */
package com.pellavia.kj.dao;

import com.pellavia.kj.cache.Table;
import com.pellavia.kj.data.OldExam;

import java.util.List;

public class OldExamDao
{
	private static final OldExamDao instance = new OldExamDao();

	public static OldExamDao getInstance()
	{
		return instance;
	}

	public List<OldExam> listBySubject(int subjectId)
	{
		// Only subject_id and exam_time are selected, so already_do and question_count stay 0
		// until their setters are called.
		return Table.query(OldExam.class, "SELECT subject_id, exam_time FROM topic WHERE subject_id = ? AND exam_time > 0"
				+ " GROUP BY exam_time ORDER BY exam_time DESC", subjectId);
	}
}
