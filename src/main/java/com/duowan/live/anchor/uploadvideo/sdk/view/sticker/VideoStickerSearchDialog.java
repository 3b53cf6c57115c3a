/*
 * A bottom-anchored dialog that holds the sticker search container and passes sticker picks on to
 * the given IVideoSticker. The constructor sets up the content, wires the container and registers
 * with ArkUtils, so onHide receives HideSearchDialog events. Every dismiss, whether from close in
 * the container or from a second show, unregisters and hides the keyboard. The window is only
 * really dismissed while the owning activity is neither finishing nor destroyed.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface;
import com.duowan.live.anchor.uploadvideo.search.IVideoSearchListener;
import com.duowan.live.anchor.uploadvideo.search.VideoStickerSearchContainer;
import com.duowan.live.anchor.uploadvideo.util.SoftKeyBoardListener;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.SystemUI;

import java.lang.ref.WeakReference;

public class VideoStickerSearchDialog extends Dialog {


    private WeakReference<Activity> activityRef;
    private VideoStickerSearchContainer searchContainer;
    private SoftKeyBoardListener keyBoardListener = null;
    private VideoStickerLayout.IVideoSticker sticker;

    public VideoStickerSearchDialog(final Activity context, VideoStickerLayout.IVideoSticker sticker) {
        super(context, R.style.VeBottomDialog);
        // The activity is held weakly, so the dialog does not keep it alive.
        activityRef = new WeakReference<>(context);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.ve_fragment_sticker_search);
        this.sticker = sticker;
        initViews();
        ArkUtils.register(this);
    }

    /**
     * A null activity counts as invalid, the same as a finishing or destroyed one.
     */
    private boolean isActivityInvalid(Activity activity) {
        if (activity == null) return true;

        if (activity.isFinishing()) return true;

        if (activity.isDestroyed()) return true;

        return false;
    }

    /**
     * If the activity is gone, only the window dismissal is skipped; the cleanup in dismiss has
     * already run by then.
     */
    private void dismissIfAttached() {
        if (activityRef != null) {
            if (!isActivityInvalid(activityRef.get())) {
                super.dismiss();
            }
        }
    }

    protected void initViews() {
        searchContainer = (VideoStickerSearchContainer) findViewById(R.id.sticker_search_container);
        // The result list height is 349 dp, converted to pixels.
        searchContainer.setRvHeight(SystemUI.dip2px(349));
        searchContainer.setResultVisible(false);
        searchContainer.setListener(new IVideoSearchListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
        // Focus and the soft keyboard are requested 50 ms later on the container's message queue,
        // not during construction.
        searchContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchContainer.focusSearchInput();
                UIUtils.showKeyBoard(getContext());
            }
        }, 50);
        searchContainer.setStickerListener(sticker);
    }

    @Override
    public void dismiss() {
        // Unregistering first stops further hide events from reaching a dialog that is closing.
        ArkUtils.unregister(this);
        UIUtils.hideKeyboard(searchContainer);
        if (keyBoardListener != null) {
            keyBoardListener.release();
            keyBoardListener = null;
        }
        dismissIfAttached();
    }

    @IASlot(executorID = 1)
    public void onHide(VideoEditInterface.HideSearchDialog hideSearchDialog) {
        hide();
    }

    @Override
    public void onStart() {
        // Width, height, bottom gravity and the slide animation are applied again on every start.
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        lp.gravity = Gravity.BOTTOM;

        //底部滑入滑出动画
        lp.windowAnimations = R.style.ve_anim_bottom_slide_inout;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        // Calling show while the dialog is showing closes it instead. Registration happens only in
        // the constructor, so after a dismiss a later show does not get hide events again.
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }
}
