/*
 * Progress status view that inflates its layout hidden and unclickable and reports the Progress
 * type. On any non-null params it switches off the tap handler of one child view; the content of
 * the params is not read.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;

public class StatusProgress extends FrameLayout implements StatusBase {
	public StatusProgress(Context context) {
		super(context);
		initView(context);
	}

	public StatusProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public StatusProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(2131493393, this, true);
		setVisibility(INVISIBLE);
		setClickable(false);
	}

	public TypeDef getAlertType() {
		return TypeDef.Progress;
	}


	@Override
	public void setParams(StatusParamBase params) {
		if (params == null) {
			return;
		}
		//禁用切换线路的点击
		View clickView = findViewById(2131297747);
		// The clickable flag is reset separately because clearing the listener leaves it as it
		// was.
		clickView.setOnClickListener(null);
		clickView.setClickable(false);
	}

	@Override
	public View getAlert() {
		return this;
	}
}
