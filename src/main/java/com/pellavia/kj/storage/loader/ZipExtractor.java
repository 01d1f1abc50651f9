/*
 * Unpacks every entry of a zip archive into a folder named after the archive path minus its last
 * extension, creating folders as needed and overwriting files that already exist.
 */
package com.pellavia.kj.storage.loader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor
{
	public static void extract(String path) throws IOException
	{
		// For "/data/pack.zip" the target is "/data/pack"; a path with no '.' gives -1 here and
		// substring throws.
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
				// Parent folders are created because a file entry may come before, or without, an
				// entry for its folder.
				file.getParentFile().mkdirs();
				Files.copy(zip.getInputStream(entry), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} finally
		{
			zip.close();
		}
	}
}
