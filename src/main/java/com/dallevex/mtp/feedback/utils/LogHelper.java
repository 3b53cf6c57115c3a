/*
 * Builds the feedback log zip for a token and feedback id, and reuses a zip already built for the
 * same id when one exists. When a file-list callback is registered, its files for the time range
 * are zipped as given. Otherwise the code gathers the SDK log, xlog-style and .dmp files,
 * feedback-directory files, hysdk logs, an extra path and custom files. It then drops duplicates
 * and unreadable files, keeps files modified within the range, sorts them newest first and zips
 * them. A zip larger than maxSize is rebuilt once at the same path from a smaller file set, and
 * failures are recorded into the passed ZipFileState.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.protocol.CommandInfo;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class LogHelper {

    /**
     * Read once, when the class is first used, so MTPApi.CONTEXT must already be available by
     * then; it supplies the SDK log path and the external files directory for hysdk logs.
     */
    private static Context appContext = MTPApi.CONTEXT.getApplicationContext();

    private static final String TAG = "LogHelper";

    //按照压缩包顺序选择文件，在压缩包大于传入的大小时使用
    private static List<File> filterFilesInZip(File zipFile, long limitSize, List<File> allNeedLogs) {
        // Walks the zip entries in their stored order, adding each entry's compressed size to a
        // running total, and keeps the input file whose name matches each entry until the total
        // reaches the budget. Matching uses the bare file name, so two inputs with the same name
        // in different directories both resolve to the first one listed.
        List<File> rs = new ArrayList<>();
        if (allNeedLogs == null) {
            return rs;
        }

        MTPApi.LOGGER.info(TAG, "before cutZipUnchecked allNeedLogs = " + describeFiles(allNeedLogs));

        //按文件名建立映射，同名时保留第一个
        ArrayMap<String, File> logsMap = new ArrayMap<>(allNeedLogs.size());
        for (File needFile : allNeedLogs) {
            String name = needFile.getName();
            if (!logsMap.containsKey(name)) {
                logsMap.put(name, needFile);
            }
        }
        //预留空间为上限的1%，最少200KB
        final long reserviceSize = Math.max(200 * 1024, (long) ((double) limitSize * 0.01));
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            long currentSize = 0;
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String entryName = zipEntry.getName();

                currentSize += zipEntry.getCompressedSize();
                // The entry that crosses the budget is itself left out, and every later entry is
                // skipped too, even a smaller one that would still fit.
                if (currentSize >= limitSize - reserviceSize) {
                    break;
                }

                // An entry whose name has no matching input, for example one stored with a
                // directory prefix, is not kept but its size still counts toward the total.
                File file = logsMap.get(entryName);
                if (file != null) {
                    rs.add(file);
                }
            }

            return rs;
        } catch (Exception e) {
            // 读取失败时返回已选出的文件
        }
        return rs;
    }


    /**
     * Deletes each .zip directly inside the log root and returns false at the first file that
     * cannot be deleted, leaving the remaining ones in place. It returns true when there was
     * nothing to delete or the path is not a directory.
     */
    private static boolean deleteOldZips(String id) {
        String dir = getLogDir(id);
        if (TextUtils.isEmpty(dir)) {
            MTPApi.LOGGER.error(TAG, "dir is empty");
            return false;
        }
        File f = new File(dir);
        if (f.isDirectory()) {
            File[] fileList = f.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".zip");
                }
            });
            if (fileList != null) {
                for (File file : fileList) {
                    String needDeleteFileName = file.getName();
                    MTPApi.LOGGER.error(TAG, "need deleteZip file name: " + needDeleteFileName);
                    if (!file.delete()) {
                        MTPApi.LOGGER.error(TAG, "deleteZip error");
                        return false;
                    }
                    MTPApi.LOGGER.error(TAG, "deleteZip success, file name: " + needDeleteFileName);
                }
            } else {
                MTPApi.LOGGER.error(TAG, "no need delete zip path ");
            }
        }
        return true;
    }

    /**
     * Returns null when the feedback directory is missing or cannot be listed; otherwise every
     * entry is returned with no filtering by type.
     */
    private static List<File> listFeedbackFiles(String fbId) {
        File directory = new File(FeedbackUtils.getFeedbackFileDir(fbId));
        if (!directory.exists()) {
            return null;
        }

        File[] files = directory.listFiles();
        if (files == null) {
            return null;
        }
        return Arrays.asList(files);
    }

    /**
     * Paths come from the IGetLog registered for this bid and become File objects unchecked; the
     * later readability filter drops the missing ones. Returns null when no getter is registered
     * or it returns null.
     */
    private static List<File> getCustomLogFiles(String bid) {
        IGetLog getLog = FeedbackTransfer.getInstance(bid).getLogGetter();
        if (getLog == null) {
            return null;
        }

        List<String> files = getLog.getCustomFiles();
        if (files == null) {
            return null;
        }

        List<File> fileList = new ArrayList<>();
        for (String file : files) {
            fileList.add(new File(file));
        }

        return fileList;
    }

    private static String getLogDir(String bid) {
        return FeedbackUtils.getLogRootDir(bid);
    }

    //展示传入的文件列表，仅用于日志
    private static String describeFiles(List<File> files) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("\n");
        if (files == null) {
            builder.append("NULL!");
            builder.append("\n");
        } else {
            for (File file : files) {
                // Existing files are shown with lastModified in epoch milliseconds; missing ones
                // are marked instead.
                if (file.exists()) {
                    builder.append(file.getName());
                    builder.append("    ");
                    builder.append(file.lastModified());
                    builder.append("\n");
                } else {
                    builder.append(file.getName());
                    builder.append("    NOT EXISTS");
                    builder.append("\n");
                }
            }
        }
        builder.append("]");
        builder.append("\n");

        return builder.toString();
    }

    /**
     * Looks under <external files dir>/log/hysdk and returns null when external storage is
     * unavailable, the directory is absent, or it cannot be listed.
     */
    private static List<File> listHysdkFiles() {
        File fileDir = appContext.getExternalFilesDir("log");
        if (fileDir == null) {
            return null;
        }
        File directory = new File(fileDir.getAbsolutePath() + "/hysdk");
        if (!directory.exists()) {
            return null;
        }

        File[] files = directory.listFiles();
        if (files == null) {
            return null;
        }
        return Arrays.asList(files);
    }

    /**
     * Returns an empty string for an empty id or a missing file. The name "<id>_logsZip.zip"
     * matches the path createFeedbackZip writes when an id is given, which is how a zip from an
     * earlier call is found again.
     */
    private static String getExistingZipPath(String qimei36, String feedbackId) {
        if (TextUtils.isEmpty(feedbackId)) {
            return "";
        }
        String rootDir = FeedbackUtils.getLogRootDir(qimei36);
        String fileName = rootDir + File.separator + feedbackId + "_logsZip.zip";
        File file = new File(fileName);
        if (!file.exists()) {
            return "";
        }
        return fileName;
    }

    /**
     * Returns the zip file, or null when zipping yields nothing or an exception is thrown. The
     * reuse check runs before the old-zip cleanup, because running the cleanup first would delete
     * the very zip being reused.
     */
    public static File createFeedbackZip(String token,
                                         String feedbackId,
                                         long beginTime,
                                         long endTime,
                                         long maxSize,
                                         boolean isWithSDK,
                                         String yypcutils,
                                         CommandInfo commandInfo, ZipFileState zipFileState) {
        try {
            String existsZipPath = getExistingZipPath(token, feedbackId);
            if (!TextUtils.isEmpty(existsZipPath)) {
                File existsZipFile = new File(existsZipPath);
                return existsZipFile;
            }
            // 首先清除旧的压缩包文件
            deleteOldZips(token);
            // Times from the command replace the passed bounds, but only when they are positive.
            if (commandInfo != null) {
                if (commandInfo.getBeginTime() > 0) {
                    beginTime = commandInfo.getBeginTime();
                }
                if (commandInfo.getEndTime() > 0) {
                    endTime = commandInfo.getEndTime();
                }
            }

            IFeedbackFileListCallback feedbackFileListCallback = FeedbackTransfer.getInstance(token).getFileListCallback();
            if (feedbackFileListCallback != null) {
                MTPApi.LOGGER.info(TAG, "kiwi feedback file");
                // The callback's list goes to zipFiles as returned, without the dedup,
                // readability, time and sort steps of the other branch.
                List<File> fileList = FeedbackTransfer.getInstance(token).getFileListCallback().getFileList(beginTime, endTime);

                String feedbackid = "";
                if (!TextUtils.isEmpty(feedbackId)) {
                    feedbackid = feedbackId + "_";
                }
                // With feedbackId "42" the path is <logRoot>/42_logsZip.zip; with no id it is
                // <logRoot>/logsZip.zip, a name the reuse check never looks up.
                String zipFullPath = getLogDir(token) + File.separator + feedbackid + "logsZip.zip";
                File newZip = FeedbackUtils.zipFiles(fileList, zipFullPath, zipFileState);

                // Only one retry: the rebuilt zip is returned even if it is still over maxSize,
                // and a null first zip is returned without a retry.
                if (newZip != null && newZip.length() > maxSize) {
                    MTPApi.LOGGER.info(TAG, String.format("Try to make log zip again! oldZip:%s/%s", newZip.length(), newZip));
                    //估算出不超限的文件
                    List<File> estimateFiles = FeedbackUtils.estimateFilesWithinLimit(newZip, maxSize, fileList);
                    MTPApi.LOGGER.info(TAG, "estimateFiles", estimateFiles);

                    newZip = FeedbackUtils.zipFiles(estimateFiles, zipFullPath, zipFileState);
                    MTPApi.LOGGER.info(TAG, String.format("Try to make log zip again DONE! newFile=%s/%s", newZip == null ? -1 : newZip.length(), newZip));
                }

                return newZip;
            } else {
                MTPApi.LOGGER.info(TAG, "sdk feedback file");
                // 执行flush操作
                KLog.flush();

                //日志列表初始化
                List<File> fileList = new ArrayList<>();
                // The SDK log path leads the list, so when another source lists the same file,
                // dedup keeps this entry.
                String sdkLog = FeedbackUtils.getSdkLogPath(appContext);
                if (!TextUtils.isEmpty(sdkLog)) {
                    fileList.add(new File(sdkLog));
                }

                // Adds <logRoot>/logs.xlog plus the log-root files that match the configured and
                // command-supplied prefixes and suffixes.
                if (isWithSDK) {
                    //SDK日志
                    List<File> sdkFileList = collectSdkLogFiles(token, commandInfo);
                    if (sdkFileList != null && sdkFileList.size() > 0) {
                        fileList.addAll(sdkFileList);
                    }
                }


                // 反馈目录下的文件
                List<File> feedbackFiles = listFeedbackFiles(token);
                if (feedbackFiles != null && feedbackFiles.size() > 0) {
                    fileList.addAll(feedbackFiles);
                }

                //hysdk log
                List<File> hysdkLogFile = listHysdkFiles();
                if (hysdkLogFile != null && hysdkLogFile.size() > 0) {
                    fileList.addAll(hysdkLogFile);
                }

                // 额外传入的日志文件
                if (!TextUtils.isEmpty(yypcutils)) {
                    fileList.add(new File(yypcutils));
                }
                //去重、本地有效性过滤
                List<File> afterFilterList = filterReadableFiles(removeDuplicateFiles(fileList));
                // custom logs
                List<File> customList = getCustomLogFiles(token);
                // Custom files join after the first filtering pass, so the second dedup and
                // readability pass covers them too.
                if (customList != null) {
                    afterFilterList.addAll(customList);
                }

                //去重、本地有效性过滤
                List<File> allNeedLogs = filterReadableFiles(removeDuplicateFiles(afterFilterList));

                MTPApi.LOGGER.info(TAG, "allNeedLogs before restrictTime:" + describeFiles(allNeedLogs));

                //时间筛选
                if(beginTime > 0 && endTime > 0) {
                    // Filtering happens only when both bounds are positive; with either one at 0
                    // every readable file is kept regardless of age.
                    allNeedLogs = restrictByTime(allNeedLogs, beginTime, endTime);
                }
                MTPApi.LOGGER.info(TAG, "fileList size: " + allNeedLogs.size());

                sortByModifiedDesc(allNeedLogs);

                MTPApi.LOGGER.info(TAG, "allNeedLogs:" + describeFiles(allNeedLogs));

                String feedbackid = "";
                if (!TextUtils.isEmpty(feedbackId)) {
                    feedbackid = feedbackId + "_";
                }
                String zipFullPath = getLogDir(token) + File.separator + feedbackid + "logsZip.zip";
                File zipfile = FeedbackUtils.zipFiles(allNeedLogs, zipFullPath, zipFileState);
                if(zipfile == null) {
                    MTPApi.LOGGER.error(TAG, "zipfile is null");
                    return null;
                } else {
                    // Integer division prints whole megabytes, so a 900 KB zip is logged as 0.
                    MTPApi.LOGGER.info(TAG, "zip fileLength: " + zipfile.length()/ 1024 / 1024);
                    if (zipfile.length() > maxSize) {
                        // Files are chosen by their compressed sizes inside the oversized zip and
                        // zipped again over the same path; the result is returned without another
                        // size check.
                        List<File> cutFileList = filterFilesInZip(zipfile, maxSize, allNeedLogs);
                        MTPApi.LOGGER.info(TAG, "after cutZipUnchecked cutFileList:" + describeFiles(cutFileList));
                        return FeedbackUtils.zipFiles(cutFileList, zipFullPath, zipFileState);
                    }
                    return zipfile;
                }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("feedback", "compress logs file error = " + e);
            // Records state 2 and the exception message; the zipping calls inside this method
            // receive the same ZipFileState object.
            zipFileState.setZipFileState(2);
            zipFileState.setReason(e.getMessage());
            return null;
        }
    }

    /**
     * Always puts <logRoot>/logs.xlog first, whether or not it exists, then adds each root entry
     * whose name matches a prefix and a suffix, or ends in .dmp.
     */
    private static List<File> collectSdkLogFiles(String qimei36, CommandInfo commandInfo) {
        List<File> rs = new ArrayList<>();
        String rootDir = FeedbackUtils.getLogRootDir(qimei36);
        String xlogfileName = FeedbackUtils.getXlogFileName(qimei36);
        String suffix = FeedbackUtils.getLogSuffix(qimei36);
        String xLogFileFullPath = rootDir + File.separator + "logs.xlog";
        rs.add(new File(xLogFileFullPath));

        // A null prefix becomes "", and every name starts with "", so no prefix filtering applies;
        // the same holds for the suffix below.
        if (xlogfileName == null) {
            xlogfileName = "";
        }

        if (suffix == null) {
            suffix = "";
        }

        File rootDirFile = new File(rootDir);
        File[] logFile = rootDirFile.listFiles();
        if (logFile == null) {
            return rs;
        }
        for (File file : logFile) {
            String name = file.getName();
            // Prefix and suffix are tested separately, so a name may pass with the configured
            // prefix and an extra suffix, or the reverse.
            if ((startsWithAny(name, xlogfileName, commandInfo == null ? null : commandInfo.getExtraPrefix())
                    && endsWithAny(name, suffix, commandInfo == null ? null : commandInfo.getExtraSuffix()))
                    || name.endsWith(".dmp")) {
                rs.add(file);
            }
        }

        return rs;
    }

    /**
     * Checks the same "<id>_logsZip.zip" path that getExistingZipPath uses, so both agree on
     * whether a zip can be reused.
     */
    public static boolean isFeedbackZipExists(String token, String feedbackId) {
        if (!TextUtils.isEmpty(feedbackId)) {
            String zipFullPath = getLogDir(token) + File.separator + feedbackId + "_logsZip.zip";
            File file = new File(zipFullPath);
            MTPApi.LOGGER.debug("feedback", "isFeedBackLogFileExists " + file.exists());
            return file.exists();
        } else {
            return false;
        }

    }

    /**
     * Compares absolute paths ignoring case, so "/a/Log.txt" and "/a/log.txt" count as the same
     * file.
     */
    private static boolean containsFile(List<File> list, File file) {
        if (list == null) {
            return false;
        }

        for (File listItem : list) {
            if (listItem.getAbsolutePath().equalsIgnoreCase(file.getAbsolutePath())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The main match is always tried first, then any extra entries; callers pass a non-null match
     * because null values are turned into "" first.
     */
    private static boolean startsWithAny(String name, String match, List<String> extra) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        List<String> matchList = new ArrayList<>();
        matchList.add(match);

        if (extra != null && !extra.isEmpty()) {
            matchList.addAll(extra);
        }

        for (String item : matchList) {
            if (name.startsWith(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same matching as startsWithAny, applied to the end of the name.
     */
    private static boolean endsWithAny(String name, String match, List<String> extra) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        List<String> matchList = new ArrayList<>();
        matchList.add(match);

        if (extra != null && !extra.isEmpty()) {
            matchList.addAll(extra);
        }

        for (String item : matchList) {
            if (name.endsWith(item)) {
                return true;
            }
        }

        return false;
    }

    //根据文件路径去重
    private static List<File> removeDuplicateFiles(List<File> list) {
        List<File> rs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            if (!containsFile(rs, file)) {
                rs.add(file);
            }
        }

        return rs;
    }

    //过滤本地有效上传文件
    private static List<File> filterReadableFiles(List<File> list) {
        List<File> rs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            if (file.exists() && file.canRead()) {
                rs.add(file);
            }
        }

        return rs;
    }
    //过滤时间段内文件
    private static List<File> restrictByTime(List<File> list, long begin, long end) {
        MTPApi.LOGGER.info(TAG, "restrictTime begin: " + begin + "       end: " + end);
        List<File> rs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            long modifyTime = file.lastModified();
            if(modifyTime >= begin && modifyTime <= end) {
                rs.add(file);
            }
        }

        return rs;
    }
    //按修改时间降序
    private static void sortByModifiedDesc(List<File> list) {
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                long lm = lhs.lastModified();
                long rm = rhs.lastModified();

                if (lm > rm) {
                    return -1;
                } else if (lm == rm) {
                    return 0;
                }

                return 1;
            }
        });
    }
}
