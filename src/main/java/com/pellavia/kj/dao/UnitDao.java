package com.pellavia.kj.dao;

import com.pellavia.kj.cache.Table;
import com.pellavia.kj.data.UnitWithProgress;

import java.util.List;

public class UnitDao
{
	private static final UnitDao instance = new UnitDao();
	/** The topics of unit u: its own and those of its sections. */
	private static final String TOPICS = "FROM topic t JOIN unit s ON t.unit_id = s.unit_id WHERE (s.unit_id = u.unit_id OR s.unit_parent_id = u.unit_id)";

	public static UnitDao getInstance()
	{
		return instance;
	}

	/**
	 * Each chapter of the subject followed by its sections, with the counts of their topics.
	 */
	public List<UnitWithProgress> listWithProgress(int subjectId)
	{
		return Table.query(UnitWithProgress.class, "SELECT u.*,"
				+ " (SELECT COUNT(*) FROM unit c WHERE c.unit_parent_id = u.unit_id) unit_count,"
				+ " (SELECT COUNT(*) FROM kp k JOIN unit s ON k.unit_id = s.unit_id WHERE s.unit_id = u.unit_id OR s.unit_parent_id = u.unit_id) kp_count,"
				+ " (SELECT COUNT(*) " + TOPICS + ") topic_count,"
				+ " (SELECT COUNT(*) " + TOPICS + " AND t.user_choice < 0) undo_count,"
				+ " (SELECT COUNT(*) " + TOPICS + " AND t.user_choice = t.answer) grasp_count"
				+ " FROM unit u WHERE u.subject_id = ?"
				+ " ORDER BY CASE u.unit_parent_id WHEN 0 THEN u.unit_id ELSE u.unit_parent_id END, u.unit_parent_id, u.unit_id",
				subjectId);
	}
}
