/*
 * Static file helpers for an Android app: byte-for-byte copying between files and streams,
 * recursive copy and delete of folder trees, path-string checks for names and extensions, reading
 * and writing whole streams or strings, and zip extraction. Each helper catches its own I/O
 * errors, logs them through LogUtil, and reports failure with false, an empty string or a silent
 * return instead of throwing. Most stream helpers close the streams they are given, so callers
 * hand over ownership with them. When needed, zip extraction runs twice: unzip tries the default
 * entry-name charset and falls back to GBK, while unzipWithCharset writes into a folder named
 * after the archive and isInsideDirectory keeps every output path inside that folder.
 */
package com.dallevex.nimo.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;


public abstract class FileUtil {

    /**
     * Null is ignored, and an IOException from close is logged rather than rethrown, so this can
     * sit in a finally block without hiding an earlier result.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            LogUtil.error("FileUtil", e.getMessage());
        }
    }


    /**
     * Copies source over dest in 1 KB chunks, creating or truncating dest. It returns true only
     * after the full copy and flush. A missing source gives false and leaves dest untouched, and
     * any exception is logged and also gives false.
     */
    public static boolean copyFile(File source, File dest) {
        if (source == null || dest == null) return false;

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        boolean success = false;
        try {
            if (source.exists()) {
                inputStream = new FileInputStream(source);
                fileOutputStream = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int by = 0;
                while ((by = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, by);
                }
                fileOutputStream.flush();
                success = true;
            }
        } catch (Exception e) {
            LogUtil.debugFormat("dq-file", "copy error =%s", e);
        } finally {
            try {
                inputStream.close();
                fileOutputStream.close();
            } catch (Exception e) {
                LogUtil.error("FileUtil", e.getMessage());
            }
        }
        return success;
    }


    /**
     * Streams a file into the caller's stream in 1 KB chunks and returns true after the flush.
     * Both streams are closed on the way out, including the caller's, so it cannot be written to
     * after this call. A missing source still closes the caller's stream and returns false.
     */
    public static boolean copyFileToStream(File source, OutputStream outputStream) {
        if (source == null || outputStream == null) return false;

        InputStream inputStream = null;

        boolean success = false;
        try {
            if (source.exists()) {
                inputStream = new FileInputStream(source);
                byte[] buffer = new byte[1024];
                int by = 0;
                while ((by = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, by);
                }
                outputStream.flush();
                success = true;
            }
        } catch (Exception e) {
            LogUtil.debugFormat("dq-file", "copy error =%s", e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return success;
    }

    /**
     * 递归复制文件或文件夹。
     *
     * @param sourcePathToCopy 源文件
     * @param targetPathToCopy 目标文件夹
     */
    public static void copyRecursive(File sourcePathToCopy, File targetPathToCopy) {
        // A directory source is mirrored: the target folder is made with mkdirs, then each child
        // name recurses under both sides. A file source is copied byte for byte onto
        // targetPathToCopy itself, so in that case the second argument is the destination file,
        // not a folder to place it in.
        if (sourcePathToCopy.isDirectory()) {
            if (!targetPathToCopy.exists()) {
                targetPathToCopy.mkdirs();
            }

            // list returns null when the folder cannot be read, and then nothing is copied.
            String[] children = sourcePathToCopy.list();
            if (children != null) {
                for (String childFile : children) {
                    copyRecursive(new File(sourcePathToCopy, childFile), new File(
                            targetPathToCopy, childFile));
                }
            }
        } else {
            FileInputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(sourcePathToCopy);
                output = new FileOutputStream(targetPathToCopy);
                byte[] buffer = new byte[1024];
                while (true) {
                    int size = input.read(buffer);
                    // A read of 0 or -1 ends the loop. Errors are logged, and any partly written
                    // target is left in place.
                    if (size > 0) {
                        output.write(buffer, 0, size);
                    } else {
                        break;
                    }
                }

            } catch (Exception e) {
                LogUtil.error("FileUtil", e.getMessage());
            } finally {
                closeQuietly(input);
                closeQuietly(output);
            }
        }
    }

    /**
     * 删除文件夹中的内容
     */
    public static boolean deleteChildren(String filePath) {
        // res turns true only when at least one subdirectory is found. A folder holding only
        // files, or an empty one, returns false even though its files are deleted.
        boolean res = false;
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else {
            // 如果文件路径所对应的文件存在，并且是一个文件夹
            if (file.isDirectory()) {
                // 返回文件夹中有的数据
                String[] filePaths = file.list();
                // 先删除文件夹里面的文件
                for (int i = 0; i < filePaths.length; i++) {
                    String path;
                    // A separator is added only when filePath lacks a trailing one, so "a/" with
                    // "b" and "a" with "b" both give "a/b".
                    if (filePath.endsWith(File.separator)) {
                        path = filePath + filePaths[i];
                    } else {
                        path = filePath + File.separator + filePaths[i];
                    }
                    file = new File(path);
                    if (file.isFile()) {
                        file.delete();
                    }

                    // Subfolders are emptied and then removed. deleteDirectory calls back into
                    // deleteChildren, so the two methods recurse together down the tree.
                    if (file.isDirectory()) {
                        deleteChildren(filePath + "/" + filePaths[i]);
                        deleteDirectory(filePath + "/" + filePaths[i]);
                        res = true;
                    }
                }
            }
        }
        return res;
    }

    /**
     * 递归目录树,删除文件
     */
    public static void deleteRecursively(File dir) {
        // The walk is depth-first, so each child is deleted before its parent, because File.delete
        // removes only empty folders. An exception is logged and ends only the call it happened
        // in.
        try {
            if (!dir.exists()) {
                return;
            }

            if (dir.isFile()) {
                dir.delete();
                return;
            }
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                // A null listFiles result, for example from an unreadable folder, is treated like
                // an empty folder, and the folder delete is tried directly.
                if (files == null || files.length == 0) {
                    dir.delete();
                    return;
                }

                for (File file : files) {
                    deleteRecursively(file);
                }

                dir.delete();
            }
        } catch (Exception e) {
            LogUtil.error("FileUtil", e.getMessage());
        }
    }

