/*
 * Describes one downloadable file for a course. DownloadTask saves url into storage as fileName, a
 * dot and type, for example a.zip, and extracts it when type is zip.
 */
package com.pellavia.kj.data;

public class OfflineItem
{
	private int courseId;
	private String type;
	private String url;
	private String fileName;
	private int version;

	public void setCourseId(int courseId)
	{
		this.courseId = courseId;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}
}
