/*
 * Pairs a drawable with launch app data in one serializable holder.
 */
package com.dallevex.nimogameassist.bean.live;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class LaunchAppDrawableData implements Serializable {

    /**
     * Marked transient because Drawable does not implement Serializable; after deserialization
     * this field comes back null.
     */
    private transient Drawable drawable;
    private LaunchAppData launchAppData;

    public LaunchAppDrawableData(Drawable drawable, com.dallevex.nimogameassist.bean.live.LaunchAppData launchAppData) {
        this.drawable = drawable;
        this.launchAppData = launchAppData;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public com.dallevex.nimogameassist.bean.live.LaunchAppData getLaunchAppData() {
        return launchAppData;
    }

    public void setLaunchAppData(com.dallevex.nimogameassist.bean.live.LaunchAppData launchAppData) {
        this.launchAppData = launchAppData;
    }
}
