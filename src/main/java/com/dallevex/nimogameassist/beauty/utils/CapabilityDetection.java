/*
 * Grades the device's capability for beauty features against thresholds in a CapabilityConfig.
 * Memory is read synchronously from ActivityManager and the state is returned directly. CPU load
 * is sampled through an Rx stream and reported through a callback. A null config means there are
 * no thresholds, so both checks then report NORAML, unless CPU sampling fails.
 */
package com.dallevex.nimogameassist.beauty.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.beauty.model.CapabilityConfig;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.SystemStatusHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class CapabilityDetection {

    public enum CapabilityMenState {
        LOW_PUBILISH_MEN, LOW_BEAUTY_MEN, NORAML
    }

    public enum CapabilityCPUState {
        NORAML, LOW_BEAUTY_MEN, FAILED
    }

    public interface CapablilityCpuCallback {
        void onCpuStateChanged(CapabilityCPUState state);
    }

    public static CapabilityMenState evaluateMemoryState(CapabilityConfig capabilityConfig) {
        ActivityManager am = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        boolean nowLevel = am.isLowRamDevice();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Bytes are divided down to whole megabytes with truncation, so 3,221,225,472 bytes
        // becomes 3072.
        int availableMegs = (int) (mi.availMem / 1024 / 1024);
        int totalMegs = (int) (mi.totalMem / 1024 / 1024);
        LogManager.info(5, "MemInfo", String.format("isLowRam %s, avail:%d total:%d lowMem:%s", String.valueOf(nowLevel), availableMegs, totalMegs, String.valueOf(mi.lowMemory)));

        if (capabilityConfig != null) {
            KLog.info("MemInfo", "AnchorOnlineConfig.Model:" + capabilityConfig.toString());
            // The publish floor is tested first, so a device below both thresholds gets
            // LOW_PUBILISH_MEN. With 3072 MB total, a 2048 publish minimum and a 4096 beauty
            // minimum, the result is LOW_BEAUTY_MEN.
            if (totalMegs < capabilityConfig.getMinPublishMemory()) {
                return CapabilityMenState.LOW_PUBILISH_MEN;
            } else if (totalMegs < capabilityConfig.getMinBeautyMemory()) {
                return CapabilityMenState.LOW_BEAUTY_MEN;
            }
        }
        return CapabilityMenState.NORAML;
    }

    public static void checkCpuUsage(final CapabilityConfig capabilityConfig, final CapablilityCpuCallback callback) {
        SystemStatusHelper.getCpuUsage().map(new Function<Double, Integer>() {
            @Override
            public Integer apply(Double value) throws Exception {
                // Scales the usage fraction to a percentage and truncates it, so 0.756 becomes 75.
                return (int) (value.doubleValue() * 100);
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer cpuUsage) throws Exception {
                if (capabilityConfig != null) {
                    // The comparison is strict, so usage exactly equal to the configured maximum
                    // still counts as NORAML.
                    if (capabilityConfig.getMaxCpuUsage() < cpuUsage) {
                        callback.onCpuStateChanged(CapabilityCPUState.LOW_BEAUTY_MEN);
                        return;
                    }
                }
                callback.onCpuStateChanged(CapabilityCPUState.NORAML);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error("CpuUsage", throwable.getMessage());
                callback.onCpuStateChanged(CapabilityCPUState.FAILED);
            }
        });
    }
}
