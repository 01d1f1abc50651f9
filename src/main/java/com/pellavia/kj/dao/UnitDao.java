/*
 * Lists a subject's units together with per-unit counts of child units, knowledge points and
 * topics, plus the unanswered and correctly answered topics. Each count covers the unit and its
 * direct children.
 */
package com.pellavia.kj.dao;

import com.pellavia.kj.cache.Table;
import com.pellavia.kj.data.UnitWithProgress;

import java.util.List;

public class UnitDao
{
	private static final UnitDao instance = new UnitDao();
	/**
	 * The %s slot takes the alias of the table being joined, so one pattern serves both the topic
	 * and the kp subqueries.
	 */
	private static final String OF_UNIT = " JOIN unit s ON %s.unit_id = s.unit_id WHERE (s.unit_id = u.unit_id OR s.unit_parent_id = u.unit_id)";
	private static final String TOPICS = "FROM topic t" + String.format(OF_UNIT, "t");

	public static UnitDao getInstance()
	{
		return instance;
	}

	public List<UnitWithProgress> listWithProgress(int subjectId)
	{
		// Each top-level unit sorts on its own id and each child sorts on its parent's id, with
		// parent id 0 first. For example, parent 3 with children 7 and 9 gives the keys (3,0,3),
		// (3,3,7) and (3,3,9), so each parent comes directly before its children.
		return Table.query(UnitWithProgress.class, "SELECT u.*,"
				+ " (SELECT COUNT(*) FROM unit c WHERE c.unit_parent_id = u.unit_id) unit_count,"
				+ " (SELECT COUNT(*) FROM kp k" + String.format(OF_UNIT, "k") + ") kp_count,"
				+ " (SELECT COUNT(*) " + TOPICS + ") topic_count,"
				+ " (SELECT COUNT(*) " + TOPICS + " AND t.user_choice < 0) undo_count,"
				+ " (SELECT COUNT(*) " + TOPICS + " AND t.user_choice = t.answer) grasp_count"
				+ " FROM unit u WHERE u.subject_id = ?"
				+ " ORDER BY CASE u.unit_parent_id WHEN 0 THEN u.unit_id ELSE u.unit_parent_id END, u.unit_parent_id, u.unit_id",
				subjectId);
	}
}
