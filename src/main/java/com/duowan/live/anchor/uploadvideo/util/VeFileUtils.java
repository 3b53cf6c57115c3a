/*
 * File helpers for video editing: copying directory trees and asset folders, creating, deleting
 * and filtering files, reading and writing text and streams, and reading free storage. Errors are
 * logged or printed instead of thrown, and the caller gets false, null, -1 or partly read text.
 * Copies go through writeFileFromStream, which creates the target and its parent folders through
 * createOrExistsFile. The path-based variants convert through toFileOrNull, so a blank path
 * becomes null and the File-based method fails.
 */
package com.duowan.live.anchor.uploadvideo.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public abstract class VeFileUtils {
    private static String tag = "VeFileUtils";

    /**
     * Chunk size in bytes for each read and write in writeFileFromStream.
     */
    private static int bufferSize = 8192;

    /**
     * Null entries are skipped, and a failing close is printed without stopping the remaining
     * closes.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 复制目录
     *
     * @param srcFilePath  源目录
     * @param destFilePath 目的目录
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    public static boolean copyFile(String srcFilePath, String destFilePath) {
        // Despite the name, this copies a directory tree without moving it; a plain-file source
        // returns false because copyDir needs a directory.
        return copyDir(new File(srcFilePath), new File(destFilePath), false);
    }

    /**
     * AssetManager.list gives a folder's children. A path with children is copied child by child,
     * with the results ANDed together. A path with none is opened as a file and written to
     * destFilePath, unless it ends with the separator, which counts as success. For example,
     * "fonts" holding a.ttf is copied to destFilePath/a.ttf. An IOException is logged and gives
     * false.
     */
    public static boolean copyAssets(String assetPath, String destFilePath) {
        boolean ret = false;
        try {
            AssetManager assetManager = ArkValue.gContext.getAssets();
            String[] fileNames = assetManager.list(assetPath);
            if (fileNames != null && fileNames.length > 0) {
                ret = true;
                for (String fileName : fileNames) {
                    L.info("copyFileFromAssets asset=" + assetPath + ",destFilePath=" + destFilePath);
                    // The non-short-circuit &= keeps copying the rest after one child fails, but
                    // the overall result stays false.
                    ret &= copyAssets(assetPath + "/" + fileName, destFilePath + "/" + fileName);
                }
            } else {

                if (!assetPath.endsWith(File.separator)) {
                    L.info(tag, "copyFileFromAssets assets " + assetPath);
                    // The stream opened here is closed by writeFileFromStream.
                    ret = VeFileUtils.writeFileFromStreamByPath(destFilePath, assetManager.open(assetPath), false);
                } else {
                    ret = true;
                }
            }
        } catch (IOException e) {
            L.error(tag, "copyFileFromAssets error", e);
        }
        return ret;
    }


    /**
     * 复制目录
     *
     * @param srcDirFile  源目录文件
     * @param destDirFile 目的目录文件
     * @param isMove      是否移动
     * @return {@code true}: 复制成功<br>{@code false}: 复制失败
     */
    private static boolean copyDir(final File srcDirFile,
                                   final File destDirFile,
                                   final boolean isMove) {
        if (srcDirFile == null || destDirFile == null) return false;
        // 目标目录不能为源目录的子目录
        String srcDirPath = srcDirFile.getPath() + File.separator;
        String destDirPath = destDirFile.getPath() + File.separator;
        if (destDirPath.startsWith(srcDirPath)) return false;
        if (!srcDirFile.exists() || !srcDirFile.isDirectory()) return false;
        if (!createOrExistsDir(destDirFile)) return false;
        // The first failing entry stops the loop, leaving a partial copy and, when moving, the
        // source intact.
        for (File srcFile : srcDirFile.listFiles()) {
            File oneDestFile = new File(destDirPath + srcFile.getName());
            if (srcFile.isFile()) {
                // 如果操作失败
                if (!copyFileToFile(srcFile, oneDestFile, isMove)) return false;
            } else if (srcFile.isDirectory()) {
                // 如果操作失败
                if (!copyDir(srcFile, oneDestFile, isMove)) return false;
            }
        }
        // When moving, the source tree is deleted only after every entry has been copied.
        return !isMove || deleteDir(srcDirFile);
    }

    /**
     * 复制或移动文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @param isMove   是否移动
     * @return {@code true}: 复制或移动成功<br>{@code false}: 复制或移动失败
     */
    private static boolean copyFileToFile(final File srcFile,
                                          final File destFile,
                                          final boolean isMove) {
        if (srcFile == null || destFile == null) return false;
        // 源文件不存在或者不是文件则返回false
        if (!srcFile.exists() || !srcFile.isFile()) return false;
        // 目标文件存在且是文件则返回false
        if (destFile.exists() && destFile.isFile()) return false;
        if (!createOrExistsDir(destFile.getParentFile())) return false;
        try {
            // Short-circuiting means a move deletes the source only after a successful write, and
            // a failed delete turns the result false.
            return writeFileFromStream(destFile, new FileInputStream(srcFile), false)
                    && !(isMove && !deleteFile(srcFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断目录是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    public static boolean createOrExistsDir(final File file) {
        // 如果存在，是目录则返回 true，是文件则返回 false，不存在则返回是否创建成功
        if (file == null) {
            return false;
        }
        // An existing regular file with this name gives false rather than a folder.
        if (file.exists()) {
            return file.isDirectory();
        } else {
            boolean b = file.mkdirs();
            if (!b) {
                L.error(tag, "createOrExistsDir mkdirs fail:" + file.getAbsolutePath());
            }
            return b;
        }
    }

    /**
     * 判断文件是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        // 如果存在，是文件则返回 true，是目录则返回 false
        if (file.exists()) return file.isFile();
        // getParentFile is null for a bare relative name such as "a.txt", which makes this check,
        // and so the whole method, return false.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            L.error(tag, "createOrExistsFile error", e);
            return false;
        }
    }

    /**
     * 删除目录
     *
     * @param dir 目录
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    private static boolean deleteDir(final File dir) {
        if (dir == null) return false;
        // 目录不存在返回 true
        if (!dir.exists()) return true;
        // 不是目录返回 false
        if (!dir.isDirectory()) return false;
        // 现在文件存在且是文件夹
        File[] files = dir.listFiles();
        // Deletion goes depth first and stops at the first failure, leaving the rest in place; the
        // folder itself is removed last, once it is empty.
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) return false;
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 删除文件
     *
     * @param file 文件
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteFile(final File file) {
        // A null file gives false, a missing one gives true, and an existing directory gives false
        // without being touched.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    public static void clearDirExceptZip(String dir) {
        deleteFilesInDir(toFileOrNull(dir), new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // The test is on the end of the absolute path, so "a.zip" is kept, and so is a
                // folder named "backupzip"; every other folder is deleted with all its contents.
                return !pathname.getAbsolutePath().endsWith("zip");
            }
        });
    }

    /**
     * 删除目录下符合过滤条件的文件
     *
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteFilesInDir(final File dir, final FileFilter fileFilter) {
        // The filter is applied only to the direct children; an accepted folder is removed whole
        // whatever it holds.
        if (dir == null || fileFilter == null) return false;
        // 目录不存在返回 true
        if (!dir.exists()) return true;
        // 不是目录返回 false
        if (!dir.isDirectory()) return false;
        // 现在文件存在且是文件夹
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (fileFilter.accept(file)) {
                    if (file.isFile()) {
                        if (!file.delete()) return false;
                    } else if (file.isDirectory()) {
                        if (!deleteDir(file)) return false;
                    }
                }
            }
        }
        // Also true when nothing matched or the folder was empty.
        return true;
    }


    /**
     * 获取可用存储空间
     *
     * @return 可用存储空间（默认是kb）
     */
    public static long getAvailableStorageSize() {
        try {
            File f = Environment.getExternalStorageDirectory();
            String sdcard = f.getPath(); //得到路径
            StatFs statFs = new StatFs(sdcard);
            long blockSize = statFs.getBlockSize(); // 获取单个数据块的大小（Byte）
            long availableBlocks = statFs.getAvailableBlocks(); // 获取空闲数据块数
            // Block count times block size, in bytes, divided by 1024 gives KB; for example,
            // 1,000,000 blocks of 4096 bytes give 4,000,000. availableBlocks is a long, so the
            // product is computed in long. Any exception gives -1.
            long availableSpace = availableBlocks * blockSize / 1024; // 计算并空余空间大小    kb
            return availableSpace;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 路径转换为FILE,为null转换为null
     *
     * @param filePath 文件夹
     */
    public static File toFileOrNull(String filePath) {
        // Whitespace-only strings count as blank, so "  " also gives null.
        return isBlankString(filePath) ? null : new File(filePath);
    }

    private static boolean isBlankString(String string) {
        if (string == null) return true;
        for (int i = 0, len = string.length(); i < len; ++i) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String readAssetText(Context context, String path) {
        if (context == null) return null;

        if (TextUtils.isEmpty(path)) return null;

        StringBuilder build = new StringBuilder();
        InputStream ins = null;
        BufferedReader r = null;
        try {
            ins = context.getAssets().open(path);
            if (ins == null) return null;
            r = new BufferedReader(new InputStreamReader(ins, "UTF-8"));

            String line;
            // readLine strips the line breaks, and lines are joined with no separator, so a file
            // of three lines "{", "\"a\":1", "}" gives {"a":1}.
            while ((line = r.readLine()) != null) {
                build.append(line);
            }

        } catch (Exception e) {
            // 出错时返回已读取的部分
            L.error(tag, "fail to read json" + path, e);
        } finally {
            // Closing the reader also closes the asset stream it wraps.
            closeQuietly(r);
        }

        return build.toString();

    }

    public static String readFileText(File f, String charSetName) {
        if (f == null) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = null;
            StringBuilder builder = new StringBuilder();
            // A blank charset name falls back to the platform default.
            if (isBlankString(charSetName)) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
            } else {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), charSetName));
            }
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\r\n");
            }

            // 去掉最后一个换行符，空文件时不处理
            if (builder.length() >= 2) {
                builder.delete(builder.length() - 2, builder.length());
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(reader);
        }
    }

    public static String readFileTextByPath(String path, String charSetName) {
        return readFileText(toFileOrNull(path), charSetName);
    }

    /**
     * 将InputStream写入文件
     *
     * @param file     文件
     * @param is       输入流
     * @param isAppend 是否追加在文件末
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean writeFileFromStream(File file, InputStream is, boolean isAppend) {
        // A null file returns before the stream is touched; any later failure closes the stream.
        if (file == null) return false;
        if (!createOrExistsFile(file) || is == null) {
            closeQuietly(is);
            return false;
        }
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file, isAppend));
            byte data[] = new byte[bufferSize];
            int len;
            // Each pass reads up to bufferSize bytes and writes only the len bytes actually read;
            // -1 marks the end of the stream.
            while ((len = is.read(data, 0, bufferSize)) != -1) {
                os.write(data, 0, len);
            }
            os.flush();
            return true;
        } catch (IOException e) {
            L.error(tag, "writeFileFromIS error", e);
            return false;
        } finally {
            // Both streams are closed even on success, so the caller's input stream cannot be used
            // afterwards.
            closeQuietly(is, os);
        }
    }

    /**
     * 将InputStream写入文件
     *
     * @param filePath 文件路径
     * @param is       输入流
     * @param isAppend 是否追加在文件末
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    private static boolean writeFileFromStreamByPath(String filePath, InputStream is, boolean isAppend) {
        return writeFileFromStream(toFileOrNull(filePath), is, isAppend);
    }

    /**
     * 将字符串写入文件
     *
     * @param file     文件
     * @param content  写入内容
     * @param isAppend 是否追加在文件末
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean writeFileFromString(final File file,
                                              final String content,
                                              final boolean isAppend) {
        if (file == null || content == null) return false;
        if (!createOrExistsFile(file)) return false;
        BufferedWriter bw = null;
        try {
            // FileWriter encodes with the platform default charset. isAppend false replaces the
            // existing content.
            bw = new BufferedWriter(new FileWriter(file, isAppend));
            bw.write(content);
            bw.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(bw);
        }
    }

    /**
     * 将字符串写入文件
     *
     * @param filePath    文件路径
     * @param content     写入内容
     * @param isAppend    是否追加在文件末
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean writeFileFromStringByPath(final String filePath,
                                                    final String content,
                                                    final boolean isAppend) {
        // A blank path gives a null file, and so false.
        return writeFileFromString(toFileOrNull(filePath), content, isAppend);
    }

}
