/*
 * Simple tip view built on StatusView: a title text, one button, and an optional background and
 * top icon, all set from an AlertSimpleParam. The constructors add a single button; setParams
 * restyles the title and that first button from the param's style objects, and setOperation routes
 * clicks on button index 0 to the param's listener. When the param asks for centering, the view
 * measures itself and pads its bottom so the content sits near the vertical middle of the screen.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusView;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.SystemUI;

public class StatusSimple extends StatusView {

    /**
     * Read when a button is clicked, so each setParams call replaces the listener that the
     * installed handler forwards to.
     */
    private OnOperateListener operateListener = null;

    public StatusSimple(Context context) {
        super(context);
        setupDefaults();
    }

    public StatusSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDefaults();
    }

    public StatusSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDefaults();
    }

    private void setupDefaults() {
        // The single button added here is the one setParams later finds as child 0 of
        // buttonContainer.
        addButton("", 2131234916, -1);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsSimple;
    }

    protected void setOperation(final OnOperateListener listener) {
        this.operateListener = listener;
        super.setOnBtnClickedListener(new OnBtnClickedListener() {
            @Override
            public void onButtonClicked(View view, int index) {
                // Only index 0 is forwarded, and that index, always 0, is what the listener
                // receives as its parameter.
                if (index == 0 && operateListener != null) {
                    operateListener.onOperate(index);
                }
            }
        });
    }

    @Override
    public void setParams(StatusParamBase params) {
        // Params of any other type fail this cast; null passes it and returns below.
        AlertSimpleParam p = (AlertSimpleParam) params;
        if (p == null)
            return;

        TextView t = titleView;
        t.setText(AlertSimpleParam.getText(p));
		if( AlertSimpleParam.getTipText( p ) != null ) {
			// setTextSize(float) uses scaled pixels, so the defaults from create give 12sp; line
			// spacing adds 0 and scales by the stored multiplier.
			t.setTextSize(AlertSimpleParam.getTipText(p).textSize);
			t.setLineSpacing( 0, AlertSimpleParam.getTipText( p ).lineSpacing );
			// textColor is a color resource id resolved here, not an ARGB value.
			t.setTextColor( getResources().getColor( AlertSimpleParam.getTipText( p ).textColor ) );
		}
        Button b = (Button) buttonContainer.getChildAt(0);
        if (b != null) {
            b.setText(AlertSimpleParam.getButtonText(p));
			if( AlertSimpleParam.getBtnText( p ) != null ) {
				b.setBackgroundResource( AlertSimpleParam.getBtnText( p ).background );
				b.setTextColor( getResources().getColor( AlertSimpleParam.getBtnText( p ).textColor ) );
				// minWidth is a dimension resource id converted to pixels.
				b.setMinWidth( getResources().getDimensionPixelSize( AlertSimpleParam.getBtnText( p ).minWidth ) );
			}
		}

        setOperation(AlertSimpleParam.getListener(p));
        if (p.hasBackground()) {
            setBackgroundResource(AlertSimpleParam.getBackground(p));
        } else {
            // Resource 0 clears a background set by an earlier call.
            setBackgroundResource(0);
        }
        if (p.hasIcon()) {
            t.setCompoundDrawablesWithIntrinsicBounds(0, AlertSimpleParam.getIcon(p), 0, 0);
        } else {
            // Clears a top icon an earlier call may have set.
            t.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The zero-bottom-padding check stops repeated calls from adding the offset again once it
        // is set.
        if (AlertSimpleParam.isCentered(p) && getPaddingBottom() == 0) {
            // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the height is the content's
            // natural height.
            measure(0, 0);
            // Needs the context to be an Activity. Half the space left over becomes bottom
            // padding: a screen size of 1920 and a measured height of 400 give (1920 - 400) >> 1 =
            // 760.
            int pad = (SystemUI.getScreenMaxSize((Activity) getContext()) - getMeasuredHeight()) >> 1;
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            setPadding(0, 0, 0, pad);
        }
    }

    /**
     * Generic, but the views here use it raw and pass an int code or button index.
     */
    public interface OnOperateListener<T> {
        void onOperate(T param);
    }

    public static class AlertSimpleParam implements StatusParamBase {
        
        private boolean centered = false;
        private int text;
        private int buttonText;
        private int background;
        private int icon;

		private	TipTextParam tipText;
		private BtnTextParam btnText;

        private OnOperateListener listener;

        /**
         * Private, so create is the only way to build a param, and every param it builds carries
         * both default style objects.
         */
        private AlertSimpleParam(int text, int buttonText, OnOperateListener listener, int background, int icon) {
            this.text = text;
            this.icon=icon;
            this.buttonText = buttonText;
            this.background = background;
            this.listener = listener;
        }

        public boolean hasBackground() {
            // Resource ids are positive, so 0 or a negative value means no background; hasIcon
            // applies the same rule.
            return this.background > 0;
        }
        
        public boolean hasIcon() {
            return this.icon > 0;
        }

        static boolean isCentered(AlertSimpleParam p) {
            return p.centered;
        }

        static int getIcon(AlertSimpleParam p) {
            return p.icon;
        }

        static int getText(AlertSimpleParam p) {
            return p.text;
        }

        static int getButtonText(AlertSimpleParam p) {
            return p.buttonText;
        }

		static TipTextParam getTipText(AlertSimpleParam p) {
			return p.tipText;
		}

		static BtnTextParam getBtnText(AlertSimpleParam p) {
			return p.btnText;
		}

        static int getBackground(AlertSimpleParam p) {
            return p.background;
        }

        static OnOperateListener getListener(AlertSimpleParam p) {
            return p.listener;
        }

        public static AlertSimpleParam create(int text, int buttonText,
                                              OnOperateListener listener, int background, int icon) {
            AlertSimpleParam p = new AlertSimpleParam(text, buttonText, listener, background, icon);
            // Fixed title style: size 12, a color resource, and a line-spacing multiplier of 1.
            p.tipText = new TipTextParam( 12, R.color.white_transparency_70_percent, 1.f );
            // Fixed button style: a color resource, the same drawable the default button uses, and
            // a minimum-width dimension resource.
            p.btnText = new BtnTextParam( R.color.color_ffffffff, 2131234916, R.dimen.dp70 );
            return p;
        }
    }

	/**
	 * Title style holder; textColor is a resource id, textSize is in scaled pixels.
	 */
	private static class TipTextParam {

		public int textSize;
		public int textColor;
		public float lineSpacing;

		public TipTextParam(int textSize, int textColor, float lineSpacing) {
			this.textSize = textSize;
			this.textColor = textColor;
			this.lineSpacing = lineSpacing;
		}

	}

	/**
	 * Button style holder; every field is a resource id that setParams resolves.
	 */
	private static class BtnTextParam {

		public int textColor;
		public int background;
		public int minWidth;

		public BtnTextParam( int textColor, int background, int minWidth ) {
			this.textColor = textColor;
			this.background = background;
			this.minWidth = minWidth;
		}

	}

}
