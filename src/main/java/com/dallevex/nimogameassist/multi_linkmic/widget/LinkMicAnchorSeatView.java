/*
 * Shows one anchor seat of the cross-room mic panel: an avatar, a nickname line, a seat number, a
 * state icon, a disconnect badge and a waiting animation. The constructor inflates the layout,
 * binds the child views and builds a table of per-state images. updateSeat turns a SeatInfo into a
 * state, applied through updateState, and into text and avatar, applied through setSeatText. The
 * current state stays in seatState, which LinkMicSeatGroup reads on a click to pick which listener
 * callback to fire.
 */
package com.dallevex.nimogameassist.multi_linkmic.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.MyLottieAnimationView;

import java.util.ArrayList;

/**
 * 跨房连麦的主播座位视图
 */
public class LinkMicAnchorSeatView extends ConstraintLayout {

    private static final String TAG = "LinkMicAnchorSeatView";
    ImageView avatarView;
    ImageView stateView;
    TextView nickView;
    TextView seatNumView;
    ImageView disconnectView;
    MyLottieAnimationView waitingLottie;

    /**
     * 座位状态，见 MultiLinkSeatHelper
     */
    int seatState = MultiLinkSeatHelper.STATE_NONE;
    /**
     * Indexed by state value, because bindViews adds the entries in the order 0, 1, 2, 3.
     */
    ArrayList<MultiLinkSeatHelper.SeatStateRes> seatStateResList = new ArrayList<>();
    boolean enabled = true;
    Resources resources;
    boolean isLowEndDevice;


    public LinkMicAnchorSeatView(Context context) {
        this(context, null);
    }

