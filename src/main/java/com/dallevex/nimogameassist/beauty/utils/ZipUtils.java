/*
 * Extracts, builds and inspects zip archives with java.util.zip. Extraction streams entries one by
 * one through resolveEntry, which keeps every output path inside the destination root. Building
 * walks a file tree recursively through addToZip and names entries relative to the source's parent
 * directory. openZipEntry returns a stream that owns its ZipFile, and listZipEntries only reports
 * entry names as relative File objects without writing anything.
 */
package com.dallevex.nimogameassist.beauty.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    private static File resolveEntry(String dstRoot, String name) throws IOException {
        // Both paths are canonicalised so that '..' segments and symbolic links are resolved
        // before comparing. For example, root /data/out with name ../etc/x resolves to
        // /data/etc/x, which lacks the /data/out/ prefix and throws.
        String rootPath = new File(dstRoot + File.separator).getCanonicalPath();
        File target = new File(dstRoot + File.separator + name);
        String targetPath = target.getCanonicalPath();
        // The separator is appended to the prefix so that a sibling such as /data/outer is not
        // taken as inside /data/out; the root itself is still accepted by the equality test.
        String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (!targetPath.equals(rootPath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return target;
    }

    public static void unzipStream(InputStream is, String dstRoot) throws Exception {
        ZipInputStream zin = new ZipInputStream(is);
        try {
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                String filePath = ze.getName();
                if (ze.isDirectory()) {
                    // Directory entry names end in '/', so the last character is dropped before
                    // resolving.
                    String dirNmae = filePath.substring(0, filePath.length() - 1);
                    File unzipFile = resolveEntry(dstRoot, dirNmae);
                    unzipFile.mkdirs();
                }
                else {
                    File unzipFile = resolveEntry(dstRoot, filePath);
                    File parent = unzipFile.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // An existing file is left in place here and then truncated by the output
                    // stream, so extraction overwrites it.
                    unzipFile.createNewFile();

                    FileOutputStream out = new FileOutputStream(unzipFile);
                    try {
                        byte[] block = new byte[1024];
                        int readLen = 0;
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // archive, so this loop copies exactly one entry.
                        while ((readLen = zin.read(block)) != -1) {
                            out.write(block, 0, readLen);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            // Closing the zip stream also closes the caller's stream, including the
            // FileInputStream opened by unzipFile.
            zin.close();
        }
    }

    public static void unzipFile(String srcZipFilePath, String dstRoot) throws Exception {
        unzipStream(new FileInputStream(srcZipFilePath), dstRoot);
    }

    public static void zipFile(String srcfile, String zipfile) throws Exception {
        zipFiles(srcfile, zipfile, false);
    }

    public static void zipFiles(String srcfile, String zipfile, boolean onlyChild) throws Exception {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipfile));
        // done turns true only after finish succeeds; on any exception the partly written zip file
        // is deleted after closing.
        boolean done = false;
        try {
            // Without onlyChild, the source itself becomes the top entry (folder/a.txt); with it,
            // each child of a directory sits at the archive root (a.txt).
            if (!onlyChild) {
                File file = new File(srcfile);
                addToZip(file.getParent() + File.separator, file.getName(), out);
            }
            else {
                File onelevelpath = new File(srcfile);
                // In this branch a missing source produces an archive with no entries.
                if (onelevelpath.exists()) {
                    if (onelevelpath.isDirectory()) {
                        File files[] = onelevelpath.listFiles();
                        for (File file : files) {
                            addToZip(file.getParent() + File.separator, file.getName(), out);
                        }
                    }
                    else {
                        File file = new File(srcfile);
                        addToZip(file.getParent() + File.separator, file.getName(), out);
                    }
                }
            }
            out.finish();
            done = true;
        } finally {
            out.close();
            if (!done) {
                new File(zipfile).delete();
            }
        }
    }

    /**
     * Adds the file at pathP + fileName under the entry name fileName, so pathP must end in a
     * separator and fileName carries the path relative to it. Regular files are copied in 4 KB
     * blocks. Directories recurse with each child appended to fileName, and an empty directory is
     * stored as one entry whose name ends in the separator. A null stream makes the call do
     * nothing.
     */
    private static void addToZip(String pathP, String fileName, ZipOutputStream out)
            throws Exception {
        if (out == null) {
            return;
        }
        File file = new File(pathP + fileName);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            try {
                out.putNextEntry(zipEntry);

                int len;
                byte[] buffer = new byte[1024 * 4];

                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                inputStream.close();
            }
            out.closeEntry();
        }
        else {
            String fileList[] = file.list();
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                out.putNextEntry(zipEntry);
                out.closeEntry();
            }
            for (int i = 0; i < fileList.length; i++) {
                addToZip(pathP, fileName + File.separator + fileList[i], out);
            }
        }
    }

    /**
     * The returned stream owns the ZipFile: closing it closes both, so the caller must close it to
     * release the archive.
     */
    public static InputStream openZipEntry(String zipfile, String entryname) throws Exception {
        final ZipFile zipf = new ZipFile(zipfile);
        ZipEntry zipe = zipf.getEntry(entryname);
        return new FilterInputStream(zipf.getInputStream(zipe)) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    zipf.close();
                }
            }
        };
    }

    /**
     * Scans entries in stream order and returns their names as relative File objects, with
     * directories lacking the trailing '/'. islistdir and islistfile choose which kinds are kept,
     * and nothing is extracted.
     */
    public static List<File> listZipEntries(String zipfile, boolean islistdir, boolean islistfile)
            throws Exception {
        List<File> list = new ArrayList<>();
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipfile));
        ZipEntry ze;
        while ((ze = zin.getNextEntry()) != null) {
            String filePath = ze.getName();
            if (ze.isDirectory()) {
                String dirNmae = filePath.substring(0, filePath.length() - 1);
                File unzipFile = new File(dirNmae);
                if (islistdir) {
                    list.add(unzipFile);
                }
            }
            else {
                File unzipFile = new File(filePath);
                if (islistfile) {
                    list.add(unzipFile);
                }
            }
        }
        zin.close();
        return list;
    }

}
