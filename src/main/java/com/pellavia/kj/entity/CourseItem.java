/*
 * One course entry with its id, parent id, name, size, download state and url; it has setters but
 * no getters.
 */
package com.pellavia.kj.entity;

public class CourseItem
{
	private int id;
	private int parentId;
	private String name;
	private long size;
	private int downloadState;
	private String url;

	public void setId(int id)
	{
		this.id = id;
	}

	public void setParentId(int parentId)
	{
		this.parentId = parentId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setSize(long size)
	{
		this.size = size;
	}

	public void setDownloadState(int downloadState)
	{
		this.downloadState = downloadState;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}
}
