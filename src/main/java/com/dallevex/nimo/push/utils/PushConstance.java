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

    /** The channel a push is posted on: one of the four channels by its id, else the other channel. */
    public static String getChannelId(String channelType) {
        if ("live_channel".equals(channelType) || "im_channel".equals(channelType)
                || "event_channel".equals(channelType)) {
            return channelType;
        }
        return "other_channel";
    }

    /** The notification id of a push: one per service type, so a newer push of a type replaces the older. */
    public static int getNotifyId(int serviceType) {
        return serviceType;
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
