/*
 * Carries the leave timestamp for the one-time leave report; uploadOneTimeVideo builds a fresh
 * instance for any type other than 1.
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

public class AgoraLeaveVideo implements IAgoraVideo<String> {

    private String timeStamp; //时间戳

    private static final String NIMO_SHOW_LEAVE = "nimo.show.leave"; //离房

    @Override
    public void onInitial() {

    }

    @Override
    public void onValueCallBack(String value) {
        // The input has no comma, so split[0] is the whole timestamp.
        if (!CommonUtil.isEmptyString(value)) {
                String[] split = value.split(",");
                timeStamp = split[0];
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_LEAVE;
    }

    @Override
    public void onParamDimension(Map<String, String> map, int type) {
            // Puts null when onValueCallBack never ran.
            map.put("value", timeStamp);
    }
}
