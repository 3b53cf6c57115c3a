/*
 * Records a process exit code in a static field and also saves it to a fixed file in the app's
 * internal files directory.
 */
package com.dallevex.mtp.crashreport.systemexit;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public abstract class SystemExitMonitor {

    private static int exitCode;

    public static SystemExitCfg cfg = new SystemExitCfg();

    private static String cfgFileName = "mtp_crash_system_exit_cfg";

    public static void init(Context context) {
    }

    public static void recordExitCode(Context context, int code) {
        exitCode = code;
        // Each call truncates and rewrites the file, so it holds only the latest code, stored as
        // one four-byte big-endian int by DataOutputStream.writeInt.
        writeExitCodeToFile(context, code);
    }

    private static void writeExitCodeToFile(Context context, int code) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(context.getFilesDir() + File.separator + cfgFileName);
            DataOutputStream out = new DataOutputStream(fileOutputStream);
            out.writeInt(code);

            fileOutputStream.close();
            out.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }
}
