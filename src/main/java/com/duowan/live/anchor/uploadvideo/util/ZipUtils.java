/*
 * Extracts every entry of a zip archive into a target directory, decoding entry names as GBK, and
 * returns the files and directories it produced. Each entry's resolved path is checked against the
 * target directory's canonical path before anything is written.
 */
package com.duowan.live.anchor.uploadvideo.util;

import com.duowan.live.anchor.uploadvideo.zip.ZipEntry;
import com.duowan.live.anchor.uploadvideo.zip.ZipFile;
import com.dallevex.mtp.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public abstract class ZipUtils {

    /**
     * Description : 解压zip文件到某个目录
     *
     * @param zipFilePath     zip文件路径
     * @param unzippedDirPath 解压到哪里
     * @return : 返回解压出来的文件
     */
    public static List<File> unzip(final File zipFilePath, final File unzippedDirPath) throws IOException {
        // If either argument is null, null is returned without opening the archive.
        if (null == zipFilePath || null == unzippedDirPath) {
            return null;
        }

        List<File> list = new ArrayList<>();

        ZipFile zipFile = new ZipFile(zipFilePath, "GBK");
        try {
            String canonicalDirPath = unzippedDirPath.getCanonicalPath();
            Enumeration<ZipEntry> entries = zipFile.getEntries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                String zipEntryName = entry.getName();
                String outPath = unzippedDirPath + File.separator + zipEntryName;
                File file = new File(outPath);
                // An entry whose name resolves outside the target, such as one containing ../,
                // aborts the whole unzip with an IOException; files written for earlier entries
                // remain.
                if (!isInsideDir(canonicalDirPath, file)) {
                    throw new IOException("Entry is outside of the target dir: " + zipEntryName);
                }
                // Each entry is added before its file or directory is created, so the list
                // includes directory entries too.
                list.add(file);

                if (!entry.isDirectory()) {
                    // Failing to create a file or directory returns null rather than throwing and
                    // leaves earlier output on disk; the outer finally still closes the archive.
                    if (!IOUtils.createFile(file)) //创建文件
                        return null;

                    BufferedInputStream is = null;
                    OutputStream os = null;
                    try {
                        is = new BufferedInputStream(zipFile.getInputStream(entry));
                        os = new BufferedOutputStream(new FileOutputStream(file));

                        int readLen;
                        byte[] buf = new byte[1024];
                        while ((readLen = is.read(buf)) != -1) {
                            os.write(buf, 0, readLen);
                        }
                    } finally {
                        IOUtils.close(is);
                        IOUtils.close(os);
                    }
                } else {
                    //空目录
                    if (!IOUtils.createDir(file)) {
                        return null;
                    }
                }
            }
        } finally {
            IOUtils.close(zipFile);
        }

        return list;
    }

    private static boolean isInsideDir(String canonicalDirPath, File file) throws IOException {
        String canonicalFilePath = file.getCanonicalPath();
        // Accepts the directory itself or paths under it; the separator is appended before the
        // prefix test, so for a target /data/out, /data/output/x is rejected while /data/out/x
        // passes.
        return canonicalFilePath.equals(canonicalDirPath)
                || canonicalFilePath.startsWith(canonicalDirPath.endsWith(File.separator)
                ? canonicalDirPath : canonicalDirPath + File.separator);
    }

}
