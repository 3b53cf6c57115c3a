package com.dallevex.sdk.live.streamManage;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the data of the native live media SDK's stream management (the media engine is not
 * part of this build): rooms, their streams, lines and bitrate gears, and the replies of the stream
 * server.
 */
public class SMObject {

    /** Where and how to play one stream on one line at one bitrate. */
    public static class PlayBackInfo {
        public String streamName;
        public String url;
        public String reUrl;
        public int lineId;
        public int lineStreamType;
        public int codecType;
        public int isHlsAbr;
        public int isLowLatency;
        public Vector bitRateList = new Vector();
        public int bitrate;
        public int width;
        public int height;
        public String disPlayName;
        public String busiGearIndex;
        public Map<Integer, HYLivePlayer.HyStreamMessage> streamMsgs = new HashMap<>();
        public List<String> IPlist = new ArrayList<>();
    }

    /** When a stream counts as blocked over TCP and UDP. */
    public static class BlockThresholdInfo {
        public int tcpCalcTime;
        public int tcpRatio;
        public int blockThreshold;
        public int udpCalcTime;
        public int udpRatio;
        public int lossThreshold;
    }

    /** The streams of a room, by stream name. */
    public static class StreamInfoList {
        public String roomID;
        public String roomGroupID;
        public long liveId;
        public String abtestOexp;
        public Map<String, SingleStreamInfo> streamInfoList = new HashMap<>();

        public long getLiveId() {
            return liveId;
        }

        public String getAbtestOexp() {
            return abtestOexp;
        }

        public String display() {
            return "StreamInfoList{roomID=" + roomID + ", groupID=" + roomGroupID + ", liveId=" + liveId
                    + ", streams=" + streamInfoList.keySet() + '}';
        }
    }

    /** One stream: its owner, type, default bitrate and lines by line id. */
    public static class SingleStreamInfo {
        public long streamID;
        public long uid;
        public int uProperty;
        public int streamType;
        public int defaultBitrate;
        public Map<Integer, LineInfo> singleInfo = new HashMap<>();

        public long getStreamID() {
            return streamID;
        }

        public LineInfo getLineInfoByIndex(int lineId) {
            return singleInfo.get(lineId);
        }
    }

    /** One line of a stream: its bitrate gears and whether it offers HEVC. */
    public static class LineInfo {
        public int hevcSupport;
        public List<BitRateInfo> bitRateInfoList = new ArrayList<>();

        public List<BitRateInfo> getBitRateList() {
            return bitRateInfoList;
        }

        public int getHevcSupport() {
            return hevcSupport;
        }
    }

    /** One bitrate gear: the H.264 and H.265 rates (-1 when absent), the size and its name. */
    public static class BitRateInfo {
        public int H264BitRate = -1;
        public int H265BitRate = -1;
        public int width;
        public int height;
        public String disPlayName;
        public String busiGearIndex;
        public String additionalParam;
    }

    /** The reply to a change of the upstream: 0 switched, 1 changed. */
    public static class ChangeUpStreamRsp {
        public int resCode;
        public int streamType;
        public String upUrl;
        public Vector IPList = new Vector();
        public int TLL;
        public Map miscInfo = new HashMap();
    }

    public static class GetMcStreamName {
        public Map streamNames = new HashMap();
    }

    /** Where and how to publish. */
    public static class PushConfInfoRsp {
        public String streamName;
        public long sequence;
        public int streamType;
        public String upUrl;
        public String additionalParam;
        public Map abtestConfig = new HashMap();
        public String abtestOexp;
        public Map miscInfo = new HashMap();
    }

    public static class MediaStopStream {
        public String sStreamName;
    }

    public static class MediaUpStreamType {
        public int iStreamtype;
        public String sUpUrl;
        public Vector vIps = new Vector();
    }

    /** Told whether play info was found for a stream. */
    public interface FindPlayInfoInternalListener {
        void onFind(HYConstant.RESULT_CODE resultCode);
    }
}
