/*
 * Holds file paths for one animation's resources, with an empty string meaning unset, and checks
 * whether each kind of resource is present on disk. Each ready check needs the path to be set and
 * the file to exist. Zip and atlas also need their extraction folder to exist.
 */
package com.dallevex.nimo.animation;

import android.text.TextUtils;

import huya.com.libcommon.utils.FileUtil;

public class AnimationRes {
    //图片文件路径
    private String imageFile = "";
    //zip文件路径
    private String zipFile = "";
    //zip 解压目标文件夹
    private String zipDir = "";

    //json 文件路径
    private String jsonFile = "";
    /**
     * Lottie path; it has no ready check of its own.
     */
    private String lottieFile = "";
    //视频文件路径
    private String videoFile = "";
    //atlas 文件路径
    private String atlasFile = "";
    //atlas 解压目标文件夹
    private String atlasDir = "";

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getZipFile() {
        return zipFile;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    public String getZipDir() {
        return zipDir;
    }

    public void setZipDir(String zipDir) {
        this.zipDir = zipDir;
    }

    public String getLottieFile() {
        return lottieFile;
    }

    public void setLottieFile(String lottieFile) {
        this.lottieFile = lottieFile;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public String getAtlasFile() {
        return atlasFile;
    }

    public void setAtlasFile(String atlasFile) {
        this.atlasFile = atlasFile;
    }

    public String getAtlasDir() {
        return atlasDir;
    }

    public void setAtlasDir(String atlasDir) {
        this.atlasDir = atlasDir;
    }

    public String getJsonFile() {
        return jsonFile;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    public boolean isImageReady(){
        return !"".equals(imageFile) && FileUtil.isFileExists(imageFile);
    }

    /**
     * Ready only when both the archive and its extraction folder exist, so an archive whose folder
     * is missing reports not ready.
     */
    public boolean isZipReady(){
        return !"".equals(zipFile) && FileUtil.isFileExists(zipFile)
                && !"".equals(zipDir) && FileUtil.isDirExists(zipDir);
    }

    /**
     * TextUtils.isEmpty also treats null as unset here, whereas the other checks only rule out the
     * empty string.
     */
    public boolean isAtlasReady(){
        return !TextUtils.isEmpty(atlasFile)&& FileUtil.isFileExists(atlasFile)
                && !TextUtils.isEmpty(atlasDir) && FileUtil.isDirExists(atlasDir);
    }

    public boolean isJsonReady(){
        return !"".equals(jsonFile) && FileUtil.isFileExists(jsonFile);
    }
}
