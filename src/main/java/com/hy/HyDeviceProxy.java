/*
 * Singleton facade that passes app-level data into a device-fingerprint layer and reads device
 * identifiers back from it. Setters either write into static fields of Other and AppInfo or
 * forward values to NativeBridge, and most native calls are skipped when nativeModuleLoaded is
 * false. The identifier getters return "" in that case. When NativeBridge.NATIVE_LOCK is set,
 * several native calls run inside a lock on NativeBridge.class. Touch events are filtered and
 * turned into JSON text on the caller's thread, then handed to a background executor.
 */
package com.hy;

import android.location.Location;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.duowan.ark.util.KLog;
import com.dallevex.security.DeviceFingerprintSDK;
import com.dallevex.security.MediaStoreObserver;
import com.dallevex.security.ThreadPools;
import com.dallevex.security.hydeviceid.NativeBridge;
import com.dallevex.security.klog.LogApi;
import com.dallevex.security.klog.LogApiDelegate;
import com.dallevex.security.unifyid.DeviceInfo.AppInfo;
import com.dallevex.security.unifyid.DeviceInfo.Other;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HyDeviceProxy {
    /**
     * A LogApiDelegate, so setLogger can change where output goes without replacing this public
     * static reference; setLogger casts it back to that type.
     */
    public final static LogApi LOGGER = new LogApiDelegate();

    /**
     * Created eagerly when the class loads and returned by instance(); the once-only screen flags
     * and the watcher list are per instance.
     */
    private static HyDeviceProxy sHyDeviceProxy = new HyDeviceProxy();

    /**
     * Appended to by addWatcher; being a plain list, it keeps duplicates and nulls.
     */
    public ArrayList<HyDeviceWatcher> hyDeviceWatchers;

    public HyDeviceIdProvider hyDeviceIdProvider;

    static boolean isDevMode = false;

    static {
        // Runs once at class load, before any setter, so privacy mode is off until
        // setDefultPrivacyMode or switchPrivacyMode changes it.
        DeviceFingerprintSDK.privacyMode = false;
    }

    public static boolean getDevMode(){
        return isDevMode;
    }

    public static void setDevMode(boolean bDevMode){
        isDevMode = bDevMode;
    }


    /**
     * setUserActions stores the constant under "event", and org.json writes a non-JSON object as
     * its toString(), giving text such as "CLICK".
     */
    public enum Action {
        ENTER_ROOM, //进房间
        EXIT_ROOM, //出房间
        CLICK, //点击
        DOUBLE_CLICK, //双击
        SWIPE,        //滑屏
        PRESS_AND_HOLD, // 长按
    }

    /**
     * Static and shared by all instances: the action of the last event passed to setMotionEvent,
     * or -1 before the first one.
     */
    private static int preMontionEvent = -1;

    public HyDeviceProxy() {
        hyDeviceWatchers = new ArrayList<HyDeviceWatcher>();
    }

    /**
     * Once-only flags: after the first report, later calls on the same instance are ignored, so
     * each instance reports at most one screen recording and one screenshot.
     */
    private boolean onScreenRecord = false;
    private boolean onScreenShot = false;
    //录屏记录
    public void onScreenRecord(String i, long i2) {
        if (!onScreenRecord) {
            onScreenRecord = true;
            MediaStoreObserver.reportScreenRecord(i, i2);
        }
    }
    //截屏记录
    public void onScreenShot(String i, long i2) {
        if (!onScreenShot) {
            onScreenShot = true;
            MediaStoreObserver.reportScreenShot(i, i2);
        }
    }
    //设置qimei
    public void setQImei(String qimei16, String qimei36) {
        NativeBridge.klog("setQImei", "debug");
        // If the native module is not loaded, the values are dropped rather than kept for later.
        if (NativeBridge.nativeModuleLoaded) {
            NativeBridge.setQImei(qimei16, qimei36);
        }
    }
    //应用状态
    public void setAppStauts(int status) {
        NativeBridge.klog("HyDeviceProxy.setAppStauts", "debug");
        if (NativeBridge.nativeModuleLoaded) {
            NativeBridge.setAppStatus(status);
        }
    }
    //设置日志输出
    public void setLogger(LogApi logApi) {
        ((LogApiDelegate) LOGGER).setDelegate(logApi);
    }

    //application id
    public void setAppInfoId(String appInfoId, String guid, String mid) {
        NativeBridge.klog("HyDeviceProxy_setAppInfoId", "debug");
        NativeBridge.klog("appid: "+appInfoId+", mid: "+mid+", guid: "+guid, "debug");
        // All three values are written before refresh() is called, so the refresh sees the
        // complete set; guid and mid are stored in fields named cpuInfo and hardwareInfo.
        AppInfo.setAppId(appInfoId);
        Other.setCpuInfo(guid);
        Other.setHardwareInfo(mid);
        DeviceFingerprintSDK.getInstance().refresh();
    }
    //webview信息
    public void setWebviewInfo(String webviewInfo) {
        NativeBridge.klog("HyDeviceProxy_setWebviewInfo", "debug");
        Other.model = webviewInfo;
    }
    //用户uid
    public void setUid(long uid) {
        Other.uid = uid;
    }
    //渠道信息
    public void setUpChannel(String channel) {
        NativeBridge.klog("HyDeviceProxy_setUpChannel", "debug");
        Other.kernelVersion = channel;
    }
    //获取sdid
    @Deprecated
    public String fastGetSDID() {
        NativeBridge.klog("HyDeviceProxy_fastGetSDID", "debug");
        if (NativeBridge.nativeModuleLoaded) {
            // With NATIVE_LOCK set, the call is serialized with the other locked NativeBridge
            // calls in this class; otherwise it is made directly.
            if (NativeBridge.NATIVE_LOCK) {
                synchronized (NativeBridge.class) {
                    return NativeBridge.getSDIDNative();
                }
            }
            return NativeBridge.getSDIDNative();
        }
        // This path returns "" and never null when the native module is not loaded.
        return "";
    }
    //获取cdid
    public String getDeviceid() {
        NativeBridge.klog("HyDeviceProxy_getDeviceid", "debug");
        if (NativeBridge.nativeModuleLoaded) {
            if (NativeBridge.NATIVE_LOCK) {
                synchronized (NativeBridge.class) {
                    return NativeBridge.getCDIDNative();
                }
            }
            return NativeBridge.getCDIDNative();
        }
        return "";
    }
    //虎牙id
    public void setHuyaId(String huyaId) {
        NativeBridge.klog("HyDeviceProxy.setHuyaId: "+huyaId, "debug");
        Other.brand = huyaId;
    }
    //hdid
    public String getHDID() {
        NativeBridge.klog("HyDeviceProxy_getHDID", "debug");
        // The returned instance is discarded; the call is made only for its own effect before the
        // native read.
        com.dallevex.security.DeviceFingerprintSDK.getInstance();
        if (NativeBridge.nativeModuleLoaded) {
            if (NativeBridge.NATIVE_LOCK) {
                synchronized (NativeBridge.class) {
                    return NativeBridge.getHDIDNative();
                }
            }
            return NativeBridge.getHDIDNative();
        }
        return "";
    }
    //mid
    public String getMID() {
        NativeBridge.klog("HyDeviceProxy_getMID", "debug");
        if (NativeBridge.nativeModuleLoaded) {
            if (NativeBridge.NATIVE_LOCK) {
                synchronized (NativeBridge.class) {
                    return NativeBridge.getMIDNative();
                }
            }
            return NativeBridge.getMIDNative();
        }
        return "";
    }
    //sdid
    public String getSafeDeviceid() {
        NativeBridge.klog("HyDeviceProxy_getSafeDeviceid", "debug");
        com.dallevex.security.DeviceFingerprintSDK.getInstance();
        if (NativeBridge.nativeModuleLoaded) {
            if (NativeBridge.NATIVE_LOCK) {
                synchronized (NativeBridge.class) {
                    return NativeBridge.getSDIDNative();
                }
            }
            return NativeBridge.getSDIDNative();
        }
        return "";
    }
    //经纬度
    public void setLocation(Location location) {
        NativeBridge.klog("HyDeviceProxy_setLocation", "debug");
        // A null location is ignored, and the value stored earlier is kept.
        if (location == null) {
            return;
        }

        double latitude = location.getLatitude();
        // Longitude comes first: latitude 31.2 and longitude 121.5 are stored as "[121.5,31.2]".
        Other.osVersion = "["+location.getLongitude()+","+latitude+"]";
    }
    //是否折叠屏设备
    public void setIsFoldedScreen(boolean isFoldedScreen) {
        NativeBridge.klog("HyDeviceProxy_setIsFoldedScreen", "debug");
        // Stored as an int flag: true becomes 1 and false becomes 0.
        Other.networkType = isFoldedScreen ? 1: 0;
    }
    //手机数据
    public void setMobileInfo(final String mobileInfo) {
        NativeBridge.klog("HyDeviceProxy_setMobileInfo", "debug");
        if (NativeBridge.nativeModuleLoaded) {
            // nativeModuleLoaded is checked on the caller's thread at submit time; setPhoneInfo
            // runs later on commonExecutor, so the caller does not wait for it.
            ThreadPools.commonExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    NativeBridge.setPhoneInfo(mobileInfo);
                }
            });
        }
    }
    //触摸行为
    public void setMotionEvent(final MotionEvent motionEvent) {
        // Drops a move that directly follows another move, and returns before preMontionEvent is
        // updated: DOWN, MOVE, MOVE, MOVE, UP records only down, one move and up.
        if (preMontionEvent == MotionEvent.ACTION_MOVE && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return;
        }
        // Updated before the switch, so an action that is not recorded, such as ACTION_CANCEL,
        // still counts as the previous event and lets the next MOVE through.
        preMontionEvent = motionEvent.getAction();
        String str;
        switch (motionEvent.getAction()) {
            // getAction() keeps the pointer-index bits, so a secondary pointer going down or up
            // falls to default and is dropped.
            case MotionEvent.ACTION_DOWN:
                str = "touch_down";
                break;
            case MotionEvent.ACTION_UP:
                str = "touch_up";
                break;
            case MotionEvent.ACTION_MOVE:
                str = "touch_move";
                break;
            default:
                return;
        }

        // 收集触摸压力
        float pressure = motionEvent.getPressure();

        // 收集触摸面积
        float size = motionEvent.getSize();

        // 收集事件发生时间
        long eventTime = motionEvent.getEventTime();

        // 收集按下时间
        long downTime = motionEvent.getDownTime();

        // 收集多点触摸数量
        int pointerCount = motionEvent.getPointerCount();

        // 收集触摸位置坐标
        float x = motionEvent.getX();
        // getX() and getY() without an index read pointer 0, even when pointerCount is above 1.
        float y = motionEvent.getY();

        // NaN or positive infinity would print as non-numeric text inside the hand-built JSON, so
        // they are replaced with -1.
        if (Float.isNaN(x) || x == Float.POSITIVE_INFINITY) {
            x = -1;
        }
        if (Float.isNaN(y) || y == Float.POSITIVE_INFINITY) {
            y = -1;
        }

        // 收集设备信息
        int deviceId = motionEvent.getDeviceId();
        InputDevice device = motionEvent.getDevice();
        // With no InputDevice, the values are "unknown", 0 and -1; the -1 for is_virtual keeps
        // this case apart from the 0 and 1 taken from a real device.
        String deviceName = device != null ? device.getName() : "unknown";
        int sources = device != null ? device.getSources() : 0;
        int isVirtual = device != null ? (device.isVirtual() ? 1 : 0) : -1;
        String time;
        // java.time is available only from API 26, so older devices use SimpleDateFormat; both
        // give local time with the same millisecond pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26及以上支持 java.time
            LocalDateTime ldt = LocalDateTime.now();
            time = ldt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        } else {
            // 适用于API 26以下版本
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            time = formater.format(new Date());
        }

        // 构建行为数据字符串
        final StringBuilder sb = new StringBuilder();
        // The JSON is built by hand, and only device_name, which is free text from the device, is
        // escaped with JSONObject.quote; the action and time strings come from fixed literals and
        // a fixed pattern.
        sb.append("{")
                .append("\"action\":").append("\"" + str + "\"").append(",")
                .append("\"pressure\":").append(pressure).append(",")
                .append("\"size\":").append(size).append(",")
                .append("\"position\":").append("[" + x + "," + y + "]").append(",")
                .append("\"pointer_count\":").append(pointerCount).append(",")
                .append("\"device_id\":").append(deviceId).append(",")
                .append("\"device_name\":").append(JSONObject.quote(deviceName)).append(",")
                .append("\"source\":").append(sources).append(",")
                .append("\"is_virtual\":").append(isVirtual).append(",")
                .append("\"time\":").append("\"" + time + "\"")
                .append("}");
        // Coordinates are also passed on their own as "x,y", for example "120.5,300.0".
        final String postion = x + "," + y;

        // Every field is read from the MotionEvent before the hand-off, so the background task
        // never touches the event; the finished builder is only read there.
        ThreadPools.motionEventExecutor.execute(() -> {
            if (NativeBridge.nativeModuleLoaded) {
                NativeBridge.setMotionEvent(sb.toString(), postion);
            }
            // The log line is written even when the native module is not loaded.
            KLog.info("hydeviceid_motionevent", sb.toString());
        });
    }

    //用户行为
    public void setUserActions(String str, Action action, ArrayList<String> arrayList, long j, long j2, String str2, String str3) {
        // Any exception, from building the JSON or from the native call, is swallowed, and the
        // action is then lost without notice.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("room_id", str);
            jSONObject.put("event", action);
            jSONObject.put("ayyuid", j);
            jSONObject.put("yyuid", j2);
            jSONObject.put("gameid", str2);
            // Whole seconds since the epoch, from integer division of milliseconds by 1000.
            jSONObject.put("time", System.currentTimeMillis() / 1000);
            // The list of strings becomes a JSON array under "location".
            jSONObject.put("location", new JSONArray(arrayList));
            if (NativeBridge.NATIVE_LOCK) {
                synchronized (NativeBridge.class) {
                    NativeBridge.setUserActions(jSONObject.toString());
                }
            } else {
                NativeBridge.setUserActions(jSONObject.toString());
            }
        } catch (Exception ignored) {
        }
    }
    //默认隐私模式
    public void setDefultPrivacyMode(boolean isIgnored) {
        NativeBridge.klog("setDefaultPrivacyMode: "+isIgnored, "debug");
        // The Java-side flag is set first, and the native side is updated only when the module is
        // loaded.
        DeviceFingerprintSDK.privacyMode = isIgnored;
        if(NativeBridge.nativeModuleLoaded){
            NativeBridge.setPrivacyMode(isIgnored);
        }
    }
    //切换隐私模式
    public void switchPrivacyMode(boolean isIgnored) {
        NativeBridge.klog("switchPrivacyMode: "+isIgnored, "debug");
        DeviceFingerprintSDK.privacyMode = isIgnored;
        // Unlike setDefultPrivacyMode, this calls setPrivacyMode without checking
        // nativeModuleLoaded, then calls getInstance once the flag has changed.
        NativeBridge.setPrivacyMode(isIgnored);
        DeviceFingerprintSDK.getInstance();
    }
    //应用层nimoid
    public void setNimoId(long l, long l2) {
        NativeBridge.klog("HyDeviceProxy.setNimoId", "debug");
        if (NativeBridge.nativeModuleLoaded) {
            NativeBridge.setNimoId(l, l2);
        }
    }
    //添加监听
    public void addWatcher(HyDeviceWatcher hyDeviceWatcher) {
        NativeBridge.klog("HyDeviceProxy_addWatcher", "debug");
        // No null or duplicate check; the same watcher can be added more than once.
        hyDeviceWatchers.add(hyDeviceWatcher);
    }

    public static HyDeviceProxy instance() {
        return sHyDeviceProxy;
    }

    public void setHyDeviceIdProvider(HyDeviceIdProvider hyDeviceIdProvider) {
        // Replaces any provider set earlier.
        this.hyDeviceIdProvider = hyDeviceIdProvider;
    }
}
