package com.pellavia.kj.storage.loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor
{
	/**
	 * Extracts a pack such as trident_26.zip into the folder trident_26 beside it.
	 */
	public static void extract(String path) throws IOException
	{
		File dir = new File(path.substring(0, path.lastIndexOf('.')));
		ZipFile zip = new ZipFile(path);
		try
		{
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();)
			{
				ZipEntry entry = e.nextElement();
				File file = new File(dir, entry.getName());
				if (entry.isDirectory())
				{
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1)
					out.write(buffer, 0, read);
				out.close();
				in.close();
			}
		} finally
		{
			zip.close();
		}
	}
}
