package com.duowan.live.anchor.uploadvideo.sticker;

import com.dallevex.svkit.basic.entity.SvStickerEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Makes a sticker from a local picture (GifConvertUtil). The engine here is a stand-in that keeps a
 * sticker as the path of its picture, so the sticker package is the picture copied into the sticker's
 * folder under the sticker's name; null when it can't be copied.
 */
public abstract class Image2Sticker {

    public static SvStickerEntity image2Sticker(String srcPath, String stickerDir, String name) {
        String extension = srcPath.substring(srcPath.lastIndexOf('.'));
        File sticker = new File(stickerDir + File.separator + name + extension);
        try {
            Files.createDirectories(sticker.getParentFile().toPath());
            Files.copy(new File(srcPath).toPath(), sticker.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return null;
        }
        return new SvStickerEntity(sticker.getPath());
    }
}
