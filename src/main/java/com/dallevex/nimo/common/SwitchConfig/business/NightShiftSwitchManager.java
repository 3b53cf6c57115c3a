/*
 * Manages the night mode switches. The remote NightShiftSwitch is read once when the singleton is
 * built and supplies the experiment ratio. User choices and a once-per-install marker live in
 * shared preferences. rollRandomNightShift decides whether this install joins the night mode
 * experiment; it draws only once while the stored marker is kept, and it reports the outcome to
 * the data tracker.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.NightShiftSwitch;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 夜间模式开关管理类
 */
public class NightShiftSwitchManager {

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile NightShiftSwitchManager instance;
    private NightShiftSwitch nightShiftSwitch;
    private NightShiftSwitchManager() {
        nightShiftSwitch = loadSwitch();
    }

    public static NightShiftSwitchManager getInstance() {
        if (instance == null) {
            synchronized (NightShiftSwitchManager.class) {
                if (instance == null) {
                    instance = new NightShiftSwitchManager();
                }
            }
        }
        return instance;
    }

    private NightShiftSwitch loadSwitch() {
        NightShiftSwitch nightShiftSwitch = SwitchManager.getInstance().getConfig(NightShiftSwitch.class);
        if (nightShiftSwitch != null) {
            return nightShiftSwitch;
        }

        return new NightShiftSwitch();
    }


    /**
     * 此安装包是否已经抽取过随机数（只抽一次）
     * @return   true 已抽取过   false 未抽取过
     */
    private boolean isRandomSelected(){
        return SharedPreferenceManager.getBoolean("nightShiftSetting", "random", false);
    }

    private void setRandomSelected(boolean isRandomSelected){
        SharedPreferenceManager.putBoolean("nightShiftSetting", "random", isRandomSelected);
    }

    private void uploadRatioParams(boolean isHitNightShift){
        Map<String, String> params = new HashMap<>();
        // A marks a hit and B a miss in the tracked event.
        String value = isHitNightShift?"A":"B";
        params.put("type", value);
        LogUtil.debugFormat("NightShiftSwitchManager","uploadParams:  value:%s", value);
        DataTrackerManager.getInstance().track("setting_nightmodes_test", params);
    }



    /**
     * 是否是白天模式
     * 返回值为true是白天模式，false为 夜间模式
     */
    public boolean isDayMode(){
        // Defaults to false, so night mode is assumed until setDayMode stores true.
        return SharedPreferenceManager.getBoolean("nightShiftSetting", "toDay", false);
    }

    /**
     * 是否设置白天、夜间模式的萧开关
     */
    public  boolean isClickStatus(){
        return SharedPreferenceManager.getBoolean("nightShiftSetting", "clickStatus", false);
    }

    public void setClickStatus(boolean isClickStatus){
        SharedPreferenceManager.putBoolean("nightShiftSetting", "clickStatus", isClickStatus);
    }

    public void setDayMode(boolean isDayMode){
        SharedPreferenceManager.putBoolean("nightShiftSetting", "toDay", isDayMode);
    }

    public void setKeySwitchStatus(boolean isKeySwitchOpen){
        SharedPreferenceManager.putBoolean("nightShiftKeySwitch", "status", isKeySwitchOpen);
    }

    /**
     * 命中夜间模式实验
     */
    public boolean rollRandomNightShift(){

        int ratio = nightShiftSwitch.getRatio();

        // 大于0夜间模式实验才打开
        if(ratio <= 0){
            return false;
        }
        if (isClickStatus()) {
            return false;
        }
        // 当前是夜间模式
        if(NightShiftManager.getInstance().isNightMode()){
            return false;
        }

        if(isRandomSelected()){
            return false;
        }
        // 标记安装包抽过随机数
        setRandomSelected(true);

        Random random = new Random();
        // nextInt(100) gives 0 to 99, the % 100 changes nothing, and +1 shifts the range to 1 to
        // 100. With ratio 30, values 1 to 30 hit, about 30 percent, and a ratio of 100 or more
        // always hits.
        int randomValue = random.nextInt(100) % 100 + 1;
        LogUtil.debugFormat("NightShiftSwitchManager", "current Random value:%d", randomValue);

        boolean isSelect = false;
        // 在命中范围之内
        if(randomValue <= ratio){
            isSelect = true;
        }

        uploadRatioParams(isSelect);

        return isSelect;
    }


    public boolean isKeySwitchOn(){
        // Defaults to true until setKeySwitchStatus stores false.
        return SharedPreferenceManager.getBoolean("nightShiftKeySwitch", "status", true);
    }

}
