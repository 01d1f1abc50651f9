/*
 * Read-only holder of a total and a right count.
 */
package com.pellavia.kj.data;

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
