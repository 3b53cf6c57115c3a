/*
 * Holds only string keys naming the report points of a link-mic session; the class has no state or
 * behavior.
 */
package com.dallevex.nimogameassist.common.monitor.instance;

public class LinkmicInstance {

    /* key 各个上报点**/
    public static final String INVITE = "invite";
    public static final String ACCEPT_INVITE = "accept_invite";
    public static final String SDK_SWITCH = "sdk_switch";
    public static final String JOIN_CHANNEL = "join_channel";
    public static final String STREAM_PUSH = "stream_push";
    public static final String PULL_STREAM = "pull_stream";

}
