package com.dallevex.nimogameassist.core.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dallevex.nimogameassist.core.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers of the streamer part: its own directories under the app's external (else
 * internal) files, and reading, copying and deleting files.
 */
public class FileUtil {

    /** The directory name under the app's files, made when missing; its absolute path. */
    public static String getDirPath(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    /** Deletes the directory (or file) at path with everything in it. */
    public static boolean deleteDir(String path) {
        return path != null && deleteDir(new File(path));
    }

    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static String readStreamToString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public static String readString(InputStream in) throws IOException {
        return readStreamToString(in);
    }

    /** Copies src to dest, making dest's directory; false when it could not be copied. */
    public static boolean copyFile(File src, File dest) {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    copy(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getFilePath(Context context, String name) {
        return getDirPath(context, name);
    }

    public static String getDir(Context context, String name) {
        return getDirPath(context, name);
    }

    public static String getDiskDir(Context context, String name) {
        return getDirPath(context, name);
    }

    public static String getDefaultDir(Context context, String name) {
        return getDirPath(context, name);
    }

    /** The directory name in the app's cache, made when missing. */
    public static String getCacheDir(Context context, String name) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getCacheFilePath(Context context, String name) {
        return getCacheDir(context, name);
    }

    public static File getCacheDirectory() {
        return new File(getCacheDir(App.getContext(), ""));
    }

    /** The app's own files directory, where the streamer keeps what it saves. */
    public static File getRootDir() {
        File base = App.getContext().getExternalFilesDir(null);
        return base != null ? base : App.getContext().getFilesDir();
    }

    public static File getDefaultDir() {
        return getRootDir();
    }

    /** The directory for pictures that the streamer takes or crops. */
    public static File getImageDir() {
        File dir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(App.getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getPictureDir() {
        return getImageDir();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return isFileExists(path);
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    public static boolean isDirExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean dirExists(String path) {
        return isDirExists(path);
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFolder(String path) {
        return deleteDir(path);
    }

    public static String readStream(InputStream in) throws IOException {
        return readStreamToString(in);
    }

    /** The text of the file name in the app's files; "" when there is none. */
    public static String readFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile()) {
            return "";
        }
        try {
            return readStreamToString(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean writeFile(Context context, String name, String content) {
        try {
            OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name));
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the stream to path (making its directory) and closes it; false on failure. */
    public static boolean saveStream(InputStream in, String path) {
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                copy(in, out);
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeToFile(InputStream in, String path) {
        return saveStream(in, path);
    }

    public static boolean writeStreamToFile(InputStream in, String path) {
        return saveStream(in, path);
    }

    public static void copyToFile(InputStream in, File file) {
        saveStream(in, file.getAbsolutePath());
    }

    public static boolean copyUri(Context context, Uri from, Uri to) {
        try {
            InputStream in = context.getContentResolver().openInputStream(from);
            OutputStream out = context.getContentResolver().openOutputStream(to);
            if (in == null || out == null) {
                return false;
            }
            try {
                copy(in, out);
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(Context context, Uri from, Uri to) {
        return copyUri(context, from, to);
    }

    /** Unpacks the archive at zipPath into the folder of the same name without its extension. */
    public static boolean unZipFile(String zipPath) {
        return unzip(zipPath, false);
    }

    public static boolean unzip(String zipPath) {
        return unZipFile(zipPath);
    }

    public static boolean unzipNormal(String zipPath) {
        return unZipFile(zipPath);
    }

    /** Like unzipNormal, but every file lands directly in the folder, without the archive's folders. */
    public static boolean unzipCustom(String zipPath) {
        return unzip(zipPath, true);
    }

    private static boolean unzip(String zipPath, boolean flat) {
        int dot = zipPath.lastIndexOf('.');
        File dir = new File(dot > 0 ? zipPath.substring(0, dot) : zipPath + "_unzip");
        try {
            ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
            try {
                ZipEntry entry;
                while ((entry = zin.getNextEntry()) != null) {
                    String name = flat ? new File(entry.getName()).getName() : entry.getName();
                    File target = new File(dir, name);
                    if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        if (!flat) {
                            target.mkdirs();
                        }
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        copy(zin, out);
                    } finally {
                        out.close();
                    }
                }
            } finally {
                zin.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The paths of the files under dir, folders included in the walk. */
    public static List<String> listFiles(String dir) {
        List<String> list = new ArrayList<>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    list.addAll(listFiles(file.getAbsolutePath()));
                } else {
                    list.add(file.getAbsolutePath());
                }
            }
        }
        return list;
    }

    /** The names of the files directly in dir. */
    public static List<String> listFileNames(String dir) {
        List<String> list = new ArrayList<>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file.getName());
                }
            }
        }
        return list;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
