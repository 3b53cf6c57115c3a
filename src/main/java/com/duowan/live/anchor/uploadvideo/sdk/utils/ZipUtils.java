/*
 * Writes a file or a directory tree into a zip archive. zipPaths turns blank paths into null and
 * delegates to zipFiles, which opens the output stream, hands the source to the recursive
 * addToZip, and closes the stream whatever happens. IOExceptions leave as unchecked throws through
 * sneakyThrow.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class ZipUtils {
    public static boolean zipFiles(File srcFile, File destFile, String comment) {
        // A null source or target, including a blank path from zipPaths, returns false without
        // creating anything.
        if (srcFile == null || destFile == null) {
            return false;
        }
        try {
            ZipOutputStream zipOutputStream = null;
            try {
                zipOutputStream = new ZipOutputStream(new FileOutputStream(destFile));
                return addToZip(srcFile, "", zipOutputStream, comment);
            } finally {
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
            }
        } catch (IOException e) {
            // sneakyThrow's return type lets this be written as a throw statement; the call itself
            // throws the original IOException.
            throw sneakyThrow(e);
        }
    }

    private static File toFileOrNull(String path) {
        return isBlank(path) ? null : new File(path);
    }

    public static boolean zipPaths(String srcFilePath, String destFilePath) {
        return zipFiles(toFileOrNull(srcFilePath), toFileOrNull(destFilePath), null);
    }

    private static boolean isBlank(String input) {
        if (input == null) {
            return true;
        }
        for (int i = 0; i < input.length(); ++i) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean addToZip(File srcFile, String parentPath, ZipOutputStream zipOutputStream, String comment) throws IOException {
        // The top-level entry is just the source name; each level below adds the separator and its
        // own name. Example: zipping directory "clips" that holds "a.mp4" gives parent "" and then
        // "clips", so the entry is "clips/a.mp4" where the separator is "/".
        String zipPath = parentPath + (isBlank(parentPath) ? "" : File.separator) + srcFile.getName();
        if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            // A directory with no children, or whose listing returns null, is kept as an entry
            // ending in "/".
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (!addToZip(file, zipPath, zipOutputStream, comment)) {
                        return false;
                    }
                }
            } else {
                ZipEntry zipEntry = new ZipEntry(zipPath + "/");
                zipEntry.setComment(comment);
                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            }
        } else {
            InputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(srcFile));
                ZipEntry zipEntry = new ZipEntry(zipPath);
                // Every entry, file or directory, gets the same comment, which may be null.
                zipEntry.setComment(comment);
                zipOutputStream.putNextEntry(zipEntry);
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read reports end of stream with -1.
                while ((count = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    zipOutputStream.write(buffer, 0, count);
                }
                zipOutputStream.closeEntry();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
        return true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
