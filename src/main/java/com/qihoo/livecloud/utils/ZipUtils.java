package com.qihoo.livecloud.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into zip archives for upload.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Packs the files into the zip file target. */
    public static void zipFiles(Collection<File> files, File target) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(target))) {
            for (File file : files) {
                zipFile(file, zos, "");
            }
        }
    }

    /** Adds the file, or a directory with its contents, under the given folder of the archive. */
    public static void zipFile(File file, ZipOutputStream zos, String folder) throws IOException {
        String name = folder.isEmpty() ? file.getName() : folder + "/" + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zipFile(child, zos, name);
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                zos.write(buf, 0, n);
            }
        }
        zos.closeEntry();
    }
}
