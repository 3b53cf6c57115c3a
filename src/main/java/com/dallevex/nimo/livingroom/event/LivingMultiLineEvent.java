/*
 * Carries multi-line CDN stream state between parts of the app. Several small holders each carry
 * one MultiLineInfo, URL string, switch flag or int code, and two classes carry nothing at all. A
 * MultiLineInfo holds LineStreamInfo entries, and each of those holds BitrateInfo entries. The
 * MultiLineInfo and LineStreamInfo constructors copy the caller's list into a fresh ArrayList, so
 * the caller can change its own list afterwards without affecting the event. The elements
 * themselves are still shared.
 */
package com.dallevex.nimo.livingroom.event;

import java.util.ArrayList;
import java.util.List;

public class LivingMultiLineEvent {
    public static final String LEGACY_SOURCE_TAG = "OLD_YY";

    /**
     * Keeps the MultiLineInfo reference it is given as is; the object is not copied, so later
     * changes to it are seen through this holder.
     */
    public static class UpdateMutilineInfos {
        public MultiLineInfo multiLineInfo;

        public UpdateMutilineInfos(MultiLineInfo multiLineInfo) {
            this.multiLineInfo = multiLineInfo;
        }
    }
    public static class ReponseMultiLineInfos {
        public MultiLineInfo multiLineInfo;

        public ReponseMultiLineInfos(MultiLineInfo multiLineInfo) {
            this.multiLineInfo = multiLineInfo;
        }
    }

    public static class ReponseCdnLineURL{
        public String cdnLineUrl = null;

        public ReponseCdnLineURL(String cdnLineUrl){
            this.cdnLineUrl = cdnLineUrl;
        }
    }

    public static class MultLineSwitch{
        /**
         * The true initializer never survives construction, because the only constructor always
         * overwrites it with the caller's value.
         */
        public boolean enabled = true;

        public MultLineSwitch(boolean enabled){
            this.enabled = enabled;
        }
    }
    /**
     * Has no fields, so only the class of the instance carries meaning; SwitchToFreeLine below
     * works the same way.
     */
    public static class RestartVideo{

    }

    public static class SwitchToFreeLine{

    }

    /*cdn 各线路信息*/
    public static class MultiLineInfo {
        /**
         * The copy is shallow: the list is new, but the LineStreamInfo objects are the same ones
         * held in the caller's list.
         */
        public List<LineStreamInfo> lines = new ArrayList<>();
        public int defaultLineIndex = 0;

        /**
         * lines must not be null, because ArrayList.addAll throws NullPointerException on null.
         * defaultIndex is stored without a range check: with two lines and defaultIndex 2, the
         * value 2 is kept even though only 0 and 1 index a line.
         */
        public MultiLineInfo(List<LineStreamInfo> lines, int defaultIndex) {
            this.lines.addAll(lines);
            defaultLineIndex = defaultIndex;
        }
    }
    /*cdn单个线路信息*/
    public static class LineStreamInfo {
        public static final String LEGACY_SOURCE_TAG = "OLD_YY";

        public int lineId;
        public String lineName;
        public List<BitrateInfo> bitrates;         //清晰度列表
        public String streamUrl;
        public int lineType;
        public long timestamp;
        public boolean hardDecode;

        /**
         * listBit must be non-null for addAll. The BitrateInfo objects are shared with the
         * caller's list, so setting selected on one is visible from both lists.
         */
        public LineStreamInfo(int lineId, String lineName, String streamUrl, List<BitrateInfo> listBit, int lineType,
                              long timestamp, boolean hardDecode) {
            this.lineId = lineId;
            this.lineName = lineName;
            bitrates = new ArrayList<>();
            this.bitrates.addAll(listBit);
            this.streamUrl = streamUrl;
            this.lineType = lineType;
            this.timestamp = timestamp;
            this.hardDecode = hardDecode;
        }
    }

    public static class BitrateInfo {
        public int bitrate;
        public String name;
        public boolean selected;

        public BitrateInfo(int bitrate, String name, boolean selected) {
            this.bitrate = bitrate;
            this.name = name;
            this.selected = selected;
        }
    }

    public static class SwitchLineStatus{
        public static final int STATUS_CODE_0 = 0;
        public static final int STATUS_CODE_1 = 1;
        public static final int STATUS_CODE_2 = 2;
        public static final int STATUS_CODE_3 = 3;
        public static final int STATUS_CODE_4 = 4;
        /**
         * The -1 initializer is always replaced by the constructor argument, so -1 is seen only if
         * a caller passes it.
         */
        public int  status = -1;
        public SwitchLineStatus(int status){
            this.status = status;
        }

    }

    public static class SwitchLineTip{
        public static final int TIP_TYPE_FIRST = 0;
        public static final int TIP_TYPE_SECOND = 1;
        /**
         * As with status above, the constructor always overwrites this -1; errorCode below follows
         * the same rule.
         */
        public int tipType = -1;
        public SwitchLineTip(int tipType){
            this.tipType = tipType;
        }
    }
    public static class MutiLineError{
        public static final int ERROR_CODE_DEFAULT = 0;
        public int errorCode = -1;
        public MutiLineError(int errorCode){
            this.errorCode = errorCode;
        }
    }
}
