package com.duowan.live.anchor.uploadvideo.zip;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

/**
 * One entry of a {@link ZipFile}.
 */
public class ZipEntry {

    final ZipArchiveEntry entry;

    ZipEntry(ZipArchiveEntry entry) {
        this.entry = entry;
    }

    public String getName() {
        return entry.getName();
    }

    public boolean isDirectory() {
        return entry.isDirectory();
    }
}
