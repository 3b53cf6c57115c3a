/*
 * Holds the file-system paths and maps that describe one animation's resources, and checks on disk
 * which sets of them are usable. Every path starts as an empty string, so the has* checks return
 * false for any path never set without reaching FileUtil. The two maps start as null.
 */
package com.dallevex.nimo.gifteffect;

import android.text.TextUtils;

import com.dallevex.nimo.utils.FileUtil;

import java.util.Map;

public class AnimationRes {

    private String dataPath = "";

    private String imagePath = "";

    private String indexPath = "";

    private String videoPath = "";

    private String soundPath = "";

    private String plainPath = "";

    private String atlasPath = "";

    private String atlasIndexPath = "";

    private Map frameMap = null;

    private Map eventMap = null;

    public AnimationRes() {

    }

    public String getAtlasIndexPath() {
        return this.atlasIndexPath;
    }

    public String getAtlasPath() {
        return atlasPath;
    }

    public String getIndexPath() {
        return indexPath;
    }

    public Map getFrameMap() {
        return frameMap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDataPath() {
        return dataPath;
    }

    public Map getEventMap() {
        return eventMap;
    }

    /**
     * True only when atlasPath is a non-empty file and atlasIndexPath is an existing directory;
     * TextUtils.isEmpty also treats null as empty.
     */
    public boolean hasAtlasFiles() {
        return !TextUtils.isEmpty(atlasPath)
                && FileUtil.isNonEmptyFile(atlasPath)
                && !TextUtils.isEmpty(atlasIndexPath)
                && FileUtil.isDirectoryExists(atlasIndexPath);

    }

    /**
     * Same rule for the plain image set: imagePath must be a non-empty file and indexPath an
     * existing directory; for example, an indexPath of "" returns false before any disk check.
     */
    public boolean hasImageFiles() {
        return !"".equals(imagePath)
                && FileUtil.isNonEmptyFile(imagePath)
                && !"".equals(indexPath)
                && FileUtil.isDirectoryExists(indexPath);
    }

    /**
     * Needs no index directory, only a non-empty data file.
     */
    public boolean hasDataFile() {
        return !"".equals(dataPath) && FileUtil.isNonEmptyFile(dataPath);
    }

    public void setAtlasIndexPath(String atlasIndePath) {
        this.atlasIndexPath = atlasIndePath;
    }

    public void setAtlasPath(String atlasPath) {
        this.atlasPath = atlasPath;
    }

    public void setIndexPath(String indexPath) {
        this.indexPath = indexPath;
    }

    public void setFrameMap(Map frameMap) {
        this.frameMap = frameMap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setEventMap(Map eventMap) {
        this.eventMap = eventMap;
    }
}
