/*
 * Shows a loading cover, with a poster image and a back icon, while the player starts or buffers.
 * Player events turn the cover on or off through updateVisibility, which also publishes
 * "only_back_show". Group values feed it: "loading_cover" loads the poster URL and "complete_show"
 * decides whether the poster stays visible. Views are bound in onReceiverBind and cleared in
 * onReceiverUnBind.
 */
package com.dallevex.nimo.demand.consumer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.PlayerStateGetter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;

public class LoadingUiConsumer extends BaseUiConsumer {
    private Unbinder unbinder;
    /**
     * Set by the first hide and never cleared in this class. Once true, rotation keeps the back
     * icon hidden and "only_back_show" is published as false.
     */
    private boolean backHidden = false;
    /**
     * Mirrors the group value "complete_show". When it is true, showCover hides the poster.
     */
    private boolean completeShown = false;

    @Override
    public View onCreateCoverView(Context context, ViewGroup playerView) {
        return LayoutInflater.from(context).inflate(R.layout.nimo_video_loading_view_layout, playerView, false);
    }

    public LoadingUiConsumer(Context context) {
        super(context);
    }

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;

    /**
     * States -2, -1, 0, 1 and 5 count as inactive. For these, onCoverAttachedToWindow leaves the visibility unchanged.
     */
    private boolean isActiveState(PlayerStateGetter playerState) {
        int state = playerState.getState();
        switch (state) {
            case -2:
            case -1:
            case 0:
            case 1:
            case 5:
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        PlayerStateGetter playerState = getPlayerStateGetter();
        // Without a state getter nothing changes. For an active state, the cover follows
        // isBuffering: buffering true shows it and false hides it.
        if (playerState == null) return;
        if (isActiveState(playerState)) updateVisibility(playerState.isBuffering());
    }

    @Override
    public void onErrorEvent(int action, Bundle bundle) {
        updateVisibility(false);
    }

    @Override
    public void onReceiverEvent(int i, Bundle bundle) {
        if (i == 1004) {
            final boolean isLandscape = bundle.getBoolean("bool_data", false);
            // The back icon shows only in landscape and only before loading first ended. INVISIBLE
            // keeps its space in the layout, unlike GONE.
            if (isLandscape && !backHidden) {
                mIvBack.setVisibility(View.VISIBLE);
            } else {
                mIvBack.setVisibility(View.INVISIBLE);
            }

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
    public void onPlayerEvent(int code, Bundle bundle) {
        switch (code) {
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                updateVisibility(false);
                break;
            case -99016:
                updateVisibility(false);
                // Also publishes "complete_show" as true for the group, which is one of the keys
                // groupValueListener reads.
                getGroupValue().putBoolean("complete_show", true);
                break;
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                updateVisibility(true);
                break;
        }
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
        // Unbinding twice throws, so this must pair with exactly one onReceiverBind().
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                notifyReceiverEvent(
                        -1000, null
                );
                break;
        }
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this, getView());
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(2);
    }

    private void showCover(String cover) {
        // The image load is skipped when CommonUtil.isEmptyString(cover) is true, but the cover's visibility
        // still follows completeShown.
        if (!CommonUtil.isEmptyString(cover)) {
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(cover).into(mIvCover);
        }
        if (!completeShown) {
            mIvCover.setVisibility(View.VISIBLE);
        } else {
            mIvCover.setVisibility(View.GONE);
        }
    }

    private void updateVisibility(boolean visible) {
        if (!visible) {
            // A hide marks backHidden, so from then on "only_back_show" is false even when the
            // cover is shown again.
            backHidden = true;
            mIvCover.setVisibility(View.GONE);
            mIvBack.setVisibility(View.GONE);
        }
        // Before any hide, updateVisibility(true) publishes true; after one hide it publishes
        // false.
        boolean showOnlyBack = !backHidden;
        getGroupValue().putBoolean("only_back_show", showOnlyBack);
        setCoverVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private IOnGroupValueUpdateListener groupValueListener = new IOnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show",
                    "data_source",
                    "loading_cover"
            };
        }

        @Override
        public void onValueUpdate(String s, Object o) {
            if (s.equals("complete_show")) {
                // The casts set the rules: "complete_show" must hold a Boolean and "loading_cover"
                // a String.
                boolean completeShow = (boolean) o;
                setCompleteShown(LoadingUiConsumer.this, completeShow);
            } else if (s.equals("loading_cover")) {
                String url = (String) o;
                loadCover(LoadingUiConsumer.this,
                        url);
            }
        }
    };

    /**
     * Static bridges that let the anonymous listener reach private state and methods.
     */
    static void setCompleteShown(LoadingUiConsumer consumer, boolean shown) {
        consumer.completeShown = shown;
    }

    static void loadCover(LoadingUiConsumer consumer, String cover) {
        consumer.showCover(cover);
    }
}
