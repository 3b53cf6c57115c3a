/*
 * Holds one selectable sound effect: a resource id and name fixed at construction, plus a checked
 * flag that starts false and changes only through setChecked.
 */
package com.dallevex.nimo.component.music_impl.bean;

/**
 * 音效参数
 */

public class SoundEffectInfo {
    private int resId;
    private String name;
    private boolean checked;

    public SoundEffectInfo(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public int getResId() {
        return resId;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


}
