/*
 * Loads the topics of a subject, filtered by unit, by exam time or not at all, and records the
 * user's chosen answer on a topic.
 */
package com.pellavia.kj.dao;

import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.cache.Table;
import com.pellavia.kj.data.Topic;

import java.util.List;

public class TopicDao
{
	/**
	 * Sentinel exam time that means list applies no exam-time filter.
	 */
	public static final int DAILY = 100000;
	private static final TopicDao instance = new TopicDao();
	private static final String SQL = "SELECT * FROM topic WHERE subject_id = ?";

	public static TopicDao getInstance()
	{
		return instance;
	}

	public List<Topic> list(int subjectId, int examTime, int unitId)
	{
		// A non-zero unit takes priority over the exam time and covers that unit plus every unit
		// whose parent it is; for example, unit 5 matches topics in unit 5 and in its direct
		// children.
		if (unitId != 0)
			return Table.query(Topic.class, SQL + " AND unit_id IN (SELECT unit_id FROM unit WHERE unit_id = ? OR unit_parent_id = ?)",
					subjectId, unitId, unitId);
		if (examTime != DAILY)
			return Table.query(Topic.class, SQL + " AND exam_time = ?", subjectId, examTime);
		return Table.query(Topic.class, SQL, subjectId);
	}

	public void saveAnswer(int topicId, int choice)
	{
		// Uses execSQL with bound arguments because no result has to be read back.
		SessionManager.getInstance().getDatabase().getWritableDatabase()
				.execSQL("UPDATE topic SET user_choice = ? WHERE topic_id = ?", new Object[] { choice, topicId });
	}
}
