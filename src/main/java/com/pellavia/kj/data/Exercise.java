package com.pellavia.kj.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers given in one practice, one UserAnswer per question, kept under its key.
 */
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
