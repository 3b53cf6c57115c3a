/*
 * Keeps an index of cache files for one global key as a JSON journal in the directory whose path
 * is that key's getKey value. Each public method holds the instance lock and re-reads the whole
 * journal through JsonFileReader; update then rewrites it whole through JsonFileWriter. Cached
 * files sit beside the journal, named from an entry's md5 and sourceId, so update deletes the old
 * file of each entry it replaces. The directory and an empty journal are created on demand before
 * any read or write.
 */
package com.velvator.android.comet.sandbox.impl;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.CacheKey;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.sandbox.QueryResult;
import com.velvator.android.comet.sandbox.SandboxManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SandboxManagerImpl implements SandboxManager {

    private static final String TAG = "SandboxManagerImpl";
    private static final String JOURNAL_NAME = "index_v2.journal";
    private static final String JOURNAL_TMP_NAME = "index_v2.journal.tmp";
    private final GlobalKey globalKey;

    public SandboxManagerImpl(GlobalKey globalKey) {
        this.globalKey = globalKey;
    }

    /**
     * Matches entries by sourceId against the key's file name; each match loses its cached file
     * and gets new md5, visit and url values in place, and with no match a new entry is appended.
     * Returns false if any step throws.
     */
    @Override
    public synchronized boolean update(CacheKey cacheKey) {
        try {
            JsonFileReader reader = openReader();
            List<CacheFile> original = reader.readCacheFiles();
            reader.close();

            boolean hasKey = false;
            for (CacheFile file : original) {
                // Every entry with this sourceId is changed, not only the first.
                if (file.sourceId.equals(cacheKey.getFileName())) {
                    deleteFile(file);
                    file.md5 = cacheKey.getDirectory();
                    file.visit = System.currentTimeMillis();
                    file.url = cacheKey.getKey();
                    hasKey = true;
                }
            }
            // readCacheFiles returns an unmodifiable list, so it is copied before an entry can be
            // appended.
            List<CacheFile> cacheFiles = new ArrayList<>(original);

            if (!hasKey) {
                // A matched entry keeps its old extra field; only a new entry gets the key's url
                // as extra.
                CacheFile file = new CacheFile(cacheKey.getFileName(),
                        cacheKey.getKey(),
                        cacheKey.getDirectory(),
                        System.currentTimeMillis(),
                        cacheKey.getUrl());

                cacheFiles.add(file);
            }

            JsonFileWriter writer = new JsonFileWriter(cacheFiles);

            writeIndex(writer);
        } catch (Throwable e) {
            RepoLog.error(TAG, "got exception when update : " + e);
            return false;
        }

        return true;
    }

    /**
     * Scans entries in journal order and stops at the first that either matches the key or shares
     * its file name. A match sets found; a name-only hit leaves found false but records the entry
     * and the path of its existing file. Example: key file name img with directory d1 against
     * entry img with md5 d0 gives keyPath ending d1_img and filePath ending d0_img.
     */
    @Override
    public QueryResult query(CacheKey key) {
        synchronized (this) {
            final QueryResult result = new QueryResult();
            result.keyPath = buildPath(key.getFileName(), key.getDirectory());
            try {
                JsonFileReader reader = openReader();
                List<CacheFile> cacheFiles = reader.readCacheFiles();
                reader.close();

                for (CacheFile file : cacheFiles) {
                    if (key.matches(file)) {
                        result.found = true;
                        result.file = file;
                        break;
                    } else if (key.getFileName().equals(file.sourceId)) {
                        result.file = file;
                        result.filePath = buildPath(file.sourceId, file.md5);
                        break;
                    }
                }
            } catch (IOException e) {
                RepoLog.error(TAG, "got exception when query : " + e);
                result.error = e;
            }

            return result;
        }
    }

    /**
     * Returns the cache path of the first entry whose url occurs anywhere in the text, or null if
     * none does or the journal can't be read. An entry with an empty url matches any text.
     */
    @Override
    public synchronized String findPathInText(String html) {
        String path = null;
        try {
            JsonFileReader reader = openReader();
            List<CacheFile> cacheFiles = reader.readCacheFiles();
            reader.close();

            for (CacheFile file : cacheFiles) {
                if (html.contains(file.url)) {
                    path = buildPath(file.sourceId, file.md5);
                    break;
                }
            }
        } catch (IOException e) {
            RepoLog.error(TAG, "got exception when query : " + e);
        }

        return path;
    }

    private void deleteFile(CacheFile file) {
        String path = buildPath(file.sourceId, file.md5);
        File f = new File(path);
        if (f.exists()) {
            if (!f.delete()) {
                RepoLog.error(TAG, "delete file failed=" + path);
            }
        }
    }

    /**
     * Example: md5 ab12 and sourceId img give a file named ab12_img inside the cache directory.
     */
    private String buildPath(String sourceId, String md5) {
        String fileName = md5 + "_" + sourceId;
        return new File(getCacheDir(), fileName).getAbsolutePath();
    }

    /**
     * FileOutputStream truncates the journal, so the whole index is replaced; the writer closes
     * the stream.
     */
    private void writeIndex(JsonFileWriter writer) throws IOException {
        File f = getJournalFile();
        if (!f.exists()) {
            createJournal();
        }

        writer.writeTo(new FileOutputStream(f));
    }

    /**
     * Creating an empty journal first lets the first read see a zero-length file, which the reader
     * turns into an empty list.
     */
    private JsonFileReader openReader() throws IOException {
        File f = getJournalFile();
        if (!f.exists()) {
            createJournal();
        }

        return new JsonFileReader(new FileInputStream(f));
    }

    // Creates the journal by creating a temporary file and moving it into place.
    private boolean createJournal() throws IOException {
        File source = getJournalFile();
        File tmp = getJournalTmpFile();
        // If the tmp file already exists, it is renamed as is, so any content it holds becomes the
        // journal.
        if ((tmp.exists() || tmp.createNewFile()) && tmp.renameTo(source)) {
            return true;
        } else {
            RepoLog.error(TAG, "can not create journal file ");
            return false;
        }
    }

    /**
     * Called on every path lookup, so a removed directory is recreated; a failed mkdirs is only
     * logged and the File is still returned.
     */
    private File getCacheDir() {
        String path = globalKey.getKey();
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                RepoLog.error(TAG, "can not create dirs " + path);
            }
        }
        return dir;
    }

    private File getJournalFile() {
        return new File(getCacheDir(), JOURNAL_NAME);
    }

    private File getJournalTmpFile() {
        return new File(getCacheDir(), JOURNAL_TMP_NAME);
    }

}
