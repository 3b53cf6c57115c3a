/*
 * Saves custom errors reported by app code and uploads them. reportCustomError runs on
 * ReportUploader's executor. It builds a CrashInfo and optionally gathers log files. It writes the
 * messages into a new zip in the report directory and records the zip as the only file of the
 * stored record. Then it uploads the zip and, separately, the gathered files. uploadSavedErrors
 * opens db and uploads records left from earlier runs. A zip upload with 200 or 201 deletes the
 * zip and removes the record.
 */
package com.dallevex.mtp.crashreport.customerror;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.crashreport.CrashHandler;
import com.dallevex.mtp.crashreport.CrashInfo;
import com.dallevex.mtp.crashreport.CrashLog;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.Log;
import com.dallevex.mtp.crashreport.ReportDB;
import com.dallevex.mtp.crashreport.ReportInfo;
import com.dallevex.mtp.crashreport.ReportUploader;
import com.dallevex.mtp.crashreport.ReportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class CustomErrorReport {

    /**
     * Stays null until uploadSavedErrors runs, so reports made before that are uploaded but not
     * stored.
     */
    private static volatile ReportDB db;

    /**
     * 上传customerror
     */
    private static void uploadErrorReport(final CrashInfo crashInfo, final String zipfile, final List<String> files) {
        // 上传文件
        if (null != zipfile) {
            ReportUploader.uploadZip(crashInfo, zipfile, new ReportUploader.Callback() {
                @Override
                public void onResult(String tag, boolean ok, int statusCode, String result) {
                    Log.debug("CustomErrorReport", String.format("reportCustomError statusCode=%d;result = %s", statusCode, result));

                    // Only ok with 200 or 201 deletes the zip and the record. Any other result
                    // keeps both for the next uploadSavedErrors.
                    if (ok && (statusCode == 201 || statusCode == 200)) {
                        new File(zipfile).delete();
                        if (db != null) {
                            db.remove(crashInfo);
                        }
                    }
                }
            });
        }

        // Log files go through CrashReport.uploadFiles as stage "3", apart from the zip. A null or
        // empty list skips this step.
        if (null != files && !files.isEmpty()) {
            CrashReport.uploadFiles(crashInfo, files, "3", false);
        }
    }

    /**
     * 归集保存的文件：files里面是存在的zip压缩包；若存在syslog文件，filesWithZip里面是除zip压缩包以外的其余文件，单独上报。
     */
    private static void collectFiles(ReportInfo crashInfo, List<String> files, List<String> filesWithZip) {
        // Both lists are filled in place, so callers pass empty non-null lists. For example,
        // fileList [a.zip existing, b.syslog existing, c.log] gives files [a.zip] and filesWithZip
        // [b.syslog, c.log]. If a.zip is missing, files stays empty and filesWithZip keeps all
        // three. Without an existing .syslog, filesWithZip stays empty.
        boolean hasSysLog = false;
        for(String file : crashInfo.fileList) {
            if (file != null) {
                File f = new File(file);
                String fileName = f.getName();
                if (fileName.endsWith(".zip")) {
                    if (f.exists()) {
                        if (files == null) {
                            files = new ArrayList<String>();
                        }
                        files.add(file);
                    }
                }
                else if (!hasSysLog && fileName.endsWith(".syslog") && f.exists()){
                    hasSysLog  = true;
                }
            }
        }
        if (hasSysLog) {
            if (filesWithZip == null) {
                filesWithZip = new ArrayList<String>();
            }
            filesWithZip.addAll(crashInfo.fileList);
            filesWithZip.removeAll(files);
        }
    }


    //遍历上次没上传成功的自定义错误
    public static void uploadSavedErrors(Context context) {
        // db is reassigned on every call, and saved records are read only when uploads are
        // enabled.
        String dbName = "CustomErrorDb" + ReportUtils.getDbSuffix();
        db = new ReportDB<CrashInfo>(context, dbName);

        if (CrashReport.isUploadEnabled()){
            final List<CrashInfo> customErrorInfos = db.getAll();
            for(CrashInfo crashInfo :  customErrorInfos) {
                if (crashInfo == null)
                    continue;

                Log.info("CustomErrorReport", "upload saved customerror? " + crashInfo.crashId);
                List<String> files = new ArrayList<>();
                List<String> filesWithZip = new ArrayList<>();
                collectFiles(crashInfo, files, filesWithZip);

                // zip文件存在, 上传文件
                if (!files.isEmpty()) {
                    Log.info("CustomErrorReport", "upload saved customerror: " + crashInfo.crashId);
                    // Only the first existing zip is uploaded, together with any log files
                    // collected.
                    uploadErrorReport(crashInfo, files.get(0), filesWithZip);
                }
                // zip文件不存在，只上传日志文件
                else if (!filesWithZip.isEmpty()) {
                    Log.info("CustomErrorReport", "upload log files of saved customerror: " + crashInfo.crashId);
                    uploadErrorReport(crashInfo, null, filesWithZip);
                } else {
                    // A record with no zip and no log files left is removed by id.
                    db.removeById(crashInfo.crashId);
                }
            }
        }
    }


    /**
     * 业务层自定义错误接口
     * errorName作为错误唯一标记，尽量保持唯一
     * @param errorName 错误名称名
     * @param errorDesc 错误描述
     * @param errorTheme 错误标题
     * @param logMessages 错误堆栈
     * @param needCollectLog 是否需要上传日志
     * @param extraFiles 额外上传文件
     */
    public static void reportCustomError(final String errorName, final String errorDesc, final String errorTheme,
                                         final List<String> logMessages, final boolean needCollectLog, final List<String> extraFiles) {
        ReportUploader.execute(new Runnable() {

            @Override
            public void run() {
                CrashInfo crashInfo = CrashInfo.generateCustomCrash(errorName, errorDesc, errorTheme);
                // Stays null when logs are not collected, so uploadErrorReport then sends only the
                // zip.
                List<String> filesWithZip = null;
                if (needCollectLog) {
                    filesWithZip = CrashReport.collectLogFiles();
                    if (null != extraFiles) {
                        filesWithZip.addAll(extraFiles);
                    }
                    String file = CrashHandler.generateCrashLog(true, false);
                    if (null != file) {
                        filesWithZip.add(file);
                    }
                    CrashLog.reset();
                    crashInfo.fileList.addAll(filesWithZip);
                }

                String zipFileName = UUID.randomUUID().toString();
                String zipFile = ReportUtils.getReportDir() + File.separator + zipFileName + ".zip";

                //fileList只保留zip压缩包,zip名字为zipFileName
                crashInfo.fileList = new ArrayList<String>();
                crashInfo.fileList.add(zipFile);

                if (null != db) {
                    db.add(crashInfo);
                }

                Log.verbose("CustomErrorReport", "uploadCustomError file = " + zipFile);
                ZipOutputStream zipOutput = null;
                try {
                    zipOutput = new ZipOutputStream(new FileOutputStream(zipFile));
                    // The entry name is the UUID followed directly by "error.txt". Each non-empty
                    // message is written with the platform default charset and ends with CRLF.
                    ZipEntry entry = new ZipEntry(zipFileName + "error.txt");
                    zipOutput.putNextEntry(entry);

                    for(String log: logMessages) {
                        if (!TextUtils.isEmpty(log)) {
                            zipOutput.write(log.getBytes());
                            zipOutput.write("\r\n".getBytes());
                        }
                    }

                    zipOutput.closeEntry();
                    zipOutput.finish();

                    if (CrashReport.isDebug) {
                        ReportUploader.debugFile(zipFile);
                    }

                    Log.verbose("CustomErrorReport", "uploadCustomError write zip ok,file = " + zipFile);

                } catch (Exception e) {
                    Log.info("CustomErrorReport", "uploadCustomError:" + e.toString());
                    return;
                } finally {
                    try {
                        if (zipOutput != null)
                            zipOutput.close();
                    } catch (Exception e) {}
                }

                if (CrashReport.isUploadEnabled()) {
                    //上传自定义错误信息
                    uploadErrorReport(crashInfo, zipFile, filesWithZip);
                }
            }

        });
    }
}
