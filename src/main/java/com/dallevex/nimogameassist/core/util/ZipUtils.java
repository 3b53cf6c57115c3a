package com.dallevex.nimogameassist.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Zip helpers of the core module: zipping goes through the beauty module's ZipUtils, which does
 * the same work under the name zipFile.
 */
public class ZipUtils {

    public static void zip(String srcFile, String zipFile) {
        // A failed zip is only logged, as every caller treats it.
        try {
            com.dallevex.nimogameassist.beauty.utils.ZipUtils.zipFile(srcFile, zipFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the file starts with a zip local-file header ("PK\3\4"), whatever its name.
     */
    public static boolean isZipFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[4];
            return in.read(head) == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
        } catch (Exception e) {
            return false;
        }
    }
}
