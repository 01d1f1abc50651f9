/*
 * Wraps a list of integer user choices, kept inside an Exercise's content.
 */
package com.pellavia.kj.data;

import java.util.List;

public class UserAnswer
{
	private List<Integer> userChoice;

	public UserAnswer(List<Integer> userChoice)
	{
		this.userChoice = userChoice;
	}

	public List<Integer> getUserChoice()
	{
		return userChoice;
	}
}
