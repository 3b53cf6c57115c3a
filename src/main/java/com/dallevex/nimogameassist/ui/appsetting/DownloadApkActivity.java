/*
 * Shows a single button that opens the app's Play Store page and then closes. The button's handler
 * fills PLAY_STORE_URL with a package name and sends the result as an ACTION_VIEW intent.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;

public class DownloadApkActivity extends Activity {
    /**
     * %s takes a package name; for package a.b the link ends in details?id=a.b.
     */
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_download_apk_view);
        setupDownloadButton();
    }

    private void setupDownloadButton(){
        findViewById(R.id.br_download_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the QA channel the fixed package name is used, otherwise the running app's
                // own name. Any exception from building or starting the intent, such as no app
                // able to open the link, is dropped, and finish still runs.
                try {
                    String transferUrl = String.format(PLAY_STORE_URL, SystemUtil.isQaChannel() ? "com.dallevex.nimogameassist" : getPackageName());
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(transferUrl));
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }catch (Exception e){}
                finish();
            }
        });
    }
}
