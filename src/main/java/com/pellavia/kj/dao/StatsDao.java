/*
 * Answers overall progress counts over the topic table, where a user_choice of zero or more marks
 * a topic as answered.
 */
package com.pellavia.kj.dao;

import com.pellavia.kj.cache.Table;

import java.util.Arrays;
import java.util.List;

public class StatsDao
{
	private static final StatsDao instance = new StatsDao();
	private static final String DONE = "SELECT COUNT(*) n FROM topic WHERE user_choice >= 0";

	public static StatsDao getInstance()
	{
		return instance;
	}

	public List<Integer> getCounts()
	{
		// The list holds the total, answered and wrongly answered counts, in that order.
		return Arrays.asList(Table.count("SELECT COUNT(*) n FROM topic"), Table.count(DONE),
				Table.count(DONE + " AND user_choice <> answer"));
	}

	public int getPercent(int total)
	{
		// Integer division truncates; for example, 7 answered of 30 gives 700 / 30 = 23.
		return total == 0 ? 0 : Table.count(DONE) * 100 / total;
	}
}
