/*
 * Shows an error overlay over the player and decides what a click on it does. Player errors,
 * network states from NetworkUtils and the shared group value "error_show" set errorState and the
 * overlay text. setErrorVisible then shows or hides the cover, writes the result back under
 * "error_show" and resets errorState to 0 on hide. When the network returns while the overlay is
 * up, the saved intArg goes out through requestRetry. View fields exist only between
 * onReceiverBind and onReceiverUnBind, so every text or visibility change must happen in that
 * span.
 */
package com.dallevex.nimo.demand.consumer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.NetworkUtils;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

public class ErrorUiConsumer extends BaseUiConsumer {
    // -1: player error, 1: network lost, 2..5: video unavailable (empty, unpublished, verifying, verify failed)
    private int errorState = 0;
    /**
     * Tracks the overlay's visibility. Only setErrorVisible writes it, and it gates both
     * onErrorEvent and the retry when the network returns.
     */
    private boolean errorShown;
    private Unbinder unbinder;

    public ErrorUiConsumer(Context context) {
        super(context);
    }

    @BindView(2131296898)
    TextView mRetry;
    @BindView(2131296897)
    TextView mErrorReason;
    @BindView(2131296895)
    ImageView mBackIcon;

    /**
     * Taken from "int_arg1" of player event -99019 and reset to 0 on -99001. It is sent as
     * "int_data" in every retry bundle.
     */
    private int intArg;

    @Override
    public View onCreateCoverView(Context context, ViewGroup playerView) {
        return LayoutInflater.from(context).inflate(R.layout.nimo_video_net_error_layout, playerView, false);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Reapplies the current network state each time the cover attaches. A lost network shows
        // state 1, and states 2 to 5 are redrawn with their texts.
        updateForNetwork(NetworkUtils.getNetworkState(getContext()));
    }

    @Override
    public int getCoverLevel() {
        return levelLow(0);
    }

    @Override
    public void onErrorEvent(int i, Bundle bundle) {
        // errorState becomes -1 even when an overlay is already shown, so a later click retries
        // instead of leaving. The text and visibility change only when nothing is shown yet.
        errorState = -1;
        if (!errorShown) {
            setErrorReason(ResourceUtils.getString(R.string.video_page_update7));
            setRetryText(ResourceUtils.getString(R.string.alert_refresh), true);
            setErrorVisible(true);
        }
    }

    /**
     * Static bridge that lets the anonymous listener reach the private showErrorForCode.
     */
    static void notifyErrorState(ErrorUiConsumer consumer, int code) {
        consumer.showErrorForCode(code);
    }

    @Override
    public void onReceiverEvent(int i, Bundle bundle) {
        if (i == 1004) {
            final boolean isLandscape = bundle.getBoolean("bool_data");
            // In landscape the status-bar padding is applied only when the group value
            // "isLandscape" is also true. Portrait always clears the top padding.
            if (isLandscape && !getGroupValue().getBooleanValue("isLandscape")) {
                return;
            }
            View currentView = getView();
            if (currentView != null) {
                currentView.setPadding(0, isLandscape ? SystemUI.getStatusBarHeight() : 0, 0, 0);
            }
        }
    }

