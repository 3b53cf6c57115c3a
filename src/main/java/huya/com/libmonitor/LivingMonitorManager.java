/*
 * Gives app code one entry point for video-loading and quality monitoring events. Each event
 * method fetches a collector from the NiMoMonitorManager singleton by string key,
 * "VideoStatusCollector" for live streams or "PlaybackLoadStatus" for playback. It forwards its
 * arguments to that collector and does nothing when no collector is registered under the key.
 * reportMetric instead picks the collector from an integer query type and hands it a dimension
 * map. The only state kept here is an optional LivingDataListener, which this class stores and
 * returns but never calls.
 */
package huya.com.libmonitor;

import huya.com.libmonitor.show.AgoraVideoCollector;

import java.util.Map;

public class LivingMonitorManager {

    //点击到视频画面总时间，即onjoinChannel => onSetVideoLayout
    public static final int VIDEO_LOADING_STATUS = 0;

    //线路指标（线路头部数据、线路切换）
    public static final int VIDEO_QUALITY = 1;

    //websocket
    public static final int WEB_SOCKET_QUALITY = 2;

    /**
     * Query type for reportMetric that routes the map to the collector registered as
     * "AgoraVideoCollector".
     */
    public static final int AGORA_VIDEO_QUALITY = 3;

    //webview
    public static final int WEB_VIEW_QUALITY = 4;

    //视频播放页点击 -> 播放开始时间 -> 视频画面显示
    public static final int PLAYBACK_VIDEO_LOADING_STATUS = 5;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * threads that skip the synchronized block.
     */
    private static volatile LivingMonitorManager mInstance;

    /**
     * Set and read only through the accessors; nothing in this class invokes it, and it stays null
     * until setLivingDataListener is called.
     */
    private LivingDataListener livingDataListener;

    private LivingMonitorManager() {
    }

