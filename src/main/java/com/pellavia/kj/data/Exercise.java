/*
 * Gson-mapped container whose content holds a list of user answers; a newly constructed Exercise
 * starts with both objects already created.
 */
package com.pellavia.kj.data;

import java.util.ArrayList;
import java.util.List;

public class Exercise
{
	private Content content = new Content();

	public Content getContent()
	{
		return content;
	}

	public static class Content
	{
		private List<UserAnswer> userAnswer = new ArrayList<UserAnswer>();

		public List<UserAnswer> getUserAnswer()
		{
			return userAnswer;
		}
	}
}
