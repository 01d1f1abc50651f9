/*
 * One question row from the topic table, mapped by column name: its content, its options string
 * and the answer value that user_choice is compared with.
 */
package com.pellavia.kj.data;

public class Topic
{
	private int topic_id;
	private String content;
	private String options;
	private int answer;

	public int getTopic_id()
	{
		return topic_id;
	}

	public String getContent()
	{
		return content;
	}

	public String getOptions()
	{
		return options;
	}

	public int getAnswer()
	{
		return answer;
	}
}
