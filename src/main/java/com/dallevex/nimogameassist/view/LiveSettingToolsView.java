/*
 * A panel of live-room tool entries (transfer push, feedback, speed, share, web, QR scan) whose
 * visibility depends on the room mode and on shared configuration. Construction inflates the
 * layout, runs updateVisibility, then bindClicks, which subscribes throttled click streams and two
 * observers into one CompositeDisposable. Most clicks are forwarded to an IToolsListener; the
 * transfer-push and QR-scan entries also hide their red points and persist that through
 * LocalConfig or LiveConfigProperties. Detaching disposes all subscriptions and the next attach
 * binds them again, while setMode switches between game and voice mode and recomputes visibility.
 */
package com.dallevex.nimogameassist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.live.livesetting.ConfigGetManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.manager.LocalConfig;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.dialog.TransformPushSettingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 直播间弹出的 直播设置、反馈等工具界面
 */
public class LiveSettingToolsView extends FrameLayout {

    /**
     * Owns every click and observer subscription; null or disposed means nothing is bound, which
     * onAttachedToWindow uses as its signal to rebind.
     */
    private CompositeDisposable disposables;
    public static final int MODE_GAME = 0;
    public static final int MODE_VOICE = 1;
    /**
     * Only MODE_GAME shows the transfer-push and QR-scan entries; updateVisibility treats any
     * other value, unknown ones included, as not game.
     */
    private int roomMode = MODE_GAME;

    // 点击回调
    public interface IToolsListener {
        void onFeedBackClick();
        void onSpeedClick(int mode);
        void onShareClick();
        void onWebClick();
        void onQrScanClick();
    }

    private IToolsListener toolsListener;
    private RelativeLayout webLayout;
    private RelativeLayout speedLayout;
    private RelativeLayout feedBackLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout qrScanLayout;
    private TextView speedText;
    private ImageView webRedIcon;
    private View qrScanRedPoint;

    private RelativeLayout transferPushLayout;
    private ImageView transferPushRedPoint;

    public LiveSettingToolsView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LiveSettingToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveSettingToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The container is recreated when null or already disposed, since a disposed
     * CompositeDisposable would dispose anything added to it at once; a null d is ignored.
     */
    public void addDisposable(Disposable d) {
        if (RxJavaUtil.isNullOrDisposed(disposables)) {
            disposables = new CompositeDisposable();
        }
        if (d != null) {
            disposables.add(d);
        }
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.br_live_setting_tools_view, this);
        this.feedBackLayout = (RelativeLayout) findViewById(R.id.setting_feed_back_layout);
        this.speedLayout = (RelativeLayout) findViewById(R.id.setting_speed_layout);
        this.shareLayout = (RelativeLayout) findViewById(R.id.setting_share_layout);
        this.webLayout = (RelativeLayout) findViewById(R.id.setting_web_layout);
        this.speedText = (TextView) findViewById(R.id.live_setting_speed_text);
        this.webRedIcon = (ImageView) findViewById(R.id.live_setting_red_icon);
        this.qrScanLayout = (RelativeLayout) findViewById(R.id.setting_qrscan_layout);
        this.transferPushLayout = (RelativeLayout) findViewById(R.id.rl_transfer_push_layout);
        this.transferPushRedPoint = (ImageView) findViewById(R.id.iv_transfer_push_red_point);
        qrScanRedPoint = findViewById(R.id.qrscan_tips_red_point);

