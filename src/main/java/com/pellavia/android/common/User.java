/*
 * Immutable holder for an account's username, nickname and score, as rebuilt by AppConfig.getUser.
 */
package com.pellavia.android.common;

public class User
{
	private final String username;
	private final String nickname;
	private final int score;

	public User(String username, String nickname, int score)
	{
		this.username = username;
		this.nickname = nickname;
		this.score = score;
	}

	/**
	 * Returns the same field as getUsername, so the two can never disagree.
	 */
	public String getName()
	{
		return username;
	}

	public String getUsername()
	{
		return username;
	}

	public String getNickname()
	{
		return nickname;
	}

	public int getScore()
	{
		return score;
	}
}
