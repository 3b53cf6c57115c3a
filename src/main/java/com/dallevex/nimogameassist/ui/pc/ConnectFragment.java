/*
 * Checks whether the host and port in the given URL can be reached and shows the result, turning
 * the start button into either a recheck or a screen-capture start. A check runs on RunThreadPool
 * and posts MSG_CONNECTED or MSG_FAILED to the Handler made in the constructor. That Handler's
 * handleStatus then switches the layouts and the casting flag on the handler's thread. Checks use
 * the URL last given to setUrl or startCheck. An activity result that the activity forwards here
 * stores the returned data on Rtmp.getInstance() and then calls the StartCallBack.
 */
package com.dallevex.nimogameassist.ui.pc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.util.CaptureActivityTool;

public class ConnectFragment extends BaseFragment {

    public static final String CONNECT_FRAGMENT_TAG = "connect_fragment";
    /**
     * Message codes for the fragment's Handler: MSG_CHECK starts a reachability check, and
     * MSG_CONNECTED and MSG_FAILED carry its result back.
     */
    private static final int MSG_CONNECTED = 1;
    private static final int MSG_FAILED = 2;
    private static final int MSG_CHECK = 3;
    private ImageView connectIcon;
    private TextView wifiIpText;
    private TextView wifiNameText;
    private View connectSuccessLayout;
    private View connectFailedLayout;
    private TextView startButton;
    private Handler handler;
    private String url;
    /**
     * checking stays true while a check runs on the pool thread, so extra MSG_CHECK messages are
     * ignored; casting is true only after the last check succeeded, and it decides what the start
     * button does.
     */
    private boolean checking = false;
    private boolean casting = false;
    private StartCallBack startCallBack;

    @SuppressLint("HandlerLeak")
    public ConnectFragment() {
        // A Handler built with no Looper argument binds to the constructing thread's looper, so
        // handleStatus and all its view changes run there and not on the pool thread that posts
        // results.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handleStatus(msg);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.br_connect_pc_layout, container, false);
        initViews(root);
        updateNetworkInfo();
        // A URL set before the view existed, as the activity does in its onCreate, triggers the
        // first check once the views are found; handler is null after onDestroy.
        if (this.url != null && handler != null) {
            handler.sendEmptyMessage(MSG_CHECK);
        }
        return root;
    }

    private void initViews(View root) {
        this.connectIcon = (ImageView) root.findViewById(R.id.pc_connect_icon_iv);
        this.wifiIpText = (TextView) root.findViewById(R.id.connect_wifi_ip);
        this.wifiNameText = (TextView) root.findViewById(R.id.wifi_name);
        this.connectSuccessLayout = root.findViewById(R.id.connect_success_layout);
        this.connectFailedLayout = root.findViewById(R.id.connect_failed_layout);
        this.startButton = (TextView) root.findViewById(R.id.start_projectionPc);

        root.findViewById(R.id.returnBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful check the button starts screen capture; otherwise it queues
                // another check.
                if (casting) {
                    CaptureActivityTool.startScreenCapture(getActivity());
                } else if (handler != null) {
                    handler.sendEmptyMessage(MSG_CHECK);
                }

            }
        });
    }

    private void updateNetworkInfo() {
        // Views stay null until onCreateView runs, and results can arrive earlier through
        // startCheck, so the update is skipped then.
        if (wifiIpText == null || wifiNameText == null) {
            return;
        }
        wifiIpText.setText("  " + NetworkUtil.getWifiIp(App.getContext()));
        String wifiName = NetworkUtil.getWifiName(App.getContext());
        // A missing Wi-Fi name clears the label instead of showing "null"; both values get two
        // leading spaces.
        if (wifiName != null) {
            wifiNameText.setText("  "+wifiName);
        } else {
            wifiNameText.setText("");
        }
    }

    private void handleStatus(Message msg) {
        switch (msg.what) {
            case MSG_CHECK:
                checkConnection();
                break;
            case MSG_CONNECTED:
                if (connectSuccessLayout != null) {
                    connectSuccessLayout.setVisibility(View.VISIBLE);
                }
                if (connectFailedLayout != null) {
                    connectFailedLayout.setVisibility(View.GONE);
                }
                if (startButton != null) {
                    startButton.setText(R.string.br_start_casting);
                }
                casting = true;
                updateNetworkInfo();
                break;
            case MSG_FAILED:
                if (connectSuccessLayout != null) {
                    connectSuccessLayout.setVisibility(View.GONE);
                }
                if (connectFailedLayout != null) {
                    connectFailedLayout.setVisibility(View.VISIBLE);
                }
                if (startButton != null) {
                    startButton.setText(R.string.br_recheck_cast);
                }
                casting = false;
                updateNetworkInfo();
                break;
        }
    }

    public void setStartCallBack(StartCallBack startCallBack) {
        this.startCallBack = startCallBack;
    }

    public interface StartCallBack {
        void onStartRequested();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void startCheck(String url) {
        setUrl(url);
        if (handler != null) {
            handler.sendEmptyMessage(MSG_CHECK);
        }
    }


    private void checkConnection() {
        // Returns at once while a check runs; the flag is cleared on the pool thread only after
        // the result is posted.
        if (checking) {
            return;
        }
        checking = true;
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri uri = Uri.parse(url);
                    boolean connect = NetworkUtil.isReachable(uri.getHost(), uri.getPort());
                    if (handler != null) {
                        handler.sendEmptyMessage(connect ? MSG_CONNECTED : MSG_FAILED);
                    }
                } catch (Exception e) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_FAILED);
                    }
                }
                checking = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing queued messages and nulling handler means later clicks, startCheck calls and
        // results from a running check post nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result with request code 10001 and non-null data is used; other results
        // leave the callback uncalled.
        if (resultCode == Activity.RESULT_OK) {// 获得授权
            if (requestCode == 10001) {
                if (data != null) {
                    Rtmp.getInstance().setProjectionIntent(data);
                    Rtmp.getInstance().setResultCode(resultCode);
                    if (startCallBack != null) {
                        startCallBack.onStartRequested();
                    }
                }
            }
        }
    }
}
