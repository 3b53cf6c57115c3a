package huya.com.libmonitor.show;

import java.util.Map;

/**
 * One metric that AgoraVideoCollector keeps for the interactive-live engine: reset on joining a
 * channel, fed by the engine's callbacks, and read as dimensions when reported.
 */
public interface IAgoraVideo<T> {

    void onInitial();

    void onValueCallBack(T value);

    String onMetricName();

    void onParamDimension(Map<String, String> map, int type);
}
