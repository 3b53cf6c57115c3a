/*
 * Keeps one shared on/off state for showing barrage comments, built lazily as a singleton.
 * isBarrageEnabled works the state out once and caches it both in memory and in the
 * "living_preference" store. toggleBarrage flips that cached value, saves it and posts an
 * OnSwitchBarrageEvent. toggleBarrage reads the cached value, so isBarrageEnabled must have run
 * first.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.TalkFlowSwitch;

import huya.com.libcommon.eventbus.EventBusManager;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.OnSwitchBarrageEvent;
import huya.com.libcommon.manager.file.SharedPreferenceManager;

@Deprecated
public class BarrageSwitchManager {

    //是否显示弹幕
    private Boolean barrageStatus = null;

    /**
     * The holder class creates the instance only when getInstance first touches it, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final BarrageSwitchManager instance = new BarrageSwitchManager();
    }

    public static BarrageSwitchManager getInstance() {
        return BarrageSwitchManager.SingletonHolder.instance;
    }

    /**
     * 弹幕是否可以显示，取决于大开关和本地缓存的状态
     */
    public boolean isBarrageEnabled(){
        // 判断开关服务器和本地的弹幕开关，初始状态下默认为本地弹幕开关打开
        if (barrageStatus == null){
            // Until the user has pressed the barrage button, the server switch decides and any
            // stored status is ignored; for example, a switch reporting false hides barrage, and a
            // missing switch shows it.
            boolean hasClicked = SharedPreferenceManager.ReadBooleanPreferences("living_preference","clicked_barrage_button",false);
            if (!hasClicked){
                TalkFlowSwitch tfs = SwitchManager.getInstance().getSwitchBean(TalkFlowSwitch.class);
                if (tfs != null){
                    barrageStatus = tfs.isStatus();
                }else {
                    barrageStatus = true;
                }
            }else{
                barrageStatus = SharedPreferenceManager.ReadBooleanPreferences("living_preference","barrage_status",true);
            }

            // Writes the resolved value back so the stored status matches the value in use.
            SharedPreferenceManager.WriteBooleanPreferences("living_preference","barrage_status",barrageStatus);
        }
        return barrageStatus;
    }

    /**
     * 点击弹幕按钮切换弹幕状态
     */
    public void toggleBarrage(){
        // Sets the pressed flag so later resolutions read the stored status instead of the server
        // switch.
        SharedPreferenceManager.WriteBooleanPreferences("living_preference","clicked_barrage_button",true);
        barrageStatus = !barrageStatus;
        SharedPreferenceManager.WriteBooleanPreferences("living_preference","barrage_status",barrageStatus);
        EventBusManager.post(new OnSwitchBarrageEvent(barrageStatus));
    }
}
