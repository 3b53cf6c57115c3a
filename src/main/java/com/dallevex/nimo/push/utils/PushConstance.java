package com.dallevex.nimo.push.utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * Names of the notification channels, and the group each channel's notifications are bundled in.
 */
public class PushConstance {

    /** The name the system settings show for the channel. */
    public static String getChannelName(String channelId) {
        if ("live_channel".equals(channelId)) {
            return ResourceUtils.getString(R.string.push_channel_live);
        } else if ("im_channel".equals(channelId)) {
            return ResourceUtils.getString(R.string.push_channel_im);
        } else if ("event_channel".equals(channelId)) {
            return ResourceUtils.getString(R.string.push_channel_event);
        }
        return ResourceUtils.getString(R.string.push_channel_other);
    }

    /** One group per channel. */
    public static String getGroupKey(String channelId) {
        return "group_" + channelId;
    }

    /** The id of a group's summary notification, the same for every post to that group. */
    public static int getGroupSummaryId(String groupKey) {
        return groupKey.hashCode();
    }
}
