/*
 * Lag hint that hands the chosen quality code to a caller-supplied listener rather than a message
 * bus. It starts hidden and unclickable; setParams fills the text only when a next quality exists,
 * and wires the tap only when the params are a ProgressParam carrying a listener, clearing the
 * handler in every other case. A tap first reports the quality name for tracking, then calls the
 * listener with the code.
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
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class StatusLoadSlow extends FrameLayout implements StatusBase {

	/**
	 * Set by every setParams call that passes the null checks, including ones that then find no
	 * alternative quality.
	 */
	private int currentCode;
	private final String logTag = "StatusLoadSlow";
	private String qualityLabel = "240P";
	private TextView messageText;

	public StatusLoadSlow(Context context) {
		super(context);
		initView(context);
	}

	public StatusLoadSlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public StatusLoadSlow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(2131493392, this, true);
		setVisibility(INVISIBLE);
		setClickable(false);
	}


	public TypeDef getAlertType() {
		return TypeDef.Progress_Slow;
	}

	@Override
	public void setParams(StatusParamBase params) {
		messageText = (TextView) findViewById(2131297749);
		if (messageText == null || (params == null)) {
			return;
		}
		//获取切换清晰度
		currentCode = MultiCodeUtil.getNextMultiCode();
		//点击切换清晰度
		View clickView = findViewById(2131297748);
		// Same no-alternative cases as the show variant, but here it returns before touching the
		// text, so it keeps whatever an earlier call set; the click view is made inert.
		if (currentCode == -1
				|| currentCode == MultiCodeUtil.getSelectedMultiCode(2)
				|| currentCode == MultiCode.CODE_AUTO.getValue()) {
			clickView.setOnClickListener(null);
			// Removing the listener does not undo the clickability that an earlier non-null
			// setOnClickListener turned on, so it is reset explicitly here and below.
			clickView.setClickable(false);
			return;
		}
		qualityLabel = MultiCodeUtil.getMultiCodeName(currentCode);
		//卡顿原始数据XML
		String lagString = "<u><font color='#ffc000'>%s</font></u>";
		lagString = String.format(lagString, qualityLabel);

		//得到卡顿的字符串
		String str = ResourceUtils.getString2(R.string.live_lag_text);
		str = String.format(CommonUtil.getCurrentLocale(), str, lagString);
		// Reached only when another quality exists, so the text always names a real quality name
		// rather than the field's initial value.
		messageText.setText(Html.fromHtml(str));

		// Taken from the params at call time and captured by the handler, while currentCode and
		// qualityLabel are fields read when tapped.
		final StatusSimple.OnOperateListener listener;
		if (params instanceof ProgressParam) {
			listener = ((ProgressParam) params).listener;
		} else {
			listener = null;
		}
		if (listener == null) {
			clickView.setOnClickListener(null);
			clickView.setClickable(false);
			return;
		}

		// Setting a non-null listener also makes the view clickable again after an earlier call
		// disabled it.
		clickView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Map<String, String> reportParams = new HashMap<>();
				reportParams.put("quality", qualityLabel);
				DataTrackerManager.getInstance().track("live_lag_click", reportParams);
				// The listener receives the code itself, not a position; the tracking event sent
				// just before carries the name instead.
				listener.onOperate(currentCode);
			}
		});
	}

	/**
	 * 切换码率的参数
	 */
	public static class ProgressParam implements StatusParamBase {
		public int code;
		/**
		 * The only part of ProgressParam that setParams reads; null leaves the tap disabled.
		 */
		public StatusSimple.OnOperateListener listener;

		public ProgressParam(int code, StatusSimple.OnOperateListener listener) {
			this.code = code;
			this.listener = listener;
		}
	}

	@Override
	public View getAlert() {
		return this;
	}
}
