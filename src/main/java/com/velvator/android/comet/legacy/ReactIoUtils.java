/*
 * Static file helpers for copying through a FileChannel transfer, existence and delete checks,
 * recursive deletion, and MD5 digests of strings, files and streams as lowercase hex. Failures are
 * reported as false or null instead of thrown. Channels and streams opened here are closed quietly
 * in finally blocks.
 */
package com.velvator.android.comet.legacy;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class ReactIoUtils {
    private static final String TAG = "ReactIoUtils";
    private static final int BUFFER_SIZE = 102400;

    private ReactIoUtils() {
    }

    /**
     * Returns false for an empty path or on any IOException. The target is created if absent, and
     * FileOutputStream truncates existing content, so the copy overwrites it.
     */
    public static boolean copyFile(String from, String to) {
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {

            FileChannel inCh = null;
            FileChannel outCh = null;
            File outFile = new File(to);
            File file = new File(from);

            boolean copied;
            try {
                if (!outFile.exists()) {
                    outFile.createNewFile();
                }
                inCh = (new FileInputStream(file)).getChannel();
                outCh = (new FileOutputStream(outFile)).getChannel();

                inCh.transferTo(0L, inCh.size(), outCh);
                copied = true;
                // Returning inside try still runs the finally block, so both channels are closed
                // on success as well.
                return copied;
            } catch (IOException e) {
                // reported as a failed copy below
            } finally {
                closeQuietly(inCh);
                closeQuietly(outCh);
            }

            // Reached only after an IOException was caught.
            copied = false;
            return copied;
        } else {
            return false;
        }
    }

    /**
     * Ignores null and prints, rather than rethrows, a close error, so that cleanup does not
     * replace the copy or digest result.
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The path must not be null, because new File(null) throws NullPointerException.
     */
    public static boolean exists2(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns false when the file is missing or delete fails; a non-empty directory cannot be
     * removed this way.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    /**
     * Returns null for empty input or when the digest cannot be computed.
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(str.getBytes());
                byte[] mds = digest.digest();
                StringBuilder sb = new StringBuilder(32);

                for (int i = 0; i < mds.length; ++i) {
                    // Adding 256 forces three hex digits, and dropping the first leaves two with a
                    // leading zero: byte 0x0A gives 266, "10a", then "0a"; byte -1 gives 511,
                    // "1ff", then "ff".
                    sb.append(Integer.toString((mds[i] & 255) + 256, 16).substring(1));
                }
                return sb.toString();
            } catch (Exception e) {
                // digest unavailable, fall back to null
            }

            return null;
        }
    }

    /**
     * Returns null for a null or missing file and for any read error, and closes the stream it
     * opened.
     */
    public static String md5File(File file) {
        if (file != null && file.exists()) {
            FileInputStream is = null;
            try {
                String result = md5Stream(is = new FileInputStream(file));
                return result;
            } catch (Exception e) {
                // unreadable file, fall back to null
            } finally {
                closeQuietly(is);
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Reads the stream to its end in 102400-byte chunks without closing it, so the caller owns the
     * stream. Any exception gives null.
     */
    public static String md5Stream(InputStream is) {
        if (is == null) {
            return null;
        } else {
            try {
                BufferedInputStream in = new BufferedInputStream(is);
                MessageDigest d = MessageDigest.getInstance("MD5");
                StringBuilder sb = new StringBuilder(32);
                byte[] buf = new byte[102400];

                int len;
                while ((len = in.read(buf)) != -1) {
                    d.update(buf, 0, len);
                }

                byte[] mds = d.digest();

                for (int i = 0; i < mds.length; ++i) {
                    sb.append(Integer.toString((mds[i] & 255) + 256, 16).substring(1));
                }

                return sb.toString();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Deletes children depth-first before the entry itself, because File.delete fails on a
     * non-empty directory. It stops at the first child that cannot be deleted and returns false,
     * leaving the remaining entries in place.
     */
    static boolean deleteRecursively(File directoryOrFile) {
        if (directoryOrFile == null) {
            return false;
        } else {
            if (directoryOrFile.isDirectory()) {
                String[] children = directoryOrFile.list();
                // list() returns null when the directory cannot be read; the loop is then skipped
                // and the final delete decides the result.
                if (children != null && children.length != 0) {
                    for (String child : directoryOrFile.list()) {
                        if (!deleteRecursively(new File(directoryOrFile, child))) {
                            return false;
                        }
                    }
                }
            }

            return directoryOrFile.delete();
        }
    }
}
