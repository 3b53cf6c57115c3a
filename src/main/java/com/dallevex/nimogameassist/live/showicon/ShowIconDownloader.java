/*
 * Runs icon downloads on a cached thread pool with at most five tasks at once, and queues the rest
 * in FIFO order. Each IconDownLoadTask reports through an inline callback that forwards start,
 * unzip-success and error events to a single IconDownLoadListener. Success and error then free the
 * task's slot, which starts the next queued file. runningCount and pendingFiles are shared between
 * caller threads and task callbacks, and they are touched only inside the synchronized methods.
 */
package com.dallevex.nimogameassist.live.showicon;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowIconDownloader {

    /**
     * The thread pool itself is unbounded, so this counter is what limits parallel downloads.
     */
    private static final int MAX_DOWNLOAD_THREADS = 5;

    private int runningCount;
    private List<IconFile> iconFiles;
    private LinkedList<IconFile> pendingFiles = new LinkedList<>();
    private IconDownLoadListener listener;
    private ExecutorService executor;

    public ShowIconDownloader(List<IconFile> list) {
        if (list != null) {
            iconFiles = new ArrayList<>();
            iconFiles.addAll(list);
        }
        executor = Executors.newCachedThreadPool();
    }



    public void setListener(IconDownLoadListener listener) {
        if (listener != null){
            this.listener = listener;
        }
    }

    public void startDownload(IconFile iconFile) {
        if(iconFile == null || iconFile.getLiveStickerItem() == null){
            return;
        }
       executeDownload(iconFile);
    }


    private synchronized void executeDownload(final IconFile iconFile) {
        if (iconFile == null) {
            return;
        }
        // The slot is taken before the task is submitted, so the count is already right if the
        // task's callbacks run before execute returns.
        if(  runningCount  < MAX_DOWNLOAD_THREADS){
            runningCount++;
            executor.execute(new IconDownLoadTask(iconFile, new IconDownLoadTask.OnDownloadListener() {
                @Override
                public void onSuccess(String filePath, String savePath ) {
                    KLog.info("devtag download success iconFile : " + iconFile.toString());
                    KLog.info("devtag download success LiveStickerItem : " + iconFile.getLiveStickerItem().toString());
                    if(listener != null){
                        listener.onUnzipSuccess(filePath, savePath, iconFile.getLiveStickerItem(), iconFile.getPosition(), iconFile.getGroupId());
                    }
                    downloadNext();
                }

                @Override
                public void onStart() {
                    if(listener != null){
                        listener.onDownloadStart(iconFile.getLiveStickerItem());
                    }
                }

                @Override
                public void onError() {
                    LogUtils.b("devtag download onFailed iconDownLoadListener : " + listener);
                    if(listener != null){
                        // A failure reaches the listener as onDownloadFinish, not
                        // onDownloadFailed.
                        listener.onDownloadFinish(iconFile.getLiveStickerItem());
                    }
                    downloadNext();
                }
            }));
        } else {
            // all download slots are busy, wait for a running task to finish
            pendingFiles.add(iconFile);
        }
    }

    /**
     * Frees one slot and hands the oldest waiting file to executeDownload, which takes the slot
     * back. The nested synchronized call works because the lock is reentrant. With five running
     * and two queued, one completion drops the count to 4, and the first queued file raises it
     * back to 5.
     */
    private synchronized void downloadNext(){
        runningCount--;

        if (pendingFiles == null) {
            return;
        }
        if(pendingFiles.size() > 0){
            try {
                IconFile iconFile = pendingFiles.removeFirst();
                if (iconFile == null) {
                    return;
                }
                executeDownload(iconFile);
            }catch (NoSuchElementException localException) {}
        }
    }
}
