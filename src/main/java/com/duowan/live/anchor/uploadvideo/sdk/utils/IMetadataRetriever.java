/*
 * Defines the MediaInfo holder that the retriever helpers fill in.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

public interface IMetadataRetriever {

    /**
     * A plain mutable holder: fields a helper does not set keep their defaults of 0, null or
     * false. toString leaves out isImage.
     */
    class MediaInfo {
        public long duration;

        public int width;
        public int height;

        public String title;
        public boolean isImage;
        public boolean isPortrait;

        @Override
        public String toString() {
            return "MediaInfo{" +
                    "duration=" + duration +
                    ", width=" + width +
                    ", height=" + height +
                    ", title=" + title +
                    ", isPortrait=" + isPortrait +
                    '}';
        }

    }
}
