/*
 * Holds one BeautyReportInfo for each beauty setting. Each one is built when the object is
 * created, from four string literals: a "UI" code, a "beauty-config-" key, a starting value, and
 * the Chinese label that matches the field's comment. The getters return the held instances
 * themselves, not copies, so every caller of a given BeautyEffect shares the same objects.
 */
package com.dallevex.nimogameassist.beauty.report.bean;

public class BeautyEffect {
    /**
     * 美白
     */
    private BeautyReportInfo white = new BeautyReportInfo("UI0", "beauty-config-white", "0.8", "美白");

    /**
     * 瘦脸
     */
    private BeautyReportInfo thinFace = new BeautyReportInfo("UI1", "beauty-config-thin", "0.8", "瘦脸");

    /**
     * 磨皮
     */
    private BeautyReportInfo smooth = new BeautyReportInfo("UI2", "beauty-config-grind", "0.8", "磨皮");

    /**
     * 大眼
     */
    private BeautyReportInfo bigEye = new BeautyReportInfo("UI3", "beauty-config-bigeye", "0.8", "大眼");

    /**
     * 滤镜类型
     */
    private BeautyReportInfo filterName = new BeautyReportInfo("UI4", "beauty-config-filterstye", "nature", "滤镜类型");

    /**
     * 滤镜强度
     */
    private BeautyReportInfo filterStreath = new BeautyReportInfo("UI5", "beauty-config-filterintensity", "0.8", "滤镜强度");

    /**
     * 笑脸
     */
    private BeautyReportInfo smallFace = new BeautyReportInfo("UI5", "beauty-config-samllface", "0.8", "笑脸");

    /**
     * The field initializers do all the setup, so a new BeautyEffect already has all seven entries
     * filled and none of them is null.
     */
    public BeautyEffect() {
    }

    public BeautyReportInfo getSmooth() {
        return smooth;
    }

    public BeautyReportInfo getWhite() {
        return white;
    }

    public BeautyReportInfo getBigEye() {
        return bigEye;
    }

    public BeautyReportInfo getThinFace() {
        return thinFace;
    }

    public BeautyReportInfo getFilterName() {
        return filterName;
    }

    public BeautyReportInfo getFilterStreath() {
        return filterStreath;
    }

    public BeautyReportInfo getSmallFace() {
        return smallFace;
    }
}