    /**
     * 删除文件
     *
     * @return 是否删除成功
     */
    public static boolean deleteFile(String pathFile) {
        // true means a regular file existed at the path and delete was called; the value delete
        // returned is not checked. Empty or null paths, folders and missing paths give false.
        if (!TextUtils.isEmpty(pathFile)) {
            File file = new File(pathFile);
            if (file.isFile() && file.exists()) {
                file.delete();
                return true;
            }
        }
        return false;
    }

    /**
     * 删除文件夹
     */
    public static void deleteDirectory(String filePath) {
        // Children go first because File.delete fails on a non-empty folder. Errors are only
        // logged, and the caller learns nothing about whether the folder itself was removed.
        try {
            // 删除文件夹中的所有数据
            deleteChildren(filePath);
            // 删除目录
            filePath = filePath.toString();
            File file = new File(filePath);
            file.delete();
        } catch (Exception e) {
            LogUtil.error("FileUtil", e.getMessage());
        }
    }

    public static String getFileNameNoExtension(String filename) {
        // Strips the folder part and the last extension, so "/sdcard/a/b.txt" gives "b" and
        // "b.txt" gives "b". When the last dot comes before the last slash, as in "dir.v2/file",
        // only the folder part is cut and "file" is returned. Empty or null input gives "".
        String name = "";
        if (!TextUtils.isEmpty(filename)) {
            int pos1 = filename.lastIndexOf("/");
            int pos2 = filename.lastIndexOf(".");
            if (pos1 > 0) {
                if (pos1 < pos2) {
                    name = filename.substring(pos1 + 1, pos2);
                } else {
                    name = filename.substring(pos1 + 1);
                }
            } else if (pos2 > 0) {
                name = filename.substring(0, pos2);
            }
        }
        return name;
    }

    public static String getFileExtension(String path) {
        String extension = "";
        if (!TextUtils.isEmpty(path)) {
            // The dot is kept and the text after the last dot is taken, so "a.tar.gz" gives ".gz".
            // A path with no dot, or an empty one, gives "".
            int pos = path.lastIndexOf(".");
            if (pos > -1) {
                extension = path.substring(pos);
            }
        }
        return extension;
    }

