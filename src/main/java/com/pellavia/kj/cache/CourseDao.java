/*
 * Eagerly created singleton holding one Table handle for the course table.
 */
package com.pellavia.kj.cache;

public class CourseDao
{
	private static final CourseDao instance = new CourseDao();
	private final Table courseTable = new Table("course");

	public static CourseDao getInstance()
	{
		return instance;
	}

	public Table getCourseTable()
	{
		return courseTable;
	}
}
