package com.pellavia.kj.request;

/**
 * The init request: asks for the course packs the server offers.
 */
public class CourseItem extends BaseRequest
{
	public CourseItem()
	{
		super("courses");
	}
}
