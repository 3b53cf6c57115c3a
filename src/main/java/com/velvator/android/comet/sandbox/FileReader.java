package com.velvator.android.comet.sandbox;

import com.velvator.android.comet.CacheFile;

import java.util.List;

/**
 * Reads the entries of a sandbox journal.
 */
public interface FileReader {
    List<CacheFile> readCacheFiles();
}
