package com.dallevex.nimogameassist.beauty.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Unpacking the beauty resource packs that BeautySettingConfig downloads as zips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void unzipFileCreatesFoldersOfFileEntries() throws Exception {
        // Archives made without directory entries list only "filter/lut.png".
        File zip = folder.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("filter/lut.png"));
            out.write("lut".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        File dst = folder.newFolder("pack");

        ZipUtils.unzipFile(zip.getPath(), dst.getPath());

        assertEquals("lut", new String(Files.readAllBytes(new File(dst, "filter/lut.png").toPath()), StandardCharsets.UTF_8));
    }
}
