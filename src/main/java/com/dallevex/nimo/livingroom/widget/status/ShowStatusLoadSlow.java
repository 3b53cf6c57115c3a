/*
 * Shows a lag hint naming the next stream quality from MultiCodeUtil and turns a tap on it into a
 * quality change. setParams stores that code in a field, then either hides the text and clears the
 * tap handler, or builds a localized HTML message around the quality name and installs a handler.
 * The handler posts the code on the "living_show_multi_change" message bus channel and then sends
 * a click tracking event. Unlike the other status views here, initView leaves visibility and
 * clickability at their defaults.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class ShowStatusLoadSlow extends FrameLayout implements StatusBase {
    private final String logTag = "ShowStatusLoadSlow";
    /**
     * Written by each setParams call that gets past the null checks; the click handler reads this
     * field at tap time, so a later call changes what it sends.
     */
    private int currentCode;
    private String qualityLabel = "240P";
    private TextView messageText;

    public ShowStatusLoadSlow(Context context) {
        super(context);
        initView(context);
    }

    public ShowStatusLoadSlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowStatusLoadSlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(2131493392, this, true);
    }


    public TypeDef getAlertType() {
        return TypeDef.Progress_Slow;
    }

    @Override
    public void setParams(StatusParamBase params) {
        // Looked up on every call; a null view or null params returns before any state is touched,
        // so currentCode and the tap handler keep what an earlier call set.
        messageText = (TextView) findViewById(2131297749);
        if (messageText == null || (params == null)) {
            return;
        }
        //获取切换清晰度
        currentCode = MultiCodeUtil.getNextMultiCode();
        LogUtil.info(logTag, "iNextNameCode:" + currentCode);

        // Any of three cases means there is nothing to switch to: -1 from getNextMultiCode, the
        // code already selected, or the auto code.
        if (currentCode == -1
                || currentCode == MultiCodeUtil.getSelectedMultiCode(2)
                || currentCode == MultiCode.CODE_AUTO.getValue()) {
            //没有可切换的清晰度，隐藏提示
            messageText.setVisibility(View.INVISIBLE);
            // The click view drops an earlier listener, which would send the -1 or current code.
            findViewById(2131297748).setOnClickListener(null);
        } else {
            messageText.setVisibility(View.VISIBLE);
            qualityLabel = MultiCodeUtil.getMultiCodeName(currentCode);
            //卡顿原始数据XML
            String lagString = "<u><font color='#ffc000'>%s</font></u>";
            lagString = String.format(lagString, qualityLabel);

            //得到卡顿的字符串
            String str = ResourceUtils.getString2(R.string.live_lag_text);
            str = String.format(CommonUtil.getCurrentLocale(), str, lagString);
            messageText.setText(Html.fromHtml(str));

            //点击切换清晰度
            View clickView = findViewById(2131297748);
            clickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.debugWithTag(logTag, "OnClickListener");
                    int tempPos = 0;
                    // Subscribers get the raw code; the position worked out below goes only into
                    // the tracking report.
                    NiMoMessageBus.getInstance().getOrCreateObservable("living_show_multi_change", Integer.class).setValue(currentCode);
                    // Maps the code to a report position: 480P to 0, 720P to 1, 360P to 2, 240P to
                    // 3, 1080P to 4; any other code keeps 0 and reports like 480P. Example: a 720P
                    // code sends type "1".
                    if (currentCode == MultiCode.CODE_480P.getValue()) {
                        tempPos = 0;
                    } else if (currentCode == MultiCode.CODE_720P.getValue()) {
                        tempPos = 1;
                    } else if (currentCode == MultiCode.CODE_360P.getValue()) {
                        tempPos = 2;
                    } else if (currentCode == MultiCode.CODE_240P.getValue()) {
                        tempPos = 3;
                    } else if (currentCode == MultiCode.CODE_1080P.getValue()) {
                        tempPos = 4;
                    }
                    Map<String, String> reportParams = new HashMap<>();
                    reportParams.put("type", "" + tempPos);
                    DataTrackerManager.getInstance().track("audience/show/clarity/click", reportParams);
                }
            });

        }
    }

    @Override
    public View getAlert() {
        return this;
    }
}
