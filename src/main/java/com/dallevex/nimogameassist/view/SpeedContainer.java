package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.dialog.TestSpeedDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Tests the upload speed to the push server named by the test URL ("host/app/"): it sends data over
 * a connection to the host's RTMP port for a few seconds, shows the speed on its SpeedView and hands
 * the speed (Mbps, 0 when the test fails) and the definition it allows (0 = 720p, 1 = 480p,
 * 2 = 360p) to the result callback.
 */
public class SpeedContainer extends FrameLayout {

    public interface OnSpeedClickListener {
        void onSpeedClick();
    }

    private static final int RTMP_PORT = 1935;
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final long TEST_DURATION_MS = 3000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SpeedView speedView;
    private TextView infoText;
    private TextView beginText;
    private String testUrl;
    private TestSpeedDialog.TestSpeedCallBack backCallResult;
    private OnSpeedClickListener onSpeedClickListener;
    private Thread testThread;
    private int testRun;

    public SpeedContainer(Context context) {
        this(context, null);
    }

    public SpeedContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.br_speed_container_view, this, true);
        speedView = findViewById(R.id.speed_meter_view);
        infoText = findViewById(R.id.speed_info_tv);
        beginText = findViewById(R.id.speed_begin_tv);
        beginText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        findViewById(R.id.speed_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpeedClickListener != null) {
                    onSpeedClickListener.onSpeedClick();
                }
            }
        });
    }

    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        onSpeedClickListener = listener;
    }

    public void setTestUrl(String url) {
        testUrl = url;
    }

    public void setBackCallResult(TestSpeedDialog.TestSpeedCallBack callBack) {
        backCallResult = callBack;
    }

    public void startTest() {
        startSpeedTest(true);
    }

    /**
     * Starts a test unless one runs; with resetMeter false the meter keeps the last reading until
     * the new one comes.
     */
    public void startSpeedTest(boolean resetMeter) {
        if (testThread != null) {
            return;
        }
        beginText.setEnabled(false);
        infoText.setText(R.string.br_speed_testing);
        if (resetMeter) {
            speedView.reset();
        }
        final String host = hostOf(testUrl);
        final int run = ++testRun;
        testThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final int kbPerSecond = measureUpload(host);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A test stopped or released meanwhile reports nothing.
                        if (run == testRun) {
                            testThread = null;
                            onTestFinished(kbPerSecond);
                        }
                    }
                });
            }
        }, "speed-test");
        testThread.start();
    }

    private void onTestFinished(int kbPerSecond) {
        beginText.setEnabled(true);
        speedView.setSpeed(kbPerSecond);
        speedView.updateTitle();
        float mbs = kbPerSecond > 0 ? speedView.getSpeed() : 0;
        infoText.setText(mbs > 0 ? "" : getResources().getString(R.string.br_speed_test_failed));
        if (backCallResult != null) {
            backCallResult.onSpeedValue(mbs);
            if (mbs > 0) {
                backCallResult.onDefinition(definitionFor(mbs));
            }
        }
    }

    public void stopTest() {
        testRun++;
        if (testThread != null) {
            testThread.interrupt();
            testThread = null;
        }
    }

    public void release() {
        stopTest();
        mainHandler.removeCallbacksAndMessages(null);
        backCallResult = null;
    }

    /** The definition a speed allows, with SpeedView's limits: 0 = 720p, 1 = 480p, 2 = 360p. */
    static int definitionFor(float mbs) {
        if (mbs < SpeedView.SPEED_360P_MAX) {
            return 2;
        }
        return mbs < SpeedView.SPEED_480P_MAX ? 1 : 0;
    }

    /** "rtmp://host:port/app/" or "host/app/" gives host. */
    static String hostOf(String url) {
        if (url == null) {
            return null;
        }
        String rest = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        int slash = rest.indexOf('/');
        if (slash >= 0) {
            rest = rest.substring(0, slash);
        }
        int colon = rest.indexOf(':');
        if (colon >= 0) {
            rest = rest.substring(0, colon);
        }
        return rest.isEmpty() ? null : rest;
    }

    /** Kilobytes a second sent to the host, 0 when no connection could be made. */
    private static int measureUpload(String host) {
        if (host == null) {
            return 0;
        }
        long sent = 0;
        long start = 0;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, RTMP_PORT), CONNECT_TIMEOUT_MS);
            socket.setSoTimeout(CONNECT_TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            byte[] chunk = new byte[16 * 1024];
            start = System.currentTimeMillis();
            while (System.currentTimeMillis() - start < TEST_DURATION_MS && !Thread.currentThread().isInterrupted()) {
                out.write(chunk);
                sent += chunk.length;
            }
        } catch (Exception e) {
            // A refused or broken connection ends the test with what was sent so far.
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
        long elapsed = start == 0 ? 0 : System.currentTimeMillis() - start;
        return elapsed <= 0 ? 0 : (int) (sent * 1000 / 1024 / elapsed);
    }
}
