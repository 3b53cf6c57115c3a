/*
 * Shows the app's about screen with the version label, a fixed site text and a back button. It
 * also has two rows that open NormalTextWebViewActivity with the host agreement and the user
 * protocol. A UdbId line appears only on builds whose version name contains "SNAPSHOT". On the QA
 * channel, tapping the logo packs a "testaaa" folder under the app's "test" directory into
 * "testaaa.zip" beside it.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ZipUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

public class AboutActivity extends BaseAppCompatActivity {
    private LinearLayout agreementLayout;
    private LinearLayout protocolLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_about_view);
        initViews();

    }

    private void initViews() {
        TextView textView = (TextView) findViewById(R.id.about_udb_test);
        // For example, "1.2.0-SNAPSHOT" shows the line and "1.2.0" hides it. The text is filled in
        // either way.
        boolean isdebug = SystemUtil.getVersionName().indexOf("SNAPSHOT") != -1;
        textView.setVisibility(isdebug ? View.VISIBLE : View.GONE);
        textView.setText("UdbId:" + UserMgr.getInstance().getUdbUserId());
        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutActivity.this.finish();
            }
        });
        ((TextView) findViewById(R.id.about_version_text)).setText(SystemUtil.formatString(getResources().getString(R.string.br_about_version), SystemUtil.getVersionName() + "(" + SystemUtil.getVersionCode(App.getContext()) + ")"));
        ((TextView) findViewById(R.id.about_web_text)).setText("www.livestream.example");
        agreementLayout = (LinearLayout) findViewById(R.id.about_agreement_layout);
        protocolLayout = (LinearLayout) findViewById(R.id.about_protocol_layout);
        agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows send a Bundle under "web_content" holding "web_title" and "web_url".
                // They differ only in the title string and the URL getter.
                Intent intent2 = new Intent(AboutActivity.this, NormalTextWebViewActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("web_title", AboutActivity.this.getResources().getString(R.string.br_about_agree));
                bundle2.putString("web_url", NormalTextWebViewActivity.getHostProtocolUrl());
                intent2.putExtra("web_content", bundle2);
                AboutActivity.this.startActivity(intent2);
            }
        });
        protocolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(AboutActivity.this, NormalTextWebViewActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("web_title", AboutActivity.this.getResources().getString(R.string.br_about_protocol));
                bundle2.putString("web_url", NormalTextWebViewActivity.getUserProtocolUrl());
                intent2.putExtra("web_content", bundle2);
                AboutActivity.this.startActivity(intent2);
            }
        });
        findViewById(R.id.about_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QA builds only: zips the test folder
                if(SystemUtil.isQaChannel()){
                    // With a directory root R, the source is "R/testaaa" and the archive is
                    // written to "R/testaaa.zip".
                    String zipZoomRoot = FileUtil.getDirPath(getApplicationContext(),"test");
                    String originlicaiton = zipZoomRoot + "/"+"testaaa";
                    String zipName = zipZoomRoot + "/"+"testaaa.zip";
                    ZipUtils.zip(originlicaiton,zipName);
                }
            }
        });
    }
}
