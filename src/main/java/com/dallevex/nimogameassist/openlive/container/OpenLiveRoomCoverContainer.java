/*
 * Shows and manages the room cover image for open live. A throttled tap on the cover opens
 * CoverPreviewActivity, and the photo-source dialog sends album or camera picks to the presenter.
 * The presenter's results come back through updateCover, setLoading and playCoverAnimation.
 * updateCover loads the image with rounded corners and maps the review status code to the mask and
 * label. openCamera and openAlbum act only once the activity and the presenter from
 * createCoverPresenter are both set.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.base.BaseContainer;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.CoverStatus;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.openlive.presenter.OpenLiveRoomCoverPresenter;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.user.cover.CoverPreviewActivity;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.CommonBottomDialog;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class OpenLiveRoomCoverContainer extends BaseContainer {

    private ImageView coverImage;

    private LottieAnimationView coverAnim;

    private LottieAnimationView loadingAnim;

    private ImageView maskImage;

    private TextView statusText;

    /**
     * Set through setAnimationPending; each true value allows one playback in playCoverAnimation,
     * which then clears it.
     */
    private boolean animationPending = false;

    /**
     * Static, so it is shared by all instances. updateCover sets it for any non-empty path, and
     * nothing here resets it.
     */
    public static boolean imageLoaded;

    private BaseAppCompatActivity activity;

    private OpenLiveRoomCoverPresenter presenter;

    public OpenLiveRoomCoverContainer(View containerView, BaseAppCompatActivity activity) {
        super(containerView);
        this.activity = activity;
        // presenter has no field initializer, so a value assigned by createCoverPresenter during
        // the super constructor is still present here. Otherwise this branch is skipped.
        if (presenter != null) {
            presenter.setActivity(activity);
        }
    }

    @Override
    protected void initViews(View containerView) {
        coverImage = containerView.findViewById(R.id.open_live_cover_img);
        coverAnim = containerView.findViewById(R.id.open_live_cover_anim);
        loadingAnim = containerView.findViewById(R.id.open_live_cover_loading);
        maskImage = containerView.findViewById(R.id.open_live_cover_mask_iv);
        statusText = containerView.findViewById(R.id.open_live_cover_status_tv);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // throttleFirst lets the first tap in each 1000 ms window through. Example: taps at 0, 400
        // and 1100 ms open the preview twice. The error consumer keeps stream errors away from
        // RxJava's global error handler.
        RxClickUtils.clicks(coverImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        CoverPreviewActivity.start(getContext());
                        long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                        StatisticsEvent.onEvent(uid, "live_ready_cover_click", "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });



        // An empty listener still makes the view clickable, so it consumes taps while loading
        // instead of passing them to views underneath.
        loadingAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void loadCover(String path) {
        // Plain load with no rounded corners or placeholder, unlike updateCover.
        PicassoUtils.loadImage(path, coverImage, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.id.open_live_setting_camera;
    }


    public void showPhotoSourceDialog() {

        final CommonBottomDialog dialog = new CommonBottomDialog(activity);
        // Items come from a string array resource. Position 0 opens the album, 1 opens the camera,
        // and any other position only dismisses the dialog.
        dialog.setItems(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.br_personal_avatar_channel_array)));
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                dialog.dismiss();
                LogUtils.b("jdoe personInfo position : " + position);
                if (position == 0) {
                    openAlbum();
                    long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                    StatisticsEvent.onEvent(uid, "live_ready_cover_upload", "", "type", "Album");

                } else if (position == 1) {
                    openCamera();
                    long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                    StatisticsEvent.onEvent(uid, "live_ready_cover_upload", "", "type", "Camera");

                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * An empty path hides only the mask and the label; the earlier image and the cover animation
     * stay as they were. Otherwise the animation is hidden, the image loads, and the status picks
     * the overlay. Example: a code mapping to COVER_IN_PROGRESS shows the mask with the reviewing
     * text, COVER_NOT_PENALTIES shows no mask, and any other result shows the not-passed text.
     */
    public void updateCover(int status, String path) {
        KLog.info("updateImageView status=" + status + " path=" + path);
        if (TextUtils.isEmpty(path)) {
            maskImage.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            return;
        }
        if (coverAnim != null) {
            coverAnim.setVisibility(View.GONE);
        }
        try {
            // Set before the load, so it stays true even if the load throws.
            imageLoaded = true;
            // Rounded with a 5 dp radius and the default avatar as placeholder; the remaining
            // arguments are passed through unchanged.
            PicassoUtils.loadRoundImageFlag(path, coverImage, ViewUtil.dpToPx(5.0F), 6, R.drawable.br_default_avatar, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CoverStatus coverStatus = CoverStatus.forCode(status);
        // 封面审核中
        if (coverStatus == CoverStatus.COVER_IN_PROGRESS || coverStatus == CoverStatus.COVER_NONE) {
            maskImage.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.br_cover_reviewing);
        } else if (coverStatus == CoverStatus.COVER_NOT_PENALTIES) {
            maskImage.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        } else {
            maskImage.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.br_cover_not_pass);
        }
    }

    /**
     * Does nothing when the loading view is missing. Showing it also starts playback, and hiding
     * it cancels playback; exceptions are swallowed.
     */
    public void setLoading(boolean isLoading) {
        try {
            if (loadingAnim == null) {
                return;
            }
            if (isLoading) {
                loadingAnim.setVisibility(View.VISIBLE);
                loadingAnim.playAnimation();
            } else {
                loadingAnim.setVisibility(View.GONE);
                loadingAnim.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAnimationPending(boolean pending) {
        animationPending = pending;
    }

    /**
     * Plays only when setAnimationPending(true) came first. A repeat count of 0 plays the
     * animation once, and the flag is cleared so the next call does nothing.
     */
    public void playCoverAnimation() {
        if (coverAnim != null) {
            if (animationPending) {
                coverAnim.setVisibility(View.VISIBLE);
                coverAnim.setRepeatCount(0);
                coverAnim.playAnimation();
                animationPending = false;
            }
        }
    }

    /**
     * Both the activity and the presenter must be set; otherwise the request is silently ignored.
     * openAlbum follows the same rule.
     */
    public void openCamera() {
        if (activity == null) {
            return;
        }
        if (presenter != null) {
            presenter.openCamera();
        }
    }

    public void openAlbum() {
        if (activity == null) {
            return;
        }
        if (presenter != null) {
            presenter.openAlbum();
        }
    }


    public OpenLiveRoomCoverPresenter createCoverPresenter() {
        // Kept in a field so openCamera and openAlbum can reach the presenter later.
        presenter = new OpenLiveRoomCoverPresenter(this);
        return presenter;
    }


    @Override
    public BasePresenter createPresenter() {
        return createCoverPresenter();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewDetached() {
        // Exceptions from releasing the animation caches are swallowed, so super.onViewDetached
        // still runs.
        try {
            if (coverAnim != null) {
                coverAnim.destroyDrawingCache();
            }
            if (loadingAnim != null) {
                loadingAnim.destroyDrawingCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewDetached();

    }


}
