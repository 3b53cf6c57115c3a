package com.velvator.android.comet.sandbox;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.CacheKey;
import com.velvator.android.comet.GlobalKey;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sandbox keeps a journal of cached files: an updated key is found again, and a new version
 * of the same source replaces the old entry and deletes the old file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SandboxJournalTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newVersionReplacesTheOldEntryAndItsFile() throws Exception {
        String dir = folder.getRoot().getAbsolutePath();
        SandboxManager manager = SandboxManagerFactory.getManager(new Dir(dir));
        Key v1 = new Key("bundle.zip", "md5a");
        assertTrue(manager.update(v1));
        QueryResult first = manager.query(v1);
        assertTrue(first.found);
        assertEquals(new File(dir, "md5a_bundle.zip").getAbsolutePath(), first.keyPath);
        Files.write(new File(first.keyPath).toPath(), new byte[] {1});

        Key v2 = new Key("bundle.zip", "md5b");
        assertTrue(manager.update(v2));

        assertFalse(new File(first.keyPath).exists());
        assertTrue(manager.query(v2).found);
        QueryResult stale = manager.query(v1);
        assertFalse(stale.found);
        assertEquals(new File(dir, "md5b_bundle.zip").getAbsolutePath(), stale.filePath);
    }

    private static final class Dir implements GlobalKey<String> {
        private final String path;

        Dir(String path) {
            this.path = path;
        }

        @Override
        public String getKey() {
            return path;
        }
    }

    private static final class Key implements CacheKey<String> {
        private final String name;
        private final String md5;

        Key(String name, String md5) {
            this.name = name;
            this.md5 = md5;
        }

        @Override
        public String getKey() {
            return "https://res.example/" + name + "?v=" + md5;
        }

        @Override
        public String getFileName() {
            return name;
        }

        @Override
        public String getDirectory() {
            return md5;
        }

        @Override
        public String getUrl() {
            return "https://res.example/" + name;
        }

        @Override
        public boolean matches(CacheFile cacheFile) {
            return name.equals(cacheFile.sourceId) && md5.equals(cacheFile.md5);
        }
    }
}
