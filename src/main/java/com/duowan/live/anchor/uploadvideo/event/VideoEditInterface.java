package com.duowan.live.anchor.uploadvideo.event;

import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;

/**
 * Events of the editor screens, sent through ArkUtils: an edit panel closed and the main menu
 * shows again, a search dialog is to hide, and a picked file is to be added to the edit.
 */
public interface VideoEditInterface {

    class ReportMainMenu {
    }

    class HideSearchDialog {
        public final boolean stopMusic;

        public HideSearchDialog() {
            this(false);
        }

        public HideSearchDialog(boolean stopMusic) {
            this.stopMusic = stopMusic;
        }
    }

    class AddClipInfo {
        public String path;
        public final CropFromInfo cropFromInfo;
        public final long startTime;
        public final long endTime;
        public final String travelPath;
        public final String sourceName;
        public final String extraInfo;

        public AddClipInfo(String path, CropFromInfo cropFromInfo, long startTime, long endTime,
                           String travelPath, String sourceName, String extraInfo) {
            this.path = path;
            this.cropFromInfo = cropFromInfo;
            this.startTime = startTime;
            this.endTime = endTime;
            this.travelPath = travelPath;
            this.sourceName = sourceName;
            this.extraInfo = extraInfo;
        }

        public CropFromInfo getCropFromInfo() {
            return cropFromInfo;
        }
    }
}
