/*
 * Stores each Exercise as a Gson JSON string in the content column of the exercise table under
 * exercise_key, and decodes it again when reading.
 */
package com.pellavia.kj.dao;

import com.google.gson.Gson;
import com.pellavia.kj.cache.Table;
import com.pellavia.kj.data.Exercise;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDao
{
	private static final ExerciseDao instance = new ExerciseDao();
	private static final Gson GSON = new Gson();
	private final Table table = new Table("exercise");

	public static ExerciseDao getInstance()
	{
		return instance;
	}

	public Exercise findByKey(String key)
	{
		List<Exercise> exercises = findAllByKey(key);
		// Returns null when no row matches the key; otherwise returns the first row the query
		// yields.
		return exercises.isEmpty() ? null : exercises.get(0);
	}

	public List<Exercise> findAllByKey(String key)
	{
		List<Exercise> exercises = new ArrayList<Exercise>();
		for (Row row : Table.query(Row.class, "SELECT content FROM exercise WHERE exercise_key = ?", key))
			exercises.add(GSON.fromJson(row.content, Exercise.class));
		return exercises;
	}

	public void save(String key, Exercise exercise)
	{
		Row row = new Row();
		row.exercise_key = key;
		row.content = GSON.toJson(exercise);
		// Table.insert replaces a conflicting row, so if exercise_key is a unique key, saving
		// twice under the same key keeps only the latest copy.
		table.insert(row);
	}

	/**
	 * The field names match the column names, because Table maps columns to Gson fields by name.
	 */
	private static class Row
	{
		String exercise_key;
		String content;
	}
}
