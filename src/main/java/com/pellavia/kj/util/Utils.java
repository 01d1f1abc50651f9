/*
 * Small helpers: a short toast, the subject/exam key under which Exercise records are stored, and
 * an answer list filled with -1.
 */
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

	public static String buildExamKey(int subjectId, int examTime)
	{
		// Subject 3 with exam time 0 gives "3_0".
		return subjectId + "_" + examTime;
	}

	public static List<Integer> createDefaultChoice(int size)
	{
		List<Integer> choice = new ArrayList<Integer>();
		for (int i = 0; i < size; i++)
			choice.add(-1);
		return choice;
	}
}
