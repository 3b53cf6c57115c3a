/*
 * Listens to player, error and private events during on-demand playback and turns them into
 * reports. A size event sets rateCode from the video's larger side. updateDefinition then reports
 * metrics, adds a one-entry resolution list when the video has none, updates the controller label
 * and publishes the video under the group key definition_data for the definition panel. Start,
 * pause, seek and completion events keep playStartTime and playedDuration, which
 * reportPlayDuration totals, reports and clears. Private events from other consumers trigger the
 * five-second report, a definition refresh, the start of playback monitoring and changes to
 * uploadRequired.
 */
package com.dallevex.nimo.demand.consumer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseConsumer;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.VideoItemView;

import huya.com.libcommon.CommonApplication;
import huya.com.libmonitor.LivingMonitorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataUploadConsumer extends BaseConsumer {

    private static final String TAG = "DataUploadConsumer";

    /**
     * Milliseconds of playback summed over finished segments; only reportPlayDuration clears it,
     * after a report.
     */
    private long playedDuration = 0;
    /**
     * Wall-clock start of the running segment, or 0 when none is running; each branch that folds a
     * segment into playedDuration first tests for a value above 0, so a pause without a start adds
     * nothing.
     */
    private long playStartTime = 0;
    /**
     * Definition code from resolveRateCode; it stays 0 until the first size event, and both
     * updateDefinition and reportMetrics skip their work while it is 0.
     */
    private int rateCode;

    /**
     * Set only by private event -205 and sent as requiredUpload in each metrics report; false
     * until then.
     */
    private boolean uploadRequired;

    public DataUploadConsumer(Context context) {
        super(context);
    }

    /**
     * Update Definition
     */
    private void updateDefinition() {
        // The video's business data is read from the shared group values; without it nothing
        // happens, not even the metrics report.
        LiveVideoView liveVideoView = (LiveVideoView) getGroupValue().get("business_data");
        if (liveVideoView != null) {

            //Report
            reportMetrics(liveVideoView.getResourceId(), uploadRequired, rateCode, liveVideoView.getCdnFlag(), liveVideoView.getDotType(), liveVideoView.getVideoUrl());

            if (rateCode != 0) {
                ArrayList<VideoItemView> data = liveVideoView.getMultiResolutionVideoUrl();
                // A missing or empty resolution list gets one entry for the stream being played,
                // marked selected, labelled from rateCode and pointing at the current URL, so the
                // picker and the label below have at least one item.
                if (data == null || data.size() < 1) {
                    //Source resolution
                    VideoItemView itemView = new VideoItemView();
                    String currentDefinition = MultiCodeUtil.getMultiCodeLabel(rateCode);
                    LogUtil.debugFormat(TAG, "Video Current Definition:%s", currentDefinition);
                    itemView.setSelected(true);
                    itemView.setResolution(currentDefinition);
                    itemView.setVideoUrl(liveVideoView.getVideoUrl());

                    //Set info
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    data.add(itemView);
                    liveVideoView.setMultiResolutionVideoUrl(data);

                    //Reset definition status
                    NiMoBundlePool.obtain().putInt("definition", 0);
                    //Update definition.
                    getGroupValue().putBoolean("calculate_definition", true);
                }

                //Update UI
                ControllerUiConsumer controllerUiConsumer = (ControllerUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("controller_ui_consumer");
                if (controllerUiConsumer != null) {
                    boolean found = false;
                    // The label comes from the first selected item; if no item is selected, the
                    // video's own resolution string is shown instead.
                    for (VideoItemView item : data) {
                        if (item.isSelected()) {
                            found = true;
                            controllerUiConsumer.setMultilineText(item.getResolution());
                            break;
                        }
                    }
                    if (!found) {
                        controllerUiConsumer.setMultilineText(liveVideoView.getVideoResolution());
                    }
                }

                // Publishing under definition_data reaches the group listener in
                // DefinitionConsumer, which redraws or replaces its adapter list.
                getGroupValue().putObject("definition_data", liveVideoView);
            }
        }
    }


    /**
     * Maps the larger video dimension to a definition code.
     */
    private int resolveRateCode(int width, int height) {
        // Example: 1920x1080 gives 1920, which is above 1440, so 1080P; the default 1280x720 from
        // onPlayerEvent gives 1280, above 1000, so 720P; 640x360 gives 640, above 480, so 360P.
        // Portrait and landscape map alike because the larger side is used.
        int resolution = Math.max(width, height);
        if (resolution > 1440) {
            return MultiCode.CODE_1080P.getValue();
        }
        if (resolution > 1000) {
            return MultiCode.CODE_720P.getValue();
        }
        if (resolution > 720) {
            return MultiCode.CODE_480P.getValue();
        }
        if (resolution > 480) {
            return MultiCode.CODE_360P.getValue();
        }
        return MultiCode.CODE_240P.getValue();
    }


    private boolean isIpAddress(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matches a dotted quad whose four parts are each 0 to 255; find() accepts a match
        // anywhere in the string, so a full URL whose host is an IPv4 address returns true.
        String ipMathIp = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|" + "([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})" + "|([1-9]?\\d))))";
        Pattern p = Pattern.compile(ipMathIp);
        Matcher m = p.matcher(url);
        boolean matchIp = m.find();
        LogUtil.debugFormat(TAG, "matchIp:%s", matchIp);
        return matchIp;
    }


    /**
     * Metrics
     *
     * @param resourceId resourceId
     */
    private void reportMetrics(String resourceId, boolean uploadRequired, int rateCode, int cdntType, int streamType, String streamName) {
        // No report is sent before rateCode is known, so the first call from updateDefinition
        // after a size event is the first that reports.
        if (rateCode <= 0) {
            return;
        }
        Map<String, String> customParamsDemand = new HashMap<>();
        customParamsDemand.put("room_id", String.valueOf(resourceId));
        // Logged-out viewers are reported with uid 0.
        long viewerUid = UserMgr.getInstance().isLogin() ? UserMgr.getInstance().getUserId() : 0;
        customParamsDemand.put("viewer_uid", String.valueOf(viewerUid));
        customParamsDemand.put("cdn_flg", String.valueOf(cdntType));
        customParamsDemand.put("rate_flg", String.valueOf(rateCode));
        String deviceId = CommonUtil.getDeviceId(CommonApplication.getContext());
        customParamsDemand.put("device_id", deviceId);
        String countryCode = RegionProvider.getLanguageCode();
        // An empty language code is sent as other, so the field is never blank.
        if (StringUtil.isEmpty(countryCode)) {
            countryCode = "other";
        }
        customParamsDemand.put("country_flg", countryCode);
        customParamsDemand.put("stream_type", String.valueOf(streamType));
        customParamsDemand.put("stream_name", streamName);
        //normal play page
        customParamsDemand.put("page_type", "demand");

        customParamsDemand.put("requiredUpload", String.valueOf(uploadRequired));

        customParamsDemand.put("full_url_type", streamName);

        // dns_method is 1 when the stream URL contains an IPv4 address and 2 otherwise.
        customParamsDemand.put("dns_method", String.valueOf(isIpAddress(streamName) ? 1 : 2));

        customParamsDemand.put("network", String.valueOf(NetworkManager.getNetworkType(CommonApplication.getContext())));

        LogUtil.debugFormat(TAG, "resourceId:%s, uid:%s , cdn:%s, rate:%s ,device:%s ,country:%s ,streamType:%s, streamName:%s", resourceId, viewerUid, cdntType, rateCode, deviceId, countryCode, streamType, streamName);
        // The same parameter map is reported twice, with 5 and then 1 as the second argument.
        LivingMonitorManager.getInstance().reportMetric(customParamsDemand, 5);
        LivingMonitorManager.getInstance().reportMetric(customParamsDemand, 1);
    }

    /**
     * Play 5s
     */
    private void reportFivePlay(int playTime, int threshold) {
        // Integer division truncates, so anything from 5000 to 5999 ms gives second 5.
        int second = playTime / 1000;
        Boolean fivePlayUpload = (Boolean) getGroupValue().get("five_play_upload");
        // Reports only when the group flag is true and the second equals the threshold exactly;
        // clearing the flag before reporting stops later ticks in the same second from reporting
        // again.
        if (fivePlayUpload != null && fivePlayUpload && (second == threshold)) {
            getGroupValue().putBoolean("five_play_upload", false);

            LiveVideoView liveVideoView = (LiveVideoView) getGroupValue().get("business_data");
            if (liveVideoView != null) {
                VideoReporter.Companion.reportPlay5s(liveVideoView);
            }
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle param) {

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle param) {
        // Size event: width and height default to 1280 and 720 when absent, which resolve to the
        // 720P code, and the definition and metrics are then refreshed.
        if (eventCode == -99018) {
            int width = param.getInt("int_arg1", 1280);
            int height = param.getInt("int_arg2", 720);
            rateCode = resolveRateCode(width, height);
            LogUtil.debugFormat(TAG, "Video Width:%d Height:%d RateCode:%s", width, height, rateCode);
            updateDefinition();
        } else if (eventCode == -99004) {
            playStartTime = System.currentTimeMillis();
            LogUtil.debugWithTag(TAG, "PLAYER_EVENT_ON_START: " + playStartTime);
        } else if (eventCode == -99005) {
            // Pause folds the running segment into playedDuration and marks no segment as running;
            // for example, a start at 10 000 ms and a pause at 13 000 ms add 3000.
            if (playStartTime > 0) {
                playedDuration += (System.currentTimeMillis() - playStartTime);
                playStartTime = 0;
                LogUtil.debugWithTag(TAG, "PLAYER_EVENT_ON_PAUSE: " + playedDuration);
            }
        } else if (eventCode == -99013) {
            // Seek closes the running segment the same way, and the next start event opens a new
            // one.
            if (playStartTime > 0) {
                playedDuration += (System.currentTimeMillis() - playStartTime);
                playStartTime = 0;
                LogUtil.debugWithTag(TAG, "PLAYER_EVENT_ON_SEEK_TO: " + playedDuration);
            }
        } else if (eventCode == -99016) {
            LogUtil.debugWithTag(TAG, "PLAYER_EVENT_ON_PLAY_COMPLETE");
            // Completion passes isComplete true, so the end-of-play report is sent as well.
            reportPlayDuration(true, DemandPlayerManager.getInstance().getPageIndex(), DemandPlayerManager.getInstance().getCurrentKey());
        }
    }


    @Override
    public void onErrorEvent(int eventCode, Bundle param) {
        // A play failure is reported with its error code, but only when business data is present.
        int errorCode = param.getInt("error_code");
        LogUtil.info(TAG, "VideoPlayer error code: " + errorCode);
        LiveVideoView liveVideoView = (LiveVideoView) getGroupValue().get("business_data");
        if (liveVideoView != null) {
            VideoReporter.Companion.reportPlayFail(liveVideoView, errorCode);
        }
    }


    @Override
    public Bundle onPrivateEvent(int i, Bundle bundle) {
        if (i == -202) {
            // play_time is read in milliseconds and compared against a threshold of 5 seconds.
            reportFivePlay(bundle.getInt("play_time", 0), 5);
        } else if (i == -203) {
            // DefinitionConsumer sends this after a definition pick, so the label, the metrics and
            // definition_data are refreshed.
            updateDefinition();
        } else if (i == -204) {
            try {
                LivingMonitorManager.getInstance().joinChannelForPlayback();
                String playModeStr = bundle.getString("live_mode", "");
                // An empty live_mode means mode 1; a non-numeric string throws and is caught
                // below, after joinChannelForPlayback has run but before the stream-start call.
                int playMode = CommonUtil.isEmptyString(playModeStr) ? 1 : Integer.parseInt(playModeStr);
                LivingMonitorManager.getInstance().pullStreamStartForPlayback(playMode);
                LivingMonitorManager.getInstance().onSetVideoLayoutTimeForPlayback();
            } catch (Exception e) {
                LogUtil.debugFormat(TAG, "fail to acquire live mode :%s", e.getMessage());
            }

        } else if (i == -205) {
            // DefinitionConsumer sends false here before -203, so the metrics report made during
            // that refresh carries the new value.
            if (bundle != null) {
                uploadRequired = bundle.getBoolean("bool_data", false);
                LogUtil.debugFormat(TAG, "changeUpload:%s", uploadRequired);
            }
        }
        return super.onPrivateEvent(i, bundle);
    }

    /**
     * report play duration
     */
    public void reportPlayDuration(boolean isComplete, int pageIndex, String definitionCode) {
        // A segment that is still running is counted up to now, so calling this mid-play includes
        // the current stretch.
        if (playStartTime > 0) {
            playedDuration += (System.currentTimeMillis() - playStartTime);
        }

        // When no time has built up, nothing is reported and both counters are left as they are.
        if (playedDuration <= 0) {
            return;
        }

        LiveVideoView liveVideoView = (LiveVideoView) getGroupValue().get("business_data");
        if (liveVideoView != null) {
            VideoReporter.Companion.reportPlayTime(liveVideoView, playedDuration, pageIndex, definitionCode);
            // Only completion also sends the end-of-play report; other calls send the play time
            // alone.
            if (isComplete) {
                VideoReporter.Companion.reportVideoPlayEnd(liveVideoView, playedDuration);
            }
        }

        // Both counters reset after reporting, even when business data was missing, so the next
        // play counts from zero.
        playedDuration = 0;
        playStartTime = 0;
    }

}
