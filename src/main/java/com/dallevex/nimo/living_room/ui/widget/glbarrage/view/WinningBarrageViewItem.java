/*
 * Builds a lottery-result notice listing the winners and the prize, renders this hidden view to a
 * bitmap and posts it in a GiftEffectEvent, in the same text, render, post order as the rank
 * barrage. Rendering and the drawEnabled flag come from BaseBarrageViewItem; this class supplies
 * the inflated layout in initView and the notice text.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LotteryResultEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 中奖弹幕
 */
public class WinningBarrageViewItem extends BaseBarrageViewItem {
    private TextView noticeText;

    public WinningBarrageViewItem(Context context) {
        super(context);
    }

    public WinningBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinningBarrageViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateWinningText(LotteryResultEvent event) {

        BSLotteryEndBoardcast bsLotteryEndBoardcast = event.broadcast;
        String notice = "";

        // Winner nick names are joined with commas, e.g. two winners "Ann" and "Bo" become
        // "Ann,Bo"; an empty winner list gives an empty name string.
        String[] winners = new String[bsLotteryEndBoardcast.vWinners.size()];

        for (int i = 0; i < bsLotteryEndBoardcast.vWinners.size(); i++) {
            winners[i] = bsLotteryEndBoardcast.vWinners.get(i).getSNickName();
        }
        String nickName = TextUtils.join(",", winners);

        String format = ResourceUtils.getString(R.string.live_draw_commentwinlist);

        String awardDesc = "";

        // Types 1 and 2 append "*%d" to a localized unit string and fill in the amount, so an
        // amount of 50 gives the unit text followed by "*50"; type 3 uses the custom description
        // as is, and any other type leaves the award part empty.
        int awardType = bsLotteryEndBoardcast.getIAwardType();
        if (awardType == 1) {//钻石奖品
            awardDesc = ResourceUtils.getString(R.string.charge_diamonds_text) + "*%d";
            awardDesc = String.format(awardDesc, bsLotteryEndBoardcast.getLAwardAmount());
        } else if (awardType == 2) {//金币奖品

            awardDesc = ResourceUtils.getString(R.string.account_unit_coin) + "*%d";
            awardDesc = String.format(awardDesc, bsLotteryEndBoardcast.getLAwardAmount());

        } else if (awardType == 3) {//自定义奖品
            awardDesc = bsLotteryEndBoardcast.getSCustomAwardDesc();
        }

        // Names and award description fill the two slots of the win-list template, in that order.
        notice = String.format(format, nickName, awardDesc);
        noticeText.setText(notice);

    }

    @Override
    protected void initView(Context context) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        // Inflates with attach set to true, so the layout becomes this view's child, and keeps the
        // TextView that updateWinningText writes to.
        noticeText = LayoutInflater.from(context).inflate(R.layout.item_winning_barrage_layout, this, true)
                .findViewById(R.id.winning_notice_tv);

        // Renders once at setup and hides the view, so it contributes only through the bitmaps it
        // posts.
        renderToBitmap();
        this.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinningBroadcast(LotteryResultEvent event) {
        // Skips both the text update and the render while drawEnabled is false.
        if (!drawEnabled) {
            return;
        }

        updateWinningText(event);
        Bitmap bitmap = renderToBitmap();

        if (null != bitmap) {
            GiftEffectEvent giftEffectEvent = new GiftEffectEvent();
            // The event holds whatever renderToBitmap returned, passed by reference.
            giftEffectEvent.bitmap = bitmap;
            EventBusManager.postIfHasSubscriber(giftEffectEvent);
        }

    }
}
