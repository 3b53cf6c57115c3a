package huya.com.libcommon.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The file helpers of com.dallevex.nimo.utils.FileUtil, with the ones this package's callers
 * also use.
 */
public abstract class FileUtil extends com.dallevex.nimo.utils.FileUtil {

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean isDirExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    /**
     * Deletes the files directly in dir whose names start with prefix and end with suffix.
     */
    public static void deleteFile(File dir, String prefix, String suffix) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (child.isFile() && name.startsWith(prefix) && name.endsWith(suffix)) {
                child.delete();
            }
        }
    }

    /**
     * Deletes everything inside the folder and keeps the folder.
     */
    public static void delAllFile(String path) {
        File[] children = path == null ? null : new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                delAllFile(child.getAbsolutePath());
            }
            child.delete();
        }
    }

    /**
     * Writes the files, folders with all they hold, into a new zip at zipPath.
     */
    public static void zipFiles(File[] files, String zipPath, String comment) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (File file : files) {
                addToZip(out, file, file.getName());
            }
            out.setComment(comment);
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(out, child, entryName + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        out.closeEntry();
    }
}
