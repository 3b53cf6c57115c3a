/*
 * Stand-in for io.agora.rtc.live.LiveTranscoding (the Agora RTC SDK, which no registry here serves).
 * RTC is not rebuilt: the engine takes every call and answers success, but joins no channel, sends
 * and receives no media, and so raises no events.
 */
package io.agora.rtc.live;

import java.util.ArrayList;

/** How the users of a live stream are mixed into one picture. */
public class LiveTranscoding {

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;

    private final ArrayList<TranscodingUser> users = new ArrayList<>();

    public ArrayList<TranscodingUser> getUsers() {
        return users;
    }

    /** One user's place in the picture. */
    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
    }
}
