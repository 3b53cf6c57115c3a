package com.duowan.live.anchor.uploadvideo.zip;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * A zip archive read with the entry names' encoding given (archives made on other systems store
 * names in their own code page). The reading is done by Apache Commons Compress.
 */
public class ZipFile implements Closeable {

    private final org.apache.commons.compress.archivers.zip.ZipFile zipFile;

    public ZipFile(File file, String encoding) throws IOException {
        zipFile = org.apache.commons.compress.archivers.zip.ZipFile.builder()
                .setFile(file)
                .setCharset(encoding)
                .get();
    }

    public Enumeration<ZipEntry> getEntries() {
        final Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();
        return new Enumeration<ZipEntry>() {
            @Override
            public boolean hasMoreElements() {
                return entries.hasMoreElements();
            }

            @Override
            public ZipEntry nextElement() {
                return new ZipEntry(entries.nextElement());
            }
        };
    }

    public InputStream getInputStream(ZipEntry entry) throws IOException {
        return zipFile.getInputStream(entry.entry);
    }

    @Override
    public void close() throws IOException {
        zipFile.close();
    }
}