    public LinkMicAnchorSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkMicAnchorSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.br_multi_link_anchor_seat_view_layout, this, true);
        bindViews(rootView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 绑定视图
     *
     * @param rootView
     */
    private void bindViews(View rootView) {
        avatarView = rootView.findViewById(R.id.iv_avatar);
        stateView = rootView.findViewById(R.id.iv_state);
        nickView = rootView.findViewById(R.id.tv_nick);
        seatNumView = rootView.findViewById(R.id.tv_seat_num);
        disconnectView = rootView.findViewById(R.id.iv_disconnect);
        waitingLottie = rootView.findViewById(R.id.link_waiting_lottie);
        // These adds must stay in state order, since updateState looks entries up by state value;
        // a resource of 0 means no background or no icon.
        seatStateResList.add(new MultiLinkSeatHelper.SeatStateRes(MultiLinkSeatHelper.STATE_NONE, 0, 0));
        seatStateResList.add(new MultiLinkSeatHelper.SeatStateRes(MultiLinkSeatHelper.STATE_WAITING, R.drawable.br_multi_link_anchor_seat_waiting, 0));
        seatStateResList.add(new MultiLinkSeatHelper.SeatStateRes(MultiLinkSeatHelper.STATE_INVITE, R.drawable.br_multi_link_anchor_seat_empty, R.drawable.br_ic_multi_link_seat_invite));
        seatStateResList.add(new MultiLinkSeatHelper.SeatStateRes(MultiLinkSeatHelper.STATE_SOFA, R.drawable.br_multi_link_anchor_seat_empty, R.drawable.br_ic_multi_link_seat_sofa));
        isLowEndDevice = CommonUtil.isRtlLocale();
    }

    /**
     * 刷新每一个座位
     *
     * @param info
     * @param position
     */
    public void updateSeat(SeatInfo info, int position) {
        //刷新空白占位头像的状态
        int seatState;
        // A waiting seat gets STATE_WAITING and a seat on mic gets STATE_NONE, so neither shows a
        // placeholder icon. An empty seat shows the invite icon to the room owner and the sofa
        // icon to everyone else.
        if (info.isOnMic() || info.isOnWaiting()) {
            if (info.isOnWaiting()) {
                seatState = MultiLinkSeatHelper.STATE_WAITING;
            } else {
                seatState = MultiLinkSeatHelper.STATE_NONE;
            }
        } else {
            if (MultiLinkManager.getInstance().isMeOwner()) {
                seatState = MultiLinkSeatHelper.STATE_INVITE;
            } else {
                seatState = MultiLinkSeatHelper.STATE_SOFA;
            }
        }
        updateState(seatState, info);

        //刷新座位的内容
        if (info.mLinkUserInfo.userInfo.getUid() == 0) {
            avatarView.setVisibility(View.INVISIBLE);
            disconnectView.setVisibility(View.INVISIBLE);
            setSeatText("" + (position), "");
        } else {
            if (info.isOnMic() || info.isOnWaiting()) {
                avatarView.setVisibility(View.VISIBLE);
                disconnectView.setVisibility(MultiLinkManager.getInstance().isMeOwner() ? View.VISIBLE : View.INVISIBLE);
                setSeatText("" + (position), info.mLinkUserInfo.userInfo.getNickName());
                PicassoUtils.loadCircleAvatar(info.mLinkUserInfo.userInfo.getAvatar(), avatarView, false);
            } else {
                avatarView.setVisibility(View.INVISIBLE);
                disconnectView.setVisibility(View.INVISIBLE);
                setSeatText("" + (position), "");
            }
        }
    }

    /**
     * 设置座位号码和主播昵称
     *
     * @param seatNum
     * @param nick
     */
    private void setSeatText(String seatNum, String nick) {
        // An empty or null nick shows the placeholder string in grey; any other nick uses the
        // darker colour.
        if (TextUtils.isEmpty(nick)) {
            nickView.setText(resources.getString(R.string.br_multiplayer_connection_empty));
            nickView.setTextColor(App.getInstance().getResources().getColor(R.color.br_b4b4b4));
            seatNumView.setText(seatNum);
        } else {
            nickView.setText(nick);
            nickView.setTextColor(App.getInstance().getResources().getColor(R.color.br_1e1e1e));
            seatNumView.setText(seatNum);
        }
    }

    /**
     * 刷新空白占位头像的状态
     *
     * @param seatState
     * @param info
     */
    private synchronized void updateState(int seatState, SeatInfo info) {
        KLog.debug(TAG, "updateState seatState=" + seatState + " pos=" + info.index + " micStatus=" + info.micStatus);
        this.seatState = seatState;
        // The new state is used as a list index, so a value outside 0 to 3 throws
        // IndexOutOfBoundsException.
        MultiLinkSeatHelper.SeatStateRes seatStateRes = seatStateResList.get(this.seatState);
        if (seatState == MultiLinkSeatHelper.STATE_WAITING) {
            showWaitingAnimation();
        } else {
            hideWaitingAnimation();
        }
        // The resources are applied 200 ms later on the view's thread, with this call's entry
        // captured now. For STATE_NONE both are 0 and the icon view goes GONE; for STATE_WAITING
        // the background is set and setImageResource(0) clears any earlier icon.
        stateView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (seatStateRes.backgroundRes == 0 && seatStateRes.imageRes == 0) {
                    stateView.setVisibility(View.GONE);
                } else {
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setImageResource(seatStateRes.imageRes);
                    stateView.setBackgroundResource(seatStateRes.backgroundRes);
                }
            }
        }, 200);
    }

    /**
     * 显示等待的lottie动画
     */
    public void showWaitingAnimation() {
        if (waitingLottie == null) {
            return;
        }
        // Starting only from GONE keeps repeated waiting updates from restarting the animation; -1
        // is Lottie's infinite repeat count.
        if (waitingLottie.getVisibility() == View.GONE) {
            waitingLottie.setVisibility(View.VISIBLE);
            waitingLottie.setRepeatCount(-1);
            waitingLottie.playAnimation();
        }
    }

    /**
     * 隐藏lottie动画
     */
    public void hideWaitingAnimation() {
        if (waitingLottie == null) {
            return;
        }
        // Only a visible animation is hidden, so every non-waiting update can call this and
        // nothing happens when it is already gone.
        if (waitingLottie.getVisibility() == View.VISIBLE) {
            waitingLottie.clearAnimation();
            waitingLottie.setVisibility(View.GONE);
        }
    }
}
