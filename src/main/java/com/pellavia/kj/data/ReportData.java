package com.pellavia.kj.data;

/**
 * A practice report as saved by ProgressStore.saveReport, in JSON.
 */
public class ReportData
{
	private int total;
	private int right;

	public int getTotal()
	{
		return total;
	}

	public int getRight()
	{
		return right;
	}
}
