/*
 * Renders a lottery-result announcement listing the winners and the award, and posts a snapshot of
 * it as a GiftEffectEvent. Event-bus registration, the enabled flag and captureBitmap come from
 * BaseBarrageViewItem. This class supplies the layout in initView and builds the text in
 * bindWinning before each capture.
 */
package com.dallevex.nimo.common.glbarrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LotteryResultEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.event.GiftEffectEvent;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import huya.com.libcommon.utils.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;

public class WinningBarrageViewItem extends BaseBarrageViewItem {

    /**
     * Has no initializer because initView assigns it during the base constructor, before subclass
     * field initializers would run.
     */
    private TextView winningText;

    public WinningBarrageViewItem(Context context) {
        super(context);
    }

    public WinningBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinningBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        View inner = inflater.inflate(R.layout.living_public_winning_msg_item, this, true);
        winningText = inner.findViewById(R.id.tv_winning_msg);
        // Runs inside the base constructor, so the first snapshot is taken as soon as the layout
        // is inflated.
        captureBitmap();
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onWinningBroadcast(LotteryResultEvent event) {
        if (enabled) {
            // Text is bound before the capture so the snapshot shows this result.
            bindWinning(event);
            Bitmap bitmap = captureBitmap();
            if (bitmap != null) {
                GiftEffectEvent effectEvent = new GiftEffectEvent();
                effectEvent.bitmap = bitmap;
                EventBusManager.post(effectEvent);
            }
        }
    }

    private void bindWinning(LotteryResultEvent event) {
        BSLotteryEndBoardcast stLotteryLinked = event.endBroadcast;
        // Winner nicknames are joined with commas: winners A and B give A,B, and an empty list
        // gives an empty string.
        String[] names = new String[stLotteryLinked.vWinners.size()];
        for(int i = 0;i<stLotteryLinked.vWinners.size();i++){
            names[i] = stLotteryLinked.vWinners.get(i).getSNickName();
        }
        String formatStr = ResourceUtils.getString(R.string.live_draw_commentwinlist);
        String dispName = TextUtils.join(",",names);
        String winResult = "";
        // Award type 1 renders the diamonds label and type 2 the coin label, each followed by
        // *amount (an amount of 50 gives *50); type 3 uses the custom description, and any other
        // type leaves the award part empty.
        int awardType = stLotteryLinked.getIAwardType();
        if(awardType==1){
            winResult = String.format(ResourceUtils.getString(R.string.charge_diamonds_text)+"*%d",stLotteryLinked.getLAwardAmount());
        }else if(awardType==2){
            winResult = String.format(ResourceUtils.getString(R.string.account_unit_coin)+"*%d",stLotteryLinked.getLAwardAmount());
        }else if(awardType==3){
            winResult = stLotteryLinked.getSCustomAwardDesc();
        }
        String dataText = String.format(formatStr, dispName,winResult);
        winningText.setText(dataText);
    }
}
