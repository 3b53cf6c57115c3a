/*
 * PushHelper variant whose start first runs the key through transformKey and then follows the
 * usual connect sequence.
 */
package com.dallevex.nimogameassist.rtmp.capture;

public class RtmpStreamHelper extends PushHelper {
private  final  static  String  logTag = "RtmpPusher";
    public RtmpStreamHelper(ISteamCB cb) {
        super(cb);
    }
    public void start(StramInfo info){
        info.n = transformKey(info.n);
        super.start(info);
    }
    /**
     * Returns the key exactly as given.
     */
    private String transformKey(String key){
        return key;
    }

}