    /**
     * Lazily creates the singleton; the second null check inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static LivingMonitorManager getInstance() {
        if (mInstance == null) {
            synchronized (LivingMonitorManager.class) {
                if (mInstance == null) {
                    mInstance = new LivingMonitorManager();
                }
            }
        }
        return mInstance;
    }

    //取消上传
    public void cancelUpload(long exception, int method) {
        // The generic getMonitorCollector infers its return type from this variable, so the key
        // must name a collector of this class; "VideoStatusCollector" is registered as a
        // NiMoVideoLoadStatusCollector in NiMoMonitorManager.initMonitor.
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        // A missing collector makes the call a no-op rather than an error, and every forwarding
        // method below follows the same pattern.
        if (snapShotCollector != null) {
            snapShotCollector.cancelUpload(exception, method);
        }

    }


    public LivingDataListener getLivingDataListener() {
        return livingDataListener;
    }

    //选择线路页点击
    public void joinApi(long videoStreamType, int lineTimes) {
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            snapShotCollector.onJoinApi(videoStreamType, lineTimes);
        }
    }

    //accessserver开始
    public void joinChannel(long videoStreamType, int lineTimes) {
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            snapShotCollector.onJoinChannel(videoStreamType, lineTimes);
        }
    }

    //拉流开始
    public void joinChannelForPlayback() {
        // Playback events use the separate "PlaybackLoadStatus" collector and carry no stream type
        // or line count, unlike the live-stream methods.
        NiMoPlaybackVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (snapShotCollector != null) {
            snapShotCollector.onJoinChannel();
        }
    }

    //accessserver结束
    public void leaveChannel(long videoStreamType, int lineTimes) {
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            // Leaving the channel is reported to the collector as a stream stop, with the same
            // stream type and line count as the join.
            snapShotCollector.onVideoStreamStop(videoStreamType, lineTimes);
        }
    }

    //拉流结束
    public void leaveChannelForPlayback() {
        NiMoPlaybackVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (snapShotCollector != null) {
            snapShotCollector.onVideoStreamStop();
        }
    }

    //收到线路上线通知
    public void onLine(long videoStreamType, int lineTimes) {
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            snapShotCollector.onLine(videoStreamType, lineTimes);
        }
    }

    //首次有画面的时间
    public void onSetVideoLayoutTime(long videoStreamType, int lineTimes) {
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            snapShotCollector.onSetVideoLayout(videoStreamType, lineTimes);
        }
    }

    //视频播放页点击 -> 收到onFirstBufferingEnd。 点击写在pullStreamStartForPlayback里
    public void onSetVideoLayoutTimeForPlayback() {
        NiMoPlaybackVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (snapShotCollector != null) {
            snapShotCollector.onSetVideoLayout();
        }
    }

    //播放失败
    public void pullStreamError(long videoStreamType, int lineTimes) {
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            snapShotCollector.onVideoStreamError(videoStreamType, lineTimes);
        }
    }

    //播放开始时间
    public void pullStreamStart(long videoStreamType, int lineTimes, int method) {
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            snapShotCollector.onPullStreamStart(videoStreamType, lineTimes, method);
        }
    }

    //视频播放页点击的时间
    public void pullStreamStartForPlayback(int method) {
        NiMoPlaybackVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (snapShotCollector != null) {
            snapShotCollector.onPullStreamStart(method);
        }
    }

    //上传数据
    public void reportMetric(Map<String, String> dimenstionParam, int queryType) {
        // Each case looks up a different collector key; a queryType matching none of the six
        // constants falls through the switch and the map is dropped. For example, queryType 2
        // (WEB_SOCKET_QUALITY) sends the map to "WebSocketStatusCollector".
        switch (queryType) {
            case WEB_SOCKET_QUALITY: {
                NiMoVideoCollector serverRuntimeStatusCollector = NiMoMonitorManager.getInstance().
                        getMonitorCollector("WebSocketStatusCollector");
                // Null when no collector exists under the key, in which case the report is
                // skipped.
                if (serverRuntimeStatusCollector != null) {
                    serverRuntimeStatusCollector.reportMetric(dimenstionParam);
                }
                break;
            }
            case VIDEO_LOADING_STATUS: {
                NiMoVideoCollector serverRuntimeStatusCollector = NiMoMonitorManager.getInstance().
                        getMonitorCollector("VideoStatusCollector");
                if (serverRuntimeStatusCollector != null) {
                    serverRuntimeStatusCollector.reportMetric(dimenstionParam);
                }
                break;
            }
            case VIDEO_QUALITY: {
                NiMoVideoCollector serverRuntimeStatusCollector = NiMoMonitorManager.getInstance().
                        getMonitorCollector("NiMoVideoQualityCollector");
                if (serverRuntimeStatusCollector != null) {
                    serverRuntimeStatusCollector.reportMetric(dimenstionParam);
                }
                break;
            }

            case AGORA_VIDEO_QUALITY: {
                NiMoVideoCollector collector = NiMoMonitorManager.getInstance().
                        getMonitorCollector("AgoraVideoCollector");
                if (collector != null) {
                    collector.reportMetric(dimenstionParam);
                }
                break;
            }

            case WEB_VIEW_QUALITY: {
                NiMoVideoCollector collector = NiMoMonitorManager.getInstance().
                        getMonitorCollector("NimoWebViewCollector");
                if (collector != null) {
                    collector.reportMetric(dimenstionParam);
                }
                break;
            }

            // Same key as the playback event methods, so metric reports and playback timing events
            // reach one collector instance.
            case PLAYBACK_VIDEO_LOADING_STATUS: {
                NiMoVideoCollector collector = NiMoMonitorManager.getInstance().
                        getMonitorCollector("PlaybackLoadStatus");
                if (collector != null) {
                    collector.reportMetric(dimenstionParam);
                }
                break;
            }

        }
    }

    public void putCommonValue(String key, String value) {
        // Values go into the shared common map held by NiMoMonitorManager rather than into this
        // class.
        NiMoMonitorManager.getInstance().putCommonValue(key, value);
    }

    public void setLivingDataListener(LivingDataListener livingDataListener) {
        this.livingDataListener = livingDataListener;
    }

    /**
     * Callback carrying a session id, a series of timestamps for one pull and the pull type;
     * implementations are supplied through setLivingDataListener.
     */
    public interface LivingDataListener {
        void onGetPullTime(
                long sid, long accessClick, long accessStart,
                long joinChannel, long playerStart, long playerEnd, long setVideoLayout, String pullType);
    }

    //第一个rid请求后，到收到回调的时间
    public void setStreamArrivedTime(long videoStreamType, int lineTimes) {
        // Forwards to the live-stream collector with the same stream type and line count used by
        // the other live events.
        NiMoVideoLoadStatusCollector snapShotCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
        if (snapShotCollector != null) {
            snapShotCollector.onSetStreamArrived(videoStreamType, lineTimes);
        }

    }


}
