/*
 * Holds service names and per-method integer codes keyed by method name. loadCode fills nimouiMap
 * and has to run before lookups. nimojavaui is never filled by this code.
 */
package huya.com.network.api;

import java.util.HashMap;
import java.util.Map;

public class SpecialServerCode {
    public static final int CODE_UNKONW = -1;

    public static final String NsTafServerName = "nimoui";
    public static final String NsJavaServerName = "nimojavaui";
    public static final String NsXyzServerName = "xyzui";

    public static final Map<String,Integer> nimouiMap = new HashMap<>();
    public static final Map<String,Integer> nimojavaui = new HashMap<>();

    /**
     * Repeated calls just rewrite the same entries.
     */
    public static void loadCode() {
        nimouiMap.put("GetPullInfo", 204);
        nimouiMap.put("audit", 302);
        nimouiMap.put("sendMessage", 302);
        nimouiMap.put("getPropsList", 400);
        nimouiMap.put("finishBoxTask", 601);
        nimouiMap.put("getBoxTaskPrize", 604);
        nimouiMap.put("setAnchorInteractiveSticker", 1);

    }
}
