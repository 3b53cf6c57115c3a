/*
 * Sets up the CrashReport library and feeds it app data: initCrashReport starts it with the chosen
 * app ID, registers a crash callback that raises the ReclaimConfig reclaim-crash flag, and
 * registers a provider that lists the files under the existing log paths known to LogManager.
 * setUserInfo and setUid pass the user's uid and version code afterwards.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.common.log.ILog;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.reclaim.ReclaimConfig;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.yy.sdk.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuyaCrashreportHelper {

    //不是qa渠道且不是snapshot版本兔API正式环境
    public final static String appId =   (SystemUtil.isQaChannel() || SystemUtil.getVersionName().toUpperCase().contains("-SNAPSHOT"))?
                                          "YOUR_CRASHREPORT_TEST_APP_ID":"YOUR_CRASHREPORT_APP_ID";


    public static boolean initCrashReport(Context context, String versionName) {
        // Stays false if CrashReport.init throws; if init succeeds and a later registration
        // throws, true is still returned.
        boolean result = false;
        try {
            // appId was fixed once at class load: the test ID when the channel is QA or the
            // version name contains -SNAPSHOT in any letter case, e.g. 1.2.0-snapshot.
            result = CrashReport.init(context, appId, versionName);
            CrashReport.setCrashCallback(new CrashReport.CrashCallback() {
                @Override
                public void crashCallback(String Channel, boolean isDebug, String Version) {
                    // Sets the shared reclaim-crash flag to true on each reported crash.
                    ReclaimConfig.setReclaimCrash(true);
                    KLog.warn("setReclaimCrash:true");
                }
            });
            KLog.info("CASHREPROT_APPID:", appId);
            CrashReport.setUserLogs(new CrashReport.UserLogs() {

                @Override
                public List<String> getUserLogs() {
                    // Built fresh on each call, so log files created after init are included.
                    List<String> lstLogPaths = new ArrayList<>();
                    try {
                        Map<Integer, ILog> logMap = LogManager.getInstance().getLogMap();
                        for (ILog iLog : logMap.values()) {
                            // Null logs and empty paths are skipped, and so are paths that do not
                            // exist.
                            if (iLog == null || TextUtils.isEmpty(iLog.getLogPath())) {
                                continue;
                            } else {
                                File file = new File(iLog.getLogPath());
                                if (file.exists()) {
                                    addFilePaths(file, lstLogPaths);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure the paths gathered before it are still returned.
                        e.printStackTrace();
                    }

                    return lstLogPaths;
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Walks directories recursively and adds the absolute path of each non-directory file; an
     * empty directory, or one whose listFiles gives null, adds nothing.
     */
    private static void addFilePaths(File file,List<String> lstPaths) {
        if (file == null||lstPaths == null) return;
        if(file.isDirectory()){
            File[] files = file.listFiles();
            if(files !=null&& files.length>0){
                for (File item: files) {
                    addFilePaths(item,lstPaths);
                }
            }
        }else{
            lstPaths.add(file.getAbsolutePath());
        }
    }

    public static void triggerTestCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * Attaches VersionCode and UdbId as strings, e.g. version 120 and uid 42 give VersionCode=120
     * and UdbId=42, and also sets the uid.
     */
    public static void setUserInfo(long yyUid) {
        Map<String, String> extInfo = new HashMap<>();
        //增加sdk crash上报的versionCode信息
        long version = SystemUtil.getAppVersionCode();
        extInfo.put("VersionCode", version + "");
        //插入udb_id放到extInfo对应字段中
        extInfo.put("UdbId", "" + yyUid);
        setUid(yyUid);
        CrashReport.setExtInfo(extInfo);
    }

    public static void setUid(long yyUid) {
        CrashReport.setUid(yyUid);
    }
}
