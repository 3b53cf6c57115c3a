/*
 * Extracts every zip entry, in archive order, into a target directory and rejects entries whose
 * canonical path would leave it. unzipFile optionally wipes the target first, then lets
 * resolveOutPath pick each entry's output directory, and that choice carries forward to later
 * entries. Directories are made by makeSubDir, and files by createChildFile and copyStreamToFile.
 * A failure stops the remaining entries but leaves files already written. Each entry stream and
 * the zip file are closed in finally blocks.
 */
package com.dallevex.live.upzip;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class UpZipUtil {

    /**
     * Builds outDirPath/name and requires its canonical form to equal the canonical base or start
     * with base plus a separator. For base /data/out, name ../x resolves to /data/x and throws
     * SecurityException. The trailing separator keeps /data/outer from passing.
     */
    private static File resolveChild(String outDirPath, String name) throws IOException {
        File f = new File(outDirPath + File.separator + name);
        String base = new File(outDirPath + File.separator).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = f.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new SecurityException(path + " does not follow dir:" + outDirPath);
        }
        return f;
    }

    private static File createChildFile(String outDirPath, String name) throws IOException {
        File f = resolveChild(outDirPath, name);
        File parentFile = f.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        // createNewFile does nothing if the file exists; the FileOutputStream opened later then
        // truncates it.
        f.createNewFile();
        return f;
    }

    private static void prepareOutDir(String outPathString, int useDir) {
        // Only mode 1 deletes and recreates the target; other modes extract over existing
        // contents.
        if (useDir == 1) {
            File file = new File(outPathString);
            FileUtils.deleteRecursively(file);
            file.mkdirs();
        }
    }

    private static void makeSubDir(String outDirPath, String name) throws IOException {
        // Directory entry names end with '/', so dropping the last character gives the folder
        // path: res/img/ becomes res/img.
        name = name.substring(0, name.length() - 1);
        resolveChild(outDirPath, name).mkdirs();
        L.info("UpZipUtil", "unZipFolder dir " + outDirPath + File.separator + name);
    }

    private static String resolveOutPath(String currentOutPath, String dirName, int useDir,
                                         String name, boolean isFirstEntry, ZipEntry entry) {
        String outDirPath = currentOutPath;
        // Only the first entry can redirect output, and only in mode 3 when it is a file whose
        // name differs from dirName. With dirName skin and first entry a.png, every entry goes
        // under target/skin.
        if (isFirstEntry && useDir == 3
                && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(dirName)
                && !name.equals(dirName) && !entry.isDirectory()) {
            outDirPath = currentOutPath + File.separator + dirName;
        }
        return outDirPath;
    }

    private static void copyStreamToFile(InputStream zipInputStream, File outFile) throws IOException {
        FileOutputStream copyOut = new FileOutputStream(outFile);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = zipInputStream.read(buffer)) != -1) {
                copyOut.write(buffer, 0, n);
                copyOut.flush();
            }
        } finally {
            copyOut.close();
        }
    }

    public static void unzipFile(String rootDir, String zipFilePath, String targetDir, String dirName, int useDir)
            throws IOException {
        L.info("UpZipUtil", "unZipFolderByZipFile: zipFileString=" + zipFilePath + " outPathString=" + targetDir
                + " dirName=" + dirName + " useDir=" + useDir);
        prepareOutDir(targetDir, useDir);

        ZipFile zipFile = new ZipFile(zipFilePath);
        try {
        Enumeration<? extends ZipEntry> entryEnumeration = zipFile.entries();

        boolean isFirstEntry = true;
        String outDirPath = targetDir;
        while (entryEnumeration.hasMoreElements()) {
            ZipEntry entry = entryEnumeration.nextElement();
            String name = entry.getName();
            outDirPath = resolveOutPath(outDirPath, dirName, useDir, name, isFirstEntry, entry);
            isFirstEntry = false;
            if (entry.isDirectory()) {
                makeSubDir(outDirPath, name);
            } else {
                // This check measures the entry name against rootDir, while createChildFile checks
                // it against the output directory.
                String canonicalPath = new File(rootDir).getCanonicalPath();
                String canonicalPath2 = new File(rootDir, name).getCanonicalPath();
                if (!canonicalPath2.startsWith(canonicalPath)) {
                    throw new SecurityException(canonicalPath2 + " does not follow dir:" + rootDir);
                }
                File outFile = createChildFile(outDirPath, name);
                InputStream zipInputStream = zipFile.getInputStream(entry);
                try {
                    copyStreamToFile(zipInputStream, outFile);
                } catch (Exception e) {
                    L.info("UpZipUtil", "unZipFolder file " + outDirPath + File.separator + name);
                    L.error("UpZipUtil", e);
                    throw e;
                } finally {
                    zipInputStream.close();
                }
            }
        }
        } finally {
            zipFile.close();
        }
    }
}
