package com.pellavia.kj.util;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Utils
{
	public static void showToast(Context context, String text)
	{
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** The key of the exercise that holds the answers of one subject's exam year. */
	public static String buildExamKey(int subjectId, int examTime)
	{
		return subjectId + "_" + examTime;
	}

	/** An unanswered choice: size times -1. */
	public static List<Integer> createDefaultChoice(int size)
	{
		List<Integer> choice = new ArrayList<Integer>();
		for (int i = 0; i < size; i++)
			choice.add(-1);
		return choice;
	}
}
