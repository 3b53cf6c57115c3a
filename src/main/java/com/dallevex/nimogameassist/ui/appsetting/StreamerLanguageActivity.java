/*
 * Shows the streamer language list fetched from the server in a StreamerLanguageView, with a
 * DataStatusManager around the content area. loadData sets status 3 before the request, then 0
 * plus the list on success or 2 on failure. The manager's retry callback calls loadData again, so
 * a failed load can be repeated from the same screen.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.user.StreamerLanguageResponse;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.StreamerLanguageView;

import io.reactivex.functions.Consumer;

public class StreamerLanguageActivity extends BaseAppCompatActivity {

    private ImageView backButton;
    private StreamerLanguageView languageView;
    private DataStatusManager mDataStatusManager;
    private DataStatusManager.IDataStatusChangeListener mIDataStatusChangeListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_streamer_language);

        initViews();
        loadData();
    }


    private void initViews() {
        backButton = findViewById(R.id.streamer_language_back);
        languageView = findViewById(R.id.streamer_language_view);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StreamerLanguageActivity.this.finish();
            }
        });

        // The status callback only logs; retry is the one hook here that acts.
        mIDataStatusChangeListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {
                LogUtils.b("huehn liveRoomRecord onPageChange status : " + state);
            }

            @Override
            public void onRetryClick(View view) {
                LogUtils.b("huehn liveRoomRecord onNetWorkErrorRetry");
                loadData();
            }
        };
        // The manager must exist before loadData sets its state, which is why initViews runs first
        // in onCreate.
        mDataStatusManager = new DataStatusManager(findViewById(R.id.streamer_language_data), mIDataStatusChangeListener);
    }

    private void loadData() {
        mDataStatusManager.setState(3);
        addDisposable(UserApi.getStreamerLanguage2()
                .subscribe(new Consumer<StreamerLanguageResponse>() {
                    @Override
                    public void accept(StreamerLanguageResponse streamerLanguageResponse) throws Exception {
                        mDataStatusManager.setState(0);
                        LogUtils.b(streamerLanguageResponse);
                        // The list handed to the view comes from a nested getWorldLangDetailList
                        // on the response's holder object.
                        languageView.setWorldLangDetailList(streamerLanguageResponse.getWorldLangDetailList().getWorldLangDetailList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mDataStatusManager.setState(2);
                        throwable.printStackTrace();
                    }
                }));
    }

}
