/*
 * Lazily created singleton that routes floating-window permission checks and settings jumps to a
 * ROM-specific IRomFloatPermission. The ROM is detected on a background task through
 * NiMoLoaderManager and the result is cached in RomPreferenceManager. Until a ROM type is stored,
 * both public entry points schedule detection and give up, reporting no permission or skipping
 * navigation. Once a type exists, getRomFactory picks a handler, and the callers keep it in
 * mIRomFloatPermission for reuse on later calls.
 */
package huya.com.libcommon.permission.romFloat.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.nimo.utils.RomUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.permission.romFloat.CommonRom;
import huya.com.libcommon.permission.romFloat.HuaWeiRom;
import huya.com.libcommon.permission.romFloat.MeiZuRom;
import huya.com.libcommon.permission.romFloat.MiUIRom;
import huya.com.libcommon.permission.romFloat.OppoRom;
import huya.com.libcommon.permission.romFloat.QiKuRom;
import huya.com.libcommon.permission.romFloat.VivoRom;
import huya.com.libcommon.permission.romFloat.base.IRomFloatPermission;

public class RomManager implements IRomManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static RomManager mInstance;


    /**
     * Handler kept after the first lookup. Once set, getRomFactory returns it whatever romType is
     * passed.
     */
    private volatile IRomFloatPermission mIRomFloatPermission;

    /**
     * Lock used only for handler creation, separate from the class lock used by getInstance.
     */
    private static final Object sRomLock = new Object();

    public static RomManager getInstance() {
        if(mInstance == null) {
            synchronized (RomManager.class) {
                if(mInstance == null) {
                    mInstance = new RomManager();
                }
            }
        }
        return mInstance;
    }

    private RomManager() {
    }

    private class CheckAndRecordRomInfoRunnable implements Runnable {
        @Override
        public void run() {
            String romType = RomPreferenceManager.getMobileRomType();
            String versionCode = RomPreferenceManager.getMobileRomVersionCode();
            // Detection is skipped only when both values are stored. Flyme, oppo and other never
            // get a version code, so on those devices each run detects again and rewrites the same
            // type.
            if (!TextUtils.isEmpty(romType) && !TextUtils.isEmpty(versionCode)) {
                return;// 若 rom类型、版本号 都不为空，直接返回
            }
            if(RomUtil.isFlyme()) {
                RomPreferenceManager.setMobileRomType("flyme");
            } else if (RomUtil.isHuawei()) {
                RomPreferenceManager.setMobileRomType("huawei");
                // Only Huawei records a version here above API 23; Xiaomi records one only below
                // it.
                RomPreferenceManager.setMobileRomVersionCode(RomUtil.getEmuiVersion());
            } else if (RomUtil.isOppo()) {
                RomPreferenceManager.setMobileRomType("oppo");
            } else {
                // 6.0以下按机型区分，其余统一记为 other
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if(RomUtil.isMiui()) {
                        RomPreferenceManager.setMobileRomType("xiaomi");
                        RomPreferenceManager.setMobileRomVersionCode(
                                String.valueOf(RomUtil.getMiuiVersionCode()));
                    } else if(RomUtil.isQiku()) {
                        RomPreferenceManager.setMobileRomType("qiku");
                    } else if(RomUtil.isVivo()) {
                        RomPreferenceManager.setMobileRomType("vivo");
                    } else {
                        RomPreferenceManager.setMobileRomType("other");
                    }
                } else {
                    // From API 23 on, Xiaomi, Qiku, Vivo and any unmatched ROM are all stored as
                    // "other".
                    RomPreferenceManager.setMobileRomType("other");
                }
            }
        }
    }

    /**
     * desc  : 在子线程中异步检测并记录rom类型
     */
    @Override
    public void checkAndRecordRomInfo() {
        // Returns at once. The type is stored only after the task runs, so an immediate follow-up
        // read may still find none.
        NiMoLoaderManager.getInstance().execute(new CheckAndRecordRomInfoRunnable());
    }

    /**
     * desc  : 对外提供的方法，供应用调用用来检测所在的Rom中 权限是否开启
     */
    @Override
    public boolean checkFloatPermission(Context context) {
        String romType = RomPreferenceManager.getMobileRomType();//从缓存中获取
        // On the very first call this reports no permission even if the permission is granted,
        // because detection has only just been scheduled.
        if (TextUtils.isEmpty(romType)) {
            checkAndRecordRomInfo();
            return false;
        }
        // Writing the result back makes the first handler chosen the one used for every later
        // call.
        mIRomFloatPermission = getRomFactory(romType);
        return mIRomFloatPermission.checkFloatPermission(context);
    }

    /**
     * 对外提供跳转到权限设置界面的方法
     * @param activity   转向的Activity
     * @param requestCode 请求码
     */
    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        String romType = RomPreferenceManager.getMobileRomType();//从缓存中获取
        if (TextUtils.isEmpty(romType)) {// 尚未检测rom类型，启动检测并返回
            checkAndRecordRomInfo();
            return;
        }
        mIRomFloatPermission = getRomFactory(romType);
        mIRomFloatPermission.jumpToSystemApplyPermission(activity, requestCode);
    }

    private IRomFloatPermission getRomFactory(String romType) {
        if (mIRomFloatPermission == null) {
            synchronized (sRomLock) {
                if (mIRomFloatPermission == null) {
                    // Example: "oppo" yields OppoRom on any API level, while "xiaomi" yields
                    // MiUIRom below API 23 and CommonRom from API 23 on.
                    switch (romType) {
                        case "huawei":
                            return new HuaWeiRom();
                        case "oppo":
                            return new OppoRom();
                        case "flyme":
                            return new MeiZuRom();
                        default:
                            // 6.0以下才按机型区分
                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                if (!TextUtils.isEmpty(romType)) {
                                    switch (romType) {
                                        case "xiaomi":
                                            return new MiUIRom();
                                        case "vivo":
                                            return new VivoRom();
                                        case "qiku":
                                            return new QiKuRom();
                                        default:
                                            // Any unrecognised type, including "other", falls back
                                            // to CommonRom.
                                            return new CommonRom();
                                    }
                                } else {
                                    return new CommonRom();
                                }
                            } else {
                                return new CommonRom();
                            }
                    }
                }
            }
        }
        return mIRomFloatPermission;
    }
}