    @Override
    public void onPlayerEvent(int i, Bundle bundle) {
        switch (i) {
            case -99001:
                intArg = 0;
                updateForNetwork(NetworkUtils.getNetworkState(getContext()));
                break;
            case -99019:
                // Kept so a later retry can pass it on through requestRetry.
                intArg = bundle.getInt("int_arg1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // The binding throws IllegalStateException on a second unbind, so each call here must pair
        // with exactly one onReceiverBind(). The bound view fields are null outside that span.
        unbinder.unbind();
        getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
    }

    @Override
    public void onProducerData(String key, Object value) {
        super.onProducerData(key, value);

        if ("network_state".equals(key)) {
            DataSource source = (DataSource) getGroupValue().get("data_source");
            // The value under "network_state" must be an Integer, or this unboxing cast fails.
            int state = (int) value;
            // network is back while the error is shown: notify the upload consumer and restart
            if (state == 1
                    && errorShown
                    && source != null) {
                // "bundle" carries the saved intArg to requestRetry. Both messages to "upload_data_consumer"
                // (-205, then -204) are sent before requestRetry runs.
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putInt("int_data", intArg);

                Bundle bundleSeek = NiMoBundlePool.obtain();
                bundleSeek.putBoolean("bool_data", false);
                notifyReceiverPrivateEvent("upload_data_consumer",
                        -205,
                        bundleSeek);

                notifyReceiverPrivateEvent("upload_data_consumer",
                        -204,
                        null);

                requestRetry(bundle);
            }
            // Runs after the retry request as well. With errorState -1 or 1 and state 1, it falls
            // to the default branch, hides the overlay and resets errorState to 0.
            updateForNetwork(state);
        }
    }

    @OnClick({2131296898, 2131296895, 2131296897})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // error reason and retry text
            case 2131296897:
            case 2131296898:
                // States 2 to 5 leave through receiver event -1000, the same event the back icon
                // sends. Other states retry only while a network is available; otherwise the click
                // does nothing.
                switch (this.errorState) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        notifyReceiverEvent(
                                -1000, null
                        );
                        return;
                    default:
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            retry();
                        }
                        return;
                }
            // back icon
            case 2131296895:
                notifyReceiverEvent(
                        -1000, null
                );
                return;
        }
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this, getView());
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
    }

    /**
     * 监听热数值变化
     */
    private IOnGroupValueUpdateListener groupValueListener = new IOnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "error_show",
            };
        }

        @Override
        public void onValueUpdate(String s, Object o) {
            // Only Integer values act here. setErrorVisible writes a Boolean under this key, so
            // its own writes do not re-enter showErrorForCode.
            if (s.equals("error_show")) {
                if (o instanceof Integer) {
                    notifyErrorState(ErrorUiConsumer.this, (int) o);
                }
            }
        }
    };

    /**
     * Only states -1 and 1 hide the overlay and call requestRetry. Hiding resets errorState to 0, so a second
     * click in a row does nothing.
     */
    private void retry() {
        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putInt("int_data", intArg);
        switch (this.errorState) {
            case -1:
                setErrorVisible(false);
                requestRetry(bundle);
                break;
            case 0:
                break;
            case 1:
                setErrorVisible(false);
                requestRetry(bundle);
                break;
            default:
                break;
        }
    }

    private void updateForNetwork(int state) {
        // If the group value "network_resource" is false, network changes leave the overlay alone.
        // The default is true when the value is absent.
        boolean enableNetwork = getGroupValue().getBoolean("network_resource", true);
        if (!enableNetwork) {
            return;
        }
        // A negative state means no network and shows state 1 with a refresh label, and zero
        // changes nothing. For example, state -1 after a player error turns errorState from -1
        // into 1.
        if (state < 0) {
            this.errorState = 1;
            setErrorReason(ResourceUtils.getString(R.string.video_page_update8));
            setRetryText(ResourceUtils.getString(R.string.alert_refresh), true);
            setErrorVisible(true);
        } else if (state > 0) {
            switch (this.errorState) {
                case 2:
                    setErrorReason(ResourceUtils.getString(R.string.videopage_nothing));
                    setRetryText(ResourceUtils.getString(R.string.alert_back_homepage),false);
                    setErrorVisible(true);
                    break;
                case 3:
                    setErrorReason(ResourceUtils.getString(R.string.videopage_unpublished));
                    setRetryText(ResourceUtils.getString(R.string.alert_back_homepage),false);
                    setErrorVisible(true);
                    break;
                case 4:
                    setErrorReason(ResourceUtils.getString(R.string.video_verifying));
                    setRetryText(ResourceUtils.getString(R.string.alert_back_homepage),false);
                    setErrorVisible(true);
                    break;
                case 5:
                    setErrorReason(ResourceUtils.getString(R.string.video_verifyfail));
                    setRetryText(ResourceUtils.getString(R.string.alert_back_homepage),false);
                    setErrorVisible(true);
                    break;
                default:
                    if (errorShown) {
                        setErrorVisible(false);
                    }
                    break;
            }
        }
    }

    private void setErrorReason(String reason) {
        mErrorReason.setText(reason);
    }

    private void setRetryText(String text,boolean isShow){
        mRetry.setText(text);
    }

    /**
     * Each call with true raises receiver event -1003, even if the overlay is already shown.
     * Hiding resets errorState to 0, which forgets why the overlay was up.
     */
    public void setErrorVisible(boolean visible) {
        errorShown = visible;
        int visibility =
                visible
                        ? View.VISIBLE
                        : View.GONE;
        setCoverVisibility(visibility);
        if (!visible) {
            errorState = 0;
        } else {
            notifyReceiverEvent(
                    -1003, null
            );
        }
        // Publishes the visibility as a Boolean so other consumers in the group can read it.
        getGroupValue().putBoolean("error_show", visible);
    }

    /**
     * Maps codes to states: 11086 gives 2, 4 gives 3, 2 gives 4 and 3 gives 5. Any other code,
     * such as 7 arriving while errorState is 1, keeps the old state and the generic text but still
     * shows the back-to-home label, so a click there retries.
     */
    private void showErrorForCode(int code) {
        String errorReason = ResourceUtils.getString(R.string.video_page_update7);
        switch (code) {
            case 11086:
                errorState = 2;
                errorReason = ResourceUtils.getString(R.string.videopage_nothing);
                break;
            case 4:
                errorState = 3;
                errorReason = ResourceUtils.getString(R.string.videopage_unpublished);
                break;
            case 2:
                errorState = 4;
                errorReason = ResourceUtils.getString(R.string.video_verifying);
                break;
            case 3:
                errorState = 5;
                errorReason = ResourceUtils.getString(R.string.video_verifyfail);
                break;
        }
        setErrorReason(errorReason);
        setRetryText(ResourceUtils.getString(R.string.alert_back_homepage),false);
        setErrorVisible(true);
    }

}
