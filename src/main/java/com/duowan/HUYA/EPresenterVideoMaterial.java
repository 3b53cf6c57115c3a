package com.duowan.HUYA;

/**
 * Kinds of video-editing material; each is a page of the material panel. AUDIO, STICKER and
 * TEXT_ANIMATION name the audio, paster and text-animation kinds.
 */
public final class EPresenterVideoMaterial {
    public static final int _EPresenterVideoMaterial_all = 0;
    public static final int _EPresenterVideoMaterial_video = 1;
    public static final int _EPresenterVideoMaterial_audio = 2;
    public static final int _EPresenterVideoMaterial_paster = 3;
    public static final int _EPresenterVideoMaterial_text_color = 4;
    public static final int _EPresenterVideoMaterial_text_bubble = 5;
    public static final int _EPresenterVideoMaterial_text_animation = 6;
    public static final int _EPresenterVideoMaterial_captionBox = 7;
    public static final int _EPresenterVideoMaterial_captionAnim = 8;
    public static final int _EPresenterVideoMaterial_fancyFont = 9;
    private static EPresenterVideoMaterial[] __values = new EPresenterVideoMaterial[10];
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_all = new EPresenterVideoMaterial(0, _EPresenterVideoMaterial_all, "EPresenterVideoMaterial_all");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_video = new EPresenterVideoMaterial(1, _EPresenterVideoMaterial_video, "EPresenterVideoMaterial_video");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_audio = new EPresenterVideoMaterial(2, _EPresenterVideoMaterial_audio, "EPresenterVideoMaterial_audio");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_paster = new EPresenterVideoMaterial(3, _EPresenterVideoMaterial_paster, "EPresenterVideoMaterial_paster");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_text_color = new EPresenterVideoMaterial(4, _EPresenterVideoMaterial_text_color, "EPresenterVideoMaterial_text_color");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_text_bubble = new EPresenterVideoMaterial(5, _EPresenterVideoMaterial_text_bubble, "EPresenterVideoMaterial_text_bubble");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_text_animation = new EPresenterVideoMaterial(6, _EPresenterVideoMaterial_text_animation, "EPresenterVideoMaterial_text_animation");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_captionBox = new EPresenterVideoMaterial(7, _EPresenterVideoMaterial_captionBox, "EPresenterVideoMaterial_captionBox");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_captionAnim = new EPresenterVideoMaterial(8, _EPresenterVideoMaterial_captionAnim, "EPresenterVideoMaterial_captionAnim");
    public static final EPresenterVideoMaterial EPresenterVideoMaterial_fancyFont = new EPresenterVideoMaterial(9, _EPresenterVideoMaterial_fancyFont, "EPresenterVideoMaterial_fancyFont");
    public static final EPresenterVideoMaterial AUDIO = EPresenterVideoMaterial_audio;
    public static final EPresenterVideoMaterial STICKER = EPresenterVideoMaterial_paster;
    public static final EPresenterVideoMaterial TEXT_ANIMATION = EPresenterVideoMaterial_text_animation;
    private int __value;
    private String __T = new String();

    private EPresenterVideoMaterial(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
