/*
 * Recommendation tip view: a vertical, centered LinearLayout that inflates its content, starts
 * hidden and unclickable, and takes only a background from its params. setParams applies the
 * background carried by a RecommendParam and does nothing for null or any other params type, so an
 * earlier background stays in place in those cases.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;

public class StatusRecommend extends LinearLayout implements StatusBase {


    public StatusRecommend(Context context) {
        super(context);
        initView(context);
    }

    public StatusRecommend(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StatusRecommend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(2131493394, this, true);

        setVisibility(INVISIBLE);
        setClickable(false);
    }

    public TypeDef getAlertType() {
        return TypeDef.TipsRecommend;
    }

    @Override
    public void setParams(StatusParamBase params) {
        if (params instanceof RecommendParam) {
			// A background value of 0 removes any current background, since setBackgroundResource
			// treats 0 as no resource.
			setBackgroundResource( RecommendParam.getBackground( ( RecommendParam ) params ) );
        }
    }

    @Override
    public View getAlert() {
        return this;
    }

    public static class RecommendParam implements StatusParamBase {

        public StatusSimple.OnOperateListener listener;
        public int code;
		/**
		 * Holds a drawable resource id; kept private and read through the static accessor below.
		 */
		private int background;

		public RecommendParam(int code, StatusSimple.OnOperateListener listener, int background) {
            this.code = code;
            this.listener = listener;
            this.background = background;


        }

        /**
         * Package-level static accessor that lets the view read the private background field.
         */
        static int getBackground(RecommendParam param) {
            return param.background;
        }

    }


}
