/*
 * Service that looks up a loader in DownloaderManager by the key from its start intent and starts
 * it, then cancels that loader when the service is destroyed. Binding returns no binder.
 */
package com.dallevex.live.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

    private AbstractLoader currentLoader;

    public DownloadService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (currentLoader != null) {
                currentLoader.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            String key = intent.getStringExtra("com.duowan.live.Data");
            // Each start command replaces this, so only the latest loader is cancelled in
            // onDestroy.
            currentLoader = DownloaderManager.getInstance().getLoader(key);
            if(currentLoader != null) {
                currentLoader.start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