    public static boolean isDirectoryExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file != null) {
            if (file.exists() && file.isDirectory()) {
                return true;
            }
        }
        return false;
    }

    public static boolean exists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * Requires an existing regular file longer than zero bytes, so folders and empty files both
     * return false.
     */
    public static boolean isNonEmptyFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file != null) {
            if (file.exists() && file.isFile() && file.length() > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImageFile(String path) {
        String extension = getFileExtension(path);
        // The comparison ignores case, so "A.JPG" matches. A null or empty path yields "" from
        // getFileExtension and returns false.
        if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png")) {
            return true;
        }
        return false;
    }

    public static boolean isArchiveFile(String path) {
        String extension = getFileExtension(path);
        // Decided by extension alone, ignoring case; the file contents are never opened.
        if (extension.equalsIgnoreCase(".zip") || extension.equalsIgnoreCase(".rar")) {
            return true;
        }
        return false;
    }

    /**
     * Reads to end of stream, decodes the bytes as UTF-8 and closes the passed stream in every
     * case. An IOException returns "", the same result as an empty stream, so callers cannot tell
     * the two apart.
     */
    public static String readStreamToString(InputStream is) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            while (true) {
                int readCount = is.read(buffer);
                if (readCount == -1) {
                    break;
                }
                bos.write(buffer, 0, readCount);
            }
            return new String(bos.toByteArray(), "utf-8");
        } catch (IOException e) {
            LogUtil.error("FileUtil", e.getMessage());
        } finally {
            closeQuietly(bos);
            closeQuietly(is);
        }
        return "";
    }

    /**
     * 解压文件
     *
     * @return 是否成功
     */
    public static boolean unzip(String zipFile) {
        // The first attempt passes a null charset, which keeps ZipFile's default entry-name
        // decoding. Only an IllegalArgumentException whose message contains "MALFORMED", as
        // ZipFile raises for entry names it cannot decode, triggers a second pass with GBK. Every
        // other failure leaves false.
        boolean flag = false;
        try {
            flag = unzipWithCharset(zipFile, null);
        } catch (Throwable t) {
            LogUtil.error("FileUtil", "zip failed : " + t.getMessage() + "; path ： " + zipFile);
            // 检测到包含编码异常，尝试使用 GBK 编码解析 zip
            if (t instanceof IllegalArgumentException && t.getMessage() != null && t.getMessage().contains("MALFORMED")) {
                Charset charset = Charset.forName("GBK");
                try {
                    // On API levels below N, unzipWithCharset ignores the charset, so this retry
                    // decodes with the default again. Files the first pass already created are
                    // skipped here, because existing files are never overwritten.
                    flag = unzipWithCharset(zipFile, charset);
                    LogUtil.info("FileUtil", "zip use GBK charset success: " + flag + "; path ： " + zipFile);
                } catch (Exception e) {
                    LogUtil.error("FileUtil", "zip use GBK charset also failed: " + e.getMessage() + "; path ： " + zipFile);
                }
            }
        }
        return flag;
    }

    /**
     * 解压文件
     *
     * @param charset 文件压缩编码
     * @return 解压结果
     */
    public static boolean unzipWithCharset(final String zipFile, final Charset charset) {
        // Extracts next to the archive into a folder named after it minus its last extension, so
        // "/data/x/pack.zip" goes into "/data/x/pack/". The path therefore needs a dot. Returns
        // true once the archive was opened and walked, even if some entries failed, and false for
        // an empty path or an IOException outside the per-entry copy.
        if (TextUtils.isEmpty(zipFile)) {
            return false;
        }

        String outPathString = zipFile.substring(0, zipFile.lastIndexOf(".")) + File.separator;
        File file = new File(outPathString);
        if (file.exists() == false) {
            file.mkdir();
        }
        ZipFile zipFile1 = null;
        try {
            // The ZipFile constructor that takes a Charset exists only from API level N, so older
            // devices use the default constructor and drop the charset.
            if (charset != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                zipFile1 = new ZipFile(zipFile, charset);
            } else {
                zipFile1 = new ZipFile(zipFile);
            }
            Enumeration<?> enumeration = zipFile1.entries();
            ZipEntry zipEntry = null;
            // One 2 KB buffer is reused for every entry.
            byte[] buffer = new byte[2048];
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                String strName = zipEntry.getName();
                boolean isHasOut = strName.lastIndexOf("/") != -1;

                // The first path segment of each entry is dropped, so "pack/img/a.png" lands at
                // the output folder plus "img/a.png". A name with no slash keeps its full text,
                // because indexOf returns -1 and the cut starts at 0.
                String filePathName = outPathString + strName.substring(strName.indexOf("/") + 1);
                // Entries whose resolved path falls outside the output folder, such as names
                // containing "../", are logged and skipped instead of written.
                if (!isInsideDirectory(file, new File(filePathName))) {
                    LogUtil.error("FileUtil", "skip zip entry outside target: " + strName);
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    File fileFormat = new File(filePathName);
                    // mkdir makes only the last level, so a folder entry whose parent does not
                    // exist yet stays missing until a file under it creates the chain with mkdirs.
                    fileFormat.mkdir();
                    continue;
                }

                File fileFormat = new File(filePathName);
                // Parent folders are made with mkdirs only for a new file whose entry name had a
                // folder part.
                if (fileFormat.exists() == false && isHasOut == true && filePathName.contains("/")) {
                    File filesFormat = new File(filePathName.substring(0, filePathName.lastIndexOf("/")));
                    filesFormat.mkdirs();
                }

                // createNewFile returns false when the file already exists, so that entry is
                // skipped and the existing file is kept.
                if (fileFormat.createNewFile() == false) {
                    continue;
                }

                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                BufferedOutputStream outputBuffer = null;
                try {
                    inputStream = zipFile1.getInputStream(zipEntry);
                    outputStream = new FileOutputStream(fileFormat);
                    outputBuffer = new BufferedOutputStream(outputStream);
                    int cacheSize = 0;
                    // read returns -1 at the end of the entry; a read of 0 just writes nothing and
                    // the loop goes on.
                    while ((cacheSize = inputStream.read(buffer)) > -1) {
                        outputBuffer.write(buffer, 0, cacheSize);
                    }
                    outputBuffer.flush();
                } catch (Exception e) {
                    // A failed entry is logged and its partial file removed, and extraction
                    // continues with the next one. The method still returns true afterwards.
                    LogUtil.error("FileUtil", e.getMessage());
                    closeQuietly(outputBuffer);
                    closeQuietly(outputStream);
                    fileFormat.delete();
                } finally {
                    closeQuietly(outputBuffer);
                    closeQuietly(outputStream);
                    closeQuietly(inputStream);
                }
            }
        } catch (IOException e) {
            LogUtil.error("FileUtil", "zip failed : " + e.getMessage() + " ; path ： " + zipFile);
            return false;
        } finally {
            // The archive handle is closed on every path, including the early false return.
            if (zipFile1 != null) {
                try {
                    zipFile1.close();
                } catch (Exception e) {
                    LogUtil.error("FileUtil", e.getMessage());
                }
            }
        }
        return true;
    }

    /**
     * Canonical paths resolve ".." parts and symbolic links before comparing. Adding the separator
     * to the base stops a sibling with the same prefix from passing: base "/data/pack" rejects
     * "/data/pack2/a" but accepts "/data/pack/a". getCanonicalPath can throw, and that IOException
     * ends the whole extraction with false.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Writes the given stream to a file.
     *
     * @param inputStream - given stream.
     * @param filePath    - path to write to.
     */
    public static boolean writeStreamToFile(InputStream inputStream, String filePath) {
        // Creates or truncates filePath and copies the stream in 4 KB chunks. Both streams are
        // closed afterwards, including the caller's input. Any exception, such as a missing parent
        // folder, is logged and gives false, and a partly written file stays behind.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            byte[] bytes = new byte[4096];
            int size = -1;
            while ((size = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, size);
            }
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            LogUtil.error("FileUtil", e.getMessage());
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
        return false;
    }

    public static void writeStringToFile(String filePath, String content) {
        // Replaces the whole file content, because FileWriter truncates and encodes with the
        // platform default charset. Failures are only logged, and the method returns normally.
        Writer writer = null;
        try {
            File file = new File(filePath);
            if (!file.isFile()) {
                file.createNewFile();
            }
            writer = new FileWriter(filePath);
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            LogUtil.error("FileUtil", e.getMessage());
        } finally {
            CloseUtils.closeQuietly(writer);
        }
    }
}
