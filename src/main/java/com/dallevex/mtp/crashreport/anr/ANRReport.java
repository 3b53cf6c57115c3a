/*
 * Stores Android ANR (app not responding) reports in a database and uploads them. The constructor
 * opens the static anrDb and wraps an ANRDetector whose listener calls reportAnr. reportAnr and
 * reportNativeAnr build an ANRInfo, store it, upload the report and then its detail files. A
 * successful upload deletes the files and usually the record. start2 replays saved records on a
 * background thread and starts detection. Only the constructor assigns anrDb, so an instance must
 * exist before the static methods run.
 */
package com.dallevex.mtp.crashreport.anr;

import android.app.ActivityManager.ProcessErrorStateInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.CrashHandler;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.Log;
import com.dallevex.mtp.crashreport.ReportDB;
import com.dallevex.mtp.crashreport.ReportInfo;
import com.dallevex.mtp.crashreport.ReportUploader;
import com.dallevex.mtp.crashreport.ReportUploader.Callback;
import com.dallevex.mtp.crashreport.ReportUtils;
import com.dallevex.mtp.crashreport.anr.ANRDetector.ANRListener;
import com.dallevex.mtp.crashreport.systemexit.SystemExitMonitor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ANRReport {
	
	private static ReportDB anrDb;
	/**
	 * When true, successful uploads still delete files but keep the record in anrDb; recordAnr
	 * resets it to false.
	 */
	private static boolean skipDbRemove = false;
	public static ANRInfo lastAnrInfo;
	
	private final ANRDetector detector;
	private WeakReference listenerRef;
	
	public ANRReport(Context context, long timeout){
		anrDb = new ReportDB<ANRInfo>(context, "ANRDB_" + ReportUtils.getDbSuffix());
		ANRListener listener = new ANRListener() {
			@Override
			public void onAnr(Context context, ProcessErrorStateInfo processErrorStateInfo) {				
				// The extra listener is fetched from listenerRef on every ANR, so one that has
				// been collected is skipped, and the report below still runs.
				if(listenerRef != null){
					ANRListener tListener = (ANRListener) listenerRef.get();
					if(tListener != null)
						tListener.onAnr(context, processErrorStateInfo);
				}
				reportAnr(context, processErrorStateInfo);
			}
		};
		
		detector = new ANRDetector(context, listener, timeout);
	}
	
	private void startDetector() {
		// Below API level 26 the Java detector runs. From 26 on, detection goes to CrashHandler
		// with the report directory, or with an empty string when Build.MANUFACTURER contains one
		// fixed vendor name.
		if (Build.VERSION.SDK_INT < 26) {
			detector.start();
		} else {
			String manufacturer = Build.MANUFACTURER;
			if (manufacturer != null && manufacturer.toLowerCase().contains("xiaomi")) {
				CrashHandler.startAnrDetect("");
			} else {
				CrashHandler.startAnrDetect(ReportUtils.getReportDir());
			}
		}
	}
	
	/**
	 * Bit 0 means at least one entry of fileList exists on disk, and bit 1 means the dump file
	 * exists. For example, one existing log and a missing dump give 1, and both give 3; start2
	 * reads 0 as nothing left to upload.
	 */
	private static int getFileFlags(ANRInfo anrInfo){
		int res = 0;
		for(String file : anrInfo.fileList){
			if((file != null) && (new File(file)).exists())
				res |= 0x01;
		}
		
		if(anrInfo.anrDumpFile != null && (new File(anrInfo.anrDumpFile).exists()))
			res |= 0x01 << 0x01;
		
		return res;
	}
	
	private void reportAnr(Context context, ProcessErrorStateInfo processErrorStateInfo){
		
		// The exit type is recorded first, so it is saved even when no ANRInfo can be built.
		SystemExitMonitor.recordExitType(context, 0);
		
		ANRInfo anrInfo = ANRInfo.generateANRInfo(processErrorStateInfo);
		Log.info("ANRReport", "reportANR, id:" + ( anrInfo != null ? anrInfo.crashId : "NULL" ));
		MTPApi.LOGGER.error("ANRReport", "reportANR, id:" + ( anrInfo != null ? anrInfo.crashId : "NULL" ));
		
		if(anrInfo == null)
			return;
		
		// The record is stored before uploading so that start2 can retry it at the next start if
		// the upload does not finish.
		anrDb.add(anrInfo);
		lastAnrInfo = anrInfo;
		
		if(CrashReport.isUploadEnabled()){
			ReportUploader.uploadReport(anrInfo, new Callback(){
				
				@Override
				public void onResult(String tag, boolean ok, int statusCode, String result) {
					Log.info("ANRReport", String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}", 
							anrInfo.crashId, ok, statusCode, result));
				}
			});
			
			uploadAnrDetails(anrInfo);
		}
	}
	
	public static void reportNativeAnr(String stacktrace){
		final ANRInfo anrInfo = ANRInfo.generateANRInfo(stacktrace);
		Log.info("ANRReport", "reportANR from native capture, id:" + (anrInfo != null? anrInfo.crashId : "NULL"));
		if(anrInfo == null)
			return;
		
		anrDb.add(anrInfo);
		lastAnrInfo = anrInfo;
		
		if(CrashReport.isUploadEnabled()){
			ReportUploader.uploadReport(anrInfo, new Callback() {
				
				@Override
				public void onResult(String tag, boolean ok, int statusCode, String result) {
					Log.info("ANRReport", String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}", 
							anrInfo.crashId, ok, statusCode, result));
				}
			});
			
			uploadAnrDetails(anrInfo);
		}
	}
	
	public static void recordAnr(ANRInfo anrInfo){
		skipDbRemove = false;
		anrDb.add(anrInfo);
		uploadDumpFile(anrInfo);
	}
	
	private static void uploadAnrDetails(final ANRInfo anrInfo) {
		Log.info("ANRReport", "report uploadANR");
		ReportUploader.uploadDetails(anrInfo, new Callback() {
			
			@Override
			public void onResult(String tag, boolean ok, int statusCode, String result) {
				// Success needs ok plus HTTP 200 or 201. The detail files are then deleted, and
				// the record too unless skipDbRemove is set.
				boolean res = ok && (statusCode == 201 || statusCode == 200);
				Log.info("ANRReport", String.format("ANR details upload result: {id:%s | isOk:%s | [code:%s, ret:%s]} -> realOK:%s",
								anrInfo.crashId, ok, statusCode, result, res));
				if(res){
					anrInfo.clearFiles(anrInfo.fileList);
					if(!skipDbRemove)
						anrDb.remove(anrInfo);
				}
			}
		});
	}
	
	private static void uploadDumpFile(ANRInfo anrInfo){
		List<String> fileList = new ArrayList<String>();
		fileList.add(anrInfo.anrDumpFile);
		uploadFiles(anrInfo, fileList, "3", false);
	}
	
	private static void uploadFiles(final ReportInfo info, final List<String> files, final String stage, boolean silent) {
		
		ReportUploader.uploadFiles(info, stage, files, new Callback() {
			
			@Override
			public void onResult(String tag, boolean ok, int statusCode, String result) {
				Log.debug("ANRReport", String.format("report upload ANR report[id = %s] %s [stage = %s, status code = %s, ret = %s]",
						info.crashId, ok ? "success" : "failed", stage, statusCode, result));
				
				// The stage file for this crash id is deleted whatever the result. Here only 201
				// counts as success, unlike the detail upload, which also accepts 200.
				String f = ReportUploader.getStageFile(info.crashId, stage);
				if (!TextUtils.isEmpty(f)) {
					File file = new File(f);
					file.delete();
				}
				
				if(ok && statusCode == 201){
					//delete all when success
					info.clearFiles(files);
					if(!skipDbRemove)
						anrDb.remove(info);
				}
			}
		}, silent);
	}
	
	public void start2(){
		Log.debug("ANRReport", "start detect anr!");
		// The list is read before the thread starts, so reports added later in this run are not
		// replayed here. Records with no files left on disk are dropped by id.
		final List<ANRInfo> savedInfos = anrDb.getAll();
		if(savedInfos != null && savedInfos.size() > 0){
			new Thread(){
				public void run() {
					if(CrashReport.isUploadEnabled()){
						for(ANRInfo anrInfo : savedInfos){
							if(anrInfo == null)
								continue;
							
							Log.info("ANRReport", "upload saved anr:" + anrInfo.crashId);
							if(anrInfo.needRetryStage1Upload){
								ReportUploader.uploadReport(anrInfo, new Callback() {
									
									@Override
									public void onResult(String arg0, boolean isOk, int statusCode, String result) {
										new StringBuilder().append("report anr when startup statusCode=").append(statusCode);
									}
								});
							}
							
							int flags = getFileFlags(anrInfo);
							if(flags != 0){
								if((flags & 0x01) != 0)
									uploadAnrDetails(anrInfo);
								if((flags & 0x01 << 0x01) != 0)
									uploadDumpFile(anrInfo);
							}else{
								anrDb.removeById(anrInfo.crashId);
							}
						}
					}
				};
			}.start();
		}
		
		Log.debug("ANRReport", "mANRDetector start");
		// Detection starts at once, without waiting for the replay thread.
		startDetector();
	}
	
}
