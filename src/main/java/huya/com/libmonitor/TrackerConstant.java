/*
 * Int codes for the live room entry way.
 */
package huya.com.libmonitor;

public class TrackerConstant {

    //直播间进入方式: 1:在线玩咖 2:xx互动tab 3:语音房
    public static final int LIVING_ROOM_GAME = 1;
    public static final int LIVING_ROOM_SHOW = 2;
    public static final int LIVING_ROOM_VOICE = 3;
}
