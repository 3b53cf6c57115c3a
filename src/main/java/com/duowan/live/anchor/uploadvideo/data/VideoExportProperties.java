/*
 * Holds app-wide observable Property settings for video export with their defaults, plus two
 * shared static lists used as caches. setEnableReceiveShareVideo changes the share-receive flag
 * and logs the new value.
 */
package com.duowan.live.anchor.uploadvideo.data;

import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoExportProperties {

    public static final Property enableVideoPointProperty = new Property<Boolean>(true, "enableVideoPoint");
    public static final Property receiveShareVideoProperty = new Property<Boolean>(Boolean.TRUE, "onReceiveShareVideo");

    public static final IntegerProperty minVideoTagProperty = new IntegerProperty(0, "minVideoTag");
    public static final IntegerProperty maxVideoSaveDayProperty = new IntegerProperty(30, "maxVideoSaveDay");
    /**
     * The default holds two directory paths in one string, separated by a comma.
     */
    public static final StringProperty gameVideoFilePathsProperty = new StringProperty(
            "/tencent/shouyoubao/ScreenRecord/com.tencent.tmgp/pubgmhd,/tencent/shouyoubao/ScreenRecord/com.tencent.tmgp.sgame", "gameVideoFilePaths");

    public static void setEnableReceiveShareVideo(boolean enableReceiveShareVideo, String tag) {
        // The tag only labels this debug log line; the value is set either way.
        L.debug(tag, "setEnableReceiveShareVideo:%s", enableReceiveShareVideo);
        receiveShareVideoProperty.set(enableReceiveShareVideo);
    }

    /**
     * Raw, mutable static lists shared by every caller, with no locking around them.
     */
    public static List cachedVideoList = new ArrayList<>();
    public static List cachedShareList = new ArrayList<>();
}
