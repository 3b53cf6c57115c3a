/*
 * Shows a captured screenshot as a small non-focusable popup over a root view, offers a share
 * button, and closes itself after a delay. show() builds a fresh popup through initPopup for the
 * chosen orientation, loads the image with Glide and starts a 3000 ms countdown on a
 * ShotViewHandler. When the countdown ends, the handler closes the popup at once unless the drag
 * callbacks have set dragging; in that case it sets dismissPending, and onDragEnd closes it.
 * Tapping share posts a LivingShareEvent carrying the image URI and the current room data.
 */
package com.dallevex.nimo.living_room.ui.widget.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.DragFrameLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ScreenShotView implements View.OnClickListener,
        DragFrameLayout.OnDragListener {

    private View contentView;
    private PopupWindow popupWindow;
    private boolean landscape;
    private ImageView screenshotImage;
    private Uri imageUri;
    private Context context;
    private Handler dismissHandler;
    /**
     * Set by onDragStart and cleared by onDragEnd; the handler reads it to decide whether to
     * dismiss now or defer.
     */
    protected boolean dragging;
    /**
     * Marks that the countdown fired during a drag, so onDragEnd must dismiss even when the drag
     * itself asked not to.
     */
    private boolean dismissPending = false;
    /**
     * Passed in by show(); a value of 2 selects ShareUtil.d() as share content, and the value is
     * also sent as the reward count.
     */
    private int sourceType;


    public ScreenShotView(Context context) {
        this.context = context;
    }

    /**
     * Builds a new view and popup on every call and reads landscape, so show() must set that flag
     * first.
     */
    private void initPopup(){
        if(landscape){
            contentView = LayoutInflater.from(context).inflate(R.layout.screenshot_dialog_land, null, false);
        }else{
            contentView = LayoutInflater.from(context).inflate(R.layout.screenshot_dialog, null, false);
        }
        DragFrameLayout root =  contentView.findViewById(R.id.drag_root);

        TextView share =  contentView.findViewById(R.id.tv_screenshot_share);
        screenshotImage =  contentView.findViewById(R.id.iv_screenshot);

        share.setOnClickListener(this);
        root.setDragListener(this);

        // Not focusable and not outside-touchable, so the popup takes no focus and leaves the
        // screen behind it usable.
        popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setAnimationStyle(com.dallevex.nimo.R.style.screenshot_window);
    }

    /**
     * Any popup already showing is dismissed before the null checks, so even a call with a null
     * uri or rootView closes the previous preview.
     */
    public void show(View rootView, Uri uri, boolean landscape, int type){
        if(popupWindow != null && popupWindow.isShowing()){
            dismiss();
        }

        if(uri == null || rootView == null){
            return;
        }
        this.landscape = landscape;
        imageUri = uri;
        this.sourceType = type;
        initPopup();
        if(landscape){
            // Landscape sits 10 px from the right edge, centred vertically; portrait sits 10 px
            // from the right and 128 dp up from the bottom.
            popupWindow.showAtLocation(rootView, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 10, 0);
        }else{
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, DensityUtil.dip2px(NiMoApplication.getContext(),128.0F));
        }

        // Loads through the application context, so the request is not bound to the activity's
        // lifecycle.
        Glide.with(NiMoApplication.getContext()).load(uri).into(screenshotImage);

        // Auto-dismiss after three seconds; deferred while the popup is being dragged
        if(dismissHandler == null){
            dismissHandler = new ShotViewHandler(this);
            dismissHandler.sendEmptyMessageDelayed(1000, 3000);
        }else{
            // Dropping the queued message restarts the countdown, so a repeated show gets a full
            // 3000 ms instead of closing early.
            dismissHandler.removeMessages(1000);
            dismissHandler.sendEmptyMessageDelayed(1000, 3000);
        }
    }

    /**
     * Does nothing at all when CommonViewUtil.e returns true for the context; the constructor
     * context must be an Activity for this cast to succeed.
     */
    public void dismiss(){
        if (CommonViewUtil.e((Activity) context)) {
            return;
        }

        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
            // With popupWindow null, isShowing() returns false and the next show() builds a new
            // popup.
            popupWindow = null;
            dismissPending = false;
        }

        if(dismissHandler != null){
            dismissHandler.removeMessages(1000);
            // Nulling the handler makes the next show() create a new ShotViewHandler instead of
            // reusing this one.
            dismissHandler = null;
        }
    }

    public boolean isShowing(){
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_screenshot_share){
            LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
            data.setVisible(false);
            data.setShareType(1);
            // Content is ShareUtil.d() when sourceType is 2 and ShareUtil.b() for any other value.
            data.setContent(sourceType == 2 ? ShareUtil.d() : ShareUtil.b());
            data.setUrl(LivingConstant.a + LivingRoomManager.f().R());
            data.setImageUri(imageUri);
            data.setRewardCount(sourceType);

            // Expects the room property value to be a non-null RoomBean; the cast and the
            // getRoomScreenshots call rely on this.
            RoomBean bean = (RoomBean) LivingRoomManager.f().i().getPropertiesValue();
            List<HomeRoomScreenShotBean> shotBeans = bean.getRoomScreenshots();
            // The title is set only from the first screenshot, and only when CommonUtil.isEmptyString returns
            // false for its URL.
            if(shotBeans != null && shotBeans.size() > 0){
                if(!CommonUtil.isEmptyString(shotBeans.get(0).getUrl())){
                    data.setTitle(shotBeans.get(0).getUrl());
                }
            }

            // The popup stays open after posting; only the timer or a drag closes it.
            EventBusManager.post(new LivingShareEvent(1013, data));
        }
    }

    @Override
    public void onDragStart(View v) {
        dragging = true;
    }

    @Override
    public void onDragEnd(View v, boolean dismiss) {
        dragging = false;
        if(dismiss || dismissPending){
            dismiss();
        }
    }

    /**
     * Static, and holding the view only weakly, so a queued message does not keep the view alive;
     * if the view has been collected, the message is ignored.
     */
    public static class ShotViewHandler extends Handler {

        WeakReference<ScreenShotView> viewRef;

        public ShotViewHandler(ScreenShotView view){
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ScreenShotView view = viewRef.get();
            if(msg != null && msg.what == 1000 && view != null){
                if(view.dragging){
                    view.dismissPending = true;
                }else{
                    view.dismiss();
                }
            }
        }
    }
}