        updateVisibility();
        bindClicks();
    }

    /**
     * Recomputes visibility from roomMode plus global state; for example game mode with
     * stream_game_pc_open set to 0 shows transfer push but hides QR scan, while voice mode hides
     * both.
     */
    private void updateVisibility() {
        if(roomMode == MODE_GAME){
            this.transferPushLayout.setVisibility(VISIBLE);
            // The red point follows the persisted flag, which the transfer-push click clears.
            if (LocalConfig.getInstance().isTransferRedPoint()) {
                this.transferPushRedPoint.setVisibility(VISIBLE);
            } else {
                this.transferPushRedPoint.setVisibility(GONE);
            }
        } else {
            this.transferPushLayout.setVisibility(GONE);
        }

        // A missing stream_game_pc_open key reads as 1, so QR scan shows in game mode unless the
        // config sets another value.
        if(roomMode == MODE_GAME && SreManager.getInstance().getIntConfig("stream_game_pc_open", 1) == 1){
            if(qrScanRedPoint != null){
                // The QR red point stays until the tips flag is set, which the first QR-scan click
                // does.
                if (!LiveConfigProperties.hasShowQRScanTips()) {
                    qrScanRedPoint.setVisibility(View.VISIBLE);
                } else {
                    qrScanRedPoint.setVisibility(View.GONE);
                }
            }
            this.qrScanLayout.setVisibility(VISIBLE);
        } else {
            this.qrScanLayout.setVisibility(GONE);
        }

        // Speed text is hidden only when this view's mode and RoomModeManager's current type both
        // say voice; game mode always shows it.
        if (roomMode == MODE_VOICE && RoomModeManager.getInstance().getTypeMode() == RoomModeConst.RoomTypeMode.VOICE_ROOM) {
            this.speedText.setVisibility(GONE);
        } else {
            this.speedText.setVisibility(VISIBLE);
        }
    }

    /**
     * The mode is stored even when it matches neither constant, so mode 2 hides transfer push and
     * QR scan but keeps the speed text visible; updateVisibility then recomputes what the switch
     * just set.
     */
    public void setMode(int mode) {
        switch (mode) {
            case MODE_GAME:
                this.transferPushLayout.setVisibility(VISIBLE);
                break;
            case MODE_VOICE:
                this.transferPushLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
        roomMode = mode;
        updateVisibility();
    }

    private void showTransformPushDialog() {
        DialogBuild.create(getContext())
                .setDialogClass(TransformPushSettingDialog.class)
                .show();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Each throttleFirst passes only the first click in any one-second window, so a double tap
        // opens one dialog or fires one callback. Here the red point is hidden, the dialog shown,
        // the dismissal persisted and a statistics event recorded.
        addDisposable(RxClickUtils.clicks(this.transferPushLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            this.transferPushRedPoint.setVisibility(GONE);
            showTransformPushDialog();
            LocalConfig.getInstance().dismissTransferRedPoint();

            StatisticsEvent.clickRetweetGameLive(UserMgr.getInstance().getUdbUserId());
        }));

        addDisposable(RxClickUtils.clicks(feedBackLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if(toolsListener != null){
                toolsListener.onFeedBackClick();
            }
        }));

        // Passes the fixed value 1, whatever roomMode is.
        addDisposable(RxClickUtils.clicks(speedLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if(toolsListener != null){
                toolsListener.onSpeedClick(1);
            }
        }));

        addDisposable(RxClickUtils.clicks(shareLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if(toolsListener != null){
                toolsListener.onShareClick();
            }
        }));

        addDisposable(RxClickUtils.clicks(webLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if(toolsListener != null){
                toolsListener.onWebClick();
            }
        }));

        // Marks the QR tips as shown before notifying, so later updateVisibility calls keep the
        // red point hidden.
        addDisposable(RxClickUtils.clicks(qrScanLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            LiveConfigProperties.setHasShowQRScanTips(true);
            if (this.qrScanRedPoint != null) {
                this.qrScanRedPoint.setVisibility(View.GONE);
            }
            if (toolsListener != null) {
                toolsListener.onQrScanClick();
            }
        }));

        // Every emission, whatever its value, reruns updateVisibility so the config-driven entries
        // refresh; errors are only logged.
        addDisposable(ConfigGetManager.getInstance().observePermissionC().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean openPermission) throws Exception {
                updateVisibility();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.info(getClass().getSimpleName(), throwable.getMessage());
            }
        }));

        // Repeats the speed-text rule from updateVisibility but uses the emitted type instead of
        // asking RoomModeManager, so the label follows room-type changes.
        addDisposable(RoomModeManager.getInstance().observeTypeMode().subscribe(new Consumer<RoomModeConst.RoomTypeMode>() {
            @Override
            public void accept(RoomModeConst.RoomTypeMode roomTypeMode) throws Exception {
                if (roomMode == MODE_VOICE && roomTypeMode == RoomModeConst.RoomTypeMode.VOICE_ROOM) {
                    speedText.setVisibility(GONE);
                } else {
                    speedText.setVisibility(VISIBLE);
                }
            }
        }));
    }

    private void handleMode(int mode) {
        switch (mode) {
            case MODE_GAME:

                break;
            case MODE_VOICE:

                break;
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already filled disposables, so the first attach binds nothing; once a
        // detach has disposed and nulled it, the next attach binds everything again.
        if (RxJavaUtil.isNullOrDisposed(disposables)) {
            bindClicks();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops click handling and both observers while detached; nulling the field lets
        // addDisposable create a fresh container on rebind.
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Exposes the speed label so callers can set its text; this class only toggles its visibility.
     */
    public TextView getSpeedText() {
        return speedText;
    }

    /**
     * Exposes the web red icon; this class never changes it, so its visibility is left to callers.
     */
    public ImageView getWebRedImg() {
        return webRedIcon;
    }

    /**
     * May be null; every forwarding click checks for it at click time.
     */
    public void setiToolsListener(IToolsListener toolsListener) {
        this.toolsListener = toolsListener;
    }
}
