/*
 * Classifies the current process once by comparing its process name with the app package name, and
 * keeps the name, the package and the resulting type in static fields that the getters read back.
 * init must run before the getters mean anything: until then, or when init stops early, the type
 * stays PROCESS_TYPE_UNKNOWN and the names keep their "" defaults or whatever init stored before
 * stopping.
 */
package com.dallevex.component.login.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.utils.Utils;

/**
 * <p>
 * 该类提供对进程快速获取当前进程类型的方法 <br/>
 * ① 进程名是包名的进程为主进程
 * ② 进程名以 :patch 或 :cloudpatch 结尾的为 Tinker 进程
 * ③ 进程名以 :dummy 结尾的为 MultiDex 等待进程
 * ④ 其余为其他进程
 * </p>
 */

public class ProcessConstant {
    private static final String TAG = "ProcessConstant";
    /**
     * 未知进程
     */
    public static final int PROCESS_TYPE_UNKNOWN = 0;

    /**
     * 主进程
     */
    public static final int PROCESS_TYPE_MAIN = 1;

    /**
     * Tinker 进程
     */
    public static final int PROCESS_TYPE_TINKER = 2;

    /**
     * MultiDex 等待进程
     */
    public static final int PROCESS_TYPE_MULTI_DEX_WAIT = 3;
    /**
     * 其他进程
     */
    public static final int PROCESS_TYPE_OTHERS = 4;
    /**
     * 进程名
     */
    private static String sProcName = "";

    /**
     * 包名
     */
    private static String sPkgName = "";

    /**
     * 进程类型
     */
    private static int sProcessType = PROCESS_TYPE_UNKNOWN;


    /**
     * 提供对进程类型进行初始化的方法
     *
     * @param context         ApplicationContext
     */

    public static void init(Context context, boolean isFinalRelease) {
        if (context == null) {
            Log.e(TAG, "initProcessType() WTF: context is null!", new RuntimeException("stack_trace"));
            return;
        }
        String procName = Utils.getProcessName(context,  isFinalRelease);
        String pkgName = context.getPackageName();
        // Both names are stored before they are checked, so getProcessName and getPkgName return
        // what was obtained even when classification aborts below.
        sProcName = procName;
        sPkgName = pkgName;
        if (TextUtils.isEmpty(procName)) {
            Log.e(TAG, "initProcessType() WTF: procName is empty!");
            return;
        }

        if (TextUtils.isEmpty(pkgName)) {
            Log.e(TAG, "initProcessType() WTF: pkgName is empty!");
            return;
        }

        // The checks run in this order and the first match wins. With package "a.b": "a.b" is
        // MAIN, "a.b:patch" is TINKER, "a.b:dummy" is MULTI_DEX_WAIT and "a.b:push" is OTHERS. The
        // suffix tests do not check for the package prefix.
        if (procName.equals(pkgName)) {
            sProcessType = PROCESS_TYPE_MAIN;
        } else if (procName.endsWith(":patch") || procName.endsWith(":cloudpatch")) {
            sProcessType = PROCESS_TYPE_TINKER;
        } else if (procName.endsWith(":dummy")) {
            sProcessType = PROCESS_TYPE_MULTI_DEX_WAIT;
        } else {
            sProcessType = PROCESS_TYPE_OTHERS;
        }

    }

    /**
     * 用来判断当前进程是否为主进程
     *
     * @return 若当前进程为主进程则返回true
     */

    public static boolean curIsMainProcess() {
        // Also false when init was never called or returned early.
        return sProcessType == PROCESS_TYPE_MAIN;
    }

    /***
     * 返回当前进程类型
     * @return 当前进程类型
     */
    public static int getProcessType() {
        return sProcessType;
    }

    /***
     * 返回当前进程名
     * @return 当前进程名
     */
    public static String getProcessName() {
        return sProcName;
    }

    /***
     * 返回当前进程包名
     * @return 当前进程包名
     */

    public static String getPkgName() {
        return sPkgName;
    }


}
