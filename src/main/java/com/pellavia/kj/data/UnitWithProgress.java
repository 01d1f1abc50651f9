/*
 * One unit row from UnitDao, together with the computed counts that its query aliases to these
 * field names.
 */
package com.pellavia.kj.data;

public class UnitWithProgress
{
	private int unit_id;
	private int unit_parent_id;
	private String unit_name;
	private int subject_id;
	private int important_level;
	private int unit_count;
	private int kp_count;
	private int topic_count;
	private int undo_count;
	private int grasp_count;

	public int getUnit_id()
	{
		return unit_id;
	}

	public int getUnit_parent_id()
	{
		return unit_parent_id;
	}

	public String getUnit_name()
	{
		return unit_name;
	}

	public int getSubject_id()
	{
		return subject_id;
	}

	public int getImportant_level()
	{
		return important_level;
	}

	public int getUnit_count()
	{
		return unit_count;
	}

	public int getKp_count()
	{
		return kp_count;
	}

	public int getUndo_count()
	{
		return undo_count;
	}

	public int getGrasp_count()
	{
		return grasp_count;
	}

	public int getProgress()
	{
		// Progress is the share of answered topics as a truncated percentage; for example, 20
		// topics with 5 unanswered give 15 * 100 / 20 = 75, and no topics give 0.
		return topic_count == 0 ? 0 : (topic_count - undo_count) * 100 / topic_count;
	}
}
