/*
 * Request with an empty body, addressed to the courses path.
 */
package com.pellavia.kj.request;

public class CourseItem extends BaseRequest
{
	public CourseItem()
	{
		super("courses");
	}
}
