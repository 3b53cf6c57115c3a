/*
 * Groups nested event and data types for multi-line playback: per-line stream descriptions with
 * bitrate options, a snapshot of all lines plus the current id, tip, status and error codes, a CDN
 * URL reply, and empty marker events. The outer class has no instance state. MultiLineInfo and
 * LineStreamInfo copy incoming lists into new ArrayLists, so later edits to the caller's list do
 * not reach them.
 */
package com.dallevex.nimo.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间多线模式切换的事件
 */
public class LivingMultiLineEvent {
    /**
     * Same text as LineStreamInfo.LEGACY_PLATFORM_TAG, but the two constants are declared
     * separately, so changing one leaves the other as it is.
     */
    public static final String OLD_YY_TAG = "OLD_YY";

    public static class LineStreamInfo {
        public static final String LEGACY_PLATFORM_TAG = "OLD_YY";

        public int lineId;//线路ID
        public String lineName;//线路名字
        public List<BitrateInfo> bitrates;
        public String url;//线路直播流地址
        public long timestamp;
        public int priority;
        public boolean available;//线路是否可用

        public LineStreamInfo(int lineId, String lineName, String url, List<BitrateInfo> bitrates, int priority, long timestamp, boolean available) {
            this.lineId = lineId;
            this.lineName = lineName;
            // The copy decouples this line from the caller's list; bitrates must be non-null,
            // because addAll(null) throws NullPointerException.
            this.bitrates = new ArrayList<>();
            this.bitrates.addAll(bitrates);
            this.url = url;
            this.priority = priority;
            this.timestamp = timestamp;
            this.available = available;
        }

    }

    /***
     * 单线内码率信息
     */
    public static class BitrateInfo {
        public int bitrate;
        public String name;//码率标题
        public boolean selected;//此码率是否被选中

        /**
         * Selection is stored per bitrate; nothing here limits a line to one selected entry.
         */
        public BitrateInfo(int bitrate, String name, boolean selected) {
            this.bitrate = bitrate;
            this.name = name;
            this.selected = selected;
        }
    }

    /***
     * 线路提示弹窗
     */
    public static class SwitchLineTip {
        public static final int TIP_TYPE_0 = 0;
        public static final int TIP_TYPE_1 = 1;
        /**
         * The -1 initializer is always replaced by the constructor argument, which is not checked
         * against TIP_TYPE_0 or TIP_TYPE_1.
         */
        public int tipType = -1;

        public SwitchLineTip(int type) {
            this.tipType = type;
        }
    }

    /****
     * 线路切换状态
     */
    public static class SwitchLineStatus {
        /**
         * Likewise overwritten by the constructor; any int is accepted, not only STATUS_0 through
         * STATUS_4.
         */
        public int status = -1;

        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;

        public SwitchLineStatus(int status) {
            this.status = status;
        }
    }

    /***
     * 线路切换错误原因
     */
    public static class MutiLineError {
        public static final int ERROR_CODE_0 = 0;
        /**
         * Always replaced by the constructor's code, with no range check.
         */
        public int errorCode = -1;

        public MutiLineError(int code) {
            this.errorCode = code;
        }
    }

    /***
     * 更新多线信息
     */
    public static class UpdateMutilineInfos {
        public MultiLineInfo info;

        public UpdateMutilineInfos(MultiLineInfo info) {
            this.info = info;
        }
    }

    /***
     * 多线信息响应
     */
    public static class ReponseMultiLineInfos {
        public MultiLineInfo info;

        public ReponseMultiLineInfos(MultiLineInfo infos) {
            this.info = infos;
        }
    }

    public static class MultiLineInfo {
        /**
         * Created here and filled by addAll in the constructor, so it is non-null right after
         * construction; a null lines argument throws NullPointerException.
         */
        public List<LineStreamInfo> lines = new ArrayList<>();
        public int currentLineId;
        public MultiLineInfo(List<LineStreamInfo> lines, int currentLineId){
            this.lines.addAll(lines);
            this.currentLineId = currentLineId;
        }
    }

    /***
     * CDN线路地址响应
     */
    public static class ReponseCdnLineURL {
        /**
         * Field initializers run before this body even though url is declared below it, so the
         * null default is replaced by the argument.
         */
        public ReponseCdnLineURL(String url) {
            this.url = url;
        }

        public String url = null;

    }

    /***
     * 重载视频流
     */
    public static class RestartVideo {
    }

    /***
     * 线路切换开关
     */
    public static class MultLineSwitch {
        /**
         * Stores the argument: new MultLineSwitch(true) leaves enabled true. The true default is
         * always overwritten by the constructor.
         */
        public boolean enabled = true;

        public MultLineSwitch(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * 切换到免费线路的事件
     */
    public static class SwitchToFreeLine {
    }
}
