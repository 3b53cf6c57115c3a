/*
 * File and digest helpers that copy a file through NIO channels, check and delete paths, delete a
 * directory tree, and compute MD5 as a 32-character lowercase hex string for a string, a file or a
 * stream. The file digest opens a stream, hands it to the stream digest and then closes it. The
 * stream digest itself does not close what it reads, so its caller owns the stream. Failures come
 * back as false or null results rather than exceptions.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * @description 通用io操作类
 */
public final class ReactIoUtils {

    private static final String logTag = "ReactIoUtils";

    /**
     * 读取流的buffer大小
     */
    private static final int BUFFER_SIZE = 100 * 1024;

    private ReactIoUtils() {

    }

    /**
     * 复制单个文件到本地
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // An empty or null path on either side returns false before anything on disk is touched.
        if (TextUtils.isEmpty(oldPath)) {
            return false;
        }
        if (TextUtils.isEmpty(newPath)) {
            return false;
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        File targetFile = new File(newPath);
        File file = new File(oldPath);

        try {
            // The target is created when absent, and an existing target is overwritten because
            // FileOutputStream truncates it.
            if (!targetFile.exists()) {
                if (targetFile.createNewFile()) {
                    ReactLog.debug(logTag, "create file success");
                }
            }

            inChannel = new FileInputStream(file).getChannel(); // 读入原文件
            outChannel = new FileOutputStream(targetFile).getChannel();
            // Copies from position 0 for the source's full size in a single transferTo call.
            inChannel.transferTo(0L, inChannel.size(), outChannel);
        } catch (IOException e) {
            ReactLog.error(logTag, "copy file failed");
            return false;
        } finally {
            // Both channels are closed whether the copy succeeded or not. closeQuietly ignores the
            // null left by a channel that never opened.
            ReactIoUtils.closeQuietly(inChannel);
            ReactIoUtils.closeQuietly(outChannel);
        }

        return true;
    }

    /**
     * 关闭流
     */
    private static void closeQuietly(Closeable closeable) {
        // Close errors are printed, not thrown, so cleanup cannot mask the caller's result.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String path) {
        // path must not be null, since the File constructor rejects null.
        File file = new File(path);
        return file.exists();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        // Returns false both when the path does not exist and when the delete fails.
        return false;
    }

    /**
     * 把字符串md5
     *
     * @param data 字符串
     * @return 字符串的md5
     */
    public static String md5(String data) {
        // Null or empty text gives null rather than the digest of zero bytes.
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // where the defaults differ.
            digest.update(data.getBytes());
            byte[] digestBytes = digest.digest();
            StringBuilder md5Builder = new StringBuilder(32);
            for (int i = 0; i < digestBytes.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two with
                // any leading zero: byte 0x0a becomes 0x10a, giving "10a", then "0a".
                String temp = Integer.toString((digestBytes[i] & 0xFF) + 0x100, 16);
                md5Builder.append(temp.substring(1));
            }

            return md5Builder.toString();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取文件的md5
     *
     * @param file 文件
     * @return 文件的md5
     */
    public static String getFileMd5(File file) {
        if (file == null) {
            return null;
        }

        // A missing file gives null, the same result as any read or digest failure.
        if (!file.exists()) {
            return null;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return getStreamMd5(fis);
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * 返回输入流的MD5值
     *
     * @param inputStream 输入流
     * @return 输入流的MD5值
     */
    public static String getStreamMd5(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        try {
            BufferedInputStream in = new BufferedInputStream(inputStream);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            StringBuilder md5Builder = new StringBuilder(32);
            byte[] mByteBuff = new byte[BUFFER_SIZE];
            int nReadSize;
            // The digest is fed in buffer-sized chunks until read returns -1 at end of stream.
            while ((nReadSize = in.read(mByteBuff)) != -1) {
                messageDigest.update(mByteBuff, 0, nReadSize);
            }

            byte[] digestBytes = messageDigest.digest();

            for (int i = 0; i < digestBytes.length; i++) {
                String temp = Integer.toString((digestBytes[i] & 0xFF) + 0x100, 16);
                md5Builder.append(temp.substring(1));
            }

            return md5Builder.toString();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes children depth-first before their directory, because File.delete fails on a
     * non-empty directory.
     */
    static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }

        if (file.isDirectory()) {
            String[] files = file.list();
            if (files != null && files.length != 0) {
                for (String temp : file.list()) {
                    File fileDelete = new File(file, temp);
                    // Stops at the first child that cannot be deleted, leaving the remaining
                    // entries and the directory itself in place.
                    if (!deleteRecursively(fileDelete)) {
                        return false;
                    }
                }
            }
        }
        // A plain file or an emptied directory is removed last, and the result is whatever
        // File.delete reports.
        return file.delete();
    }

}
