/*
 * Builds a vertical, centred status panel from an inflated layout holding a title and a container
 * for up to three buttons. Each constructor runs init, which inflates the layout, binds the title
 * and container, then applies XML attributes: title text, size, colour, side icons, button layout
 * and up to three button definitions. Buttons are inflated from a configurable layout, and their
 * clicks go to a single registered listener with the index each button had when added. Subclasses
 * supply setParams and the alert type, and the view itself is returned as the alert.
 */
package com.dallevex.nimo.livingroom.widget.status.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.status.TypeDef;

public abstract class StatusView extends LinearLayout implements StatusBase{

	public interface OnBtnClickedListener{
		/**
		 * callback when the child button clicked
		 * @param v the status view holding the clicked button
		 * @param idx the index the clicked button had when it was added
		 */
		void onButtonClicked(View v, int idx);
	}

    /**
     * Holds one button's definition read from XML; a null text marks the definition as absent.
     */
    private static class BtnParams {
        private CharSequence text;
        private int backgroundRes;
        private int iconRes;

        BtnParams(CharSequence text, int backgroundRes, int iconRes) {
            this.text = text;
            this.backgroundRes = backgroundRes;
            this.iconRes = iconRes;
        }

        private static int getBackgroundRes(BtnParams btnParams) {
            return btnParams.backgroundRes;
        }

        private static int getIconRes(BtnParams btnParams) {
            return btnParams.iconRes;
        }

        private static CharSequence getText(BtnParams btnParams) {
            return btnParams.text;
        }

        private boolean hasNoText() {
            return text == null;
        }

        private static boolean isEmptyParams(BtnParams btnParams) {
            return btnParams.hasNoText();
        }
    }


	protected TextView     titleView;
	protected LinearLayout buttonContainer;
	
	private OnBtnClickedListener btnClickListener;
	/**
	 * Layout that addButton inflates; the XML attribute or setBtnResId can replace it, and a
	 * change only affects buttons added afterwards.
	 */
	private int btnLayoutId = R.layout.alert_btn;
	
	protected StatusView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(attrs);
	}
		
	/**
	 * Adds buttons in order and stops at the first definition without text, so if the second has
	 * no text the third is never added, even when it has text.
	 */
	private void addButtons(BtnParams... btnParams) {
        for (BtnParams btnParam : btnParams) {
            if (BtnParams.isEmptyParams(btnParam)) {
                break;
            }
            addButton(BtnParams.getText(btnParam)
                    , BtnParams.getBackgroundRes(btnParam)
                    , BtnParams.getIconRes(btnParam));
        }
	}
	
	private void init(AttributeSet attrs){
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		
		LayoutInflater.from(getContext()).inflate(getViewLayoutId(), this, true);
		// Must run before readAttributes, which uses titleView and buttonContainer.
		bindViews();
		readAttributes(attrs);
	}

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised and must not rely on them.
     */
    protected int getViewLayoutId() {
        return R.layout.layout_game_status;
    }
	
	private void readAttributes(AttributeSet attrs) {
        // A view built without XML attributes keeps the layout's defaults and gets no buttons
        // here.
        if (attrs == null) return;
	    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusView);
	    // A value of -1 marks a resource that was not set; setIcons and addButton skip such ids.
	    int iconL = ta.getResourceId(0, -1);
	    int iconR = ta.getResourceId(4, -1);
	    String title = ta.getString(1);
	    
	    String text1 = ta.getString(7);
	    String text2 = ta.getString(10);
	    String text3 = ta.getString(13);
	    
	    int bg1 = ta.getResourceId(5, -1);
	    int bg2 = ta.getResourceId(8, -1);
	    int bg3 = ta.getResourceId(11, -1);
	    
	    int icon1 = ta.getResourceId(6, -1);
	    int icon2 = ta.getResourceId(9, -1);
	    int icon3 = ta.getResourceId(12, -1);

        int titleSize = ta.getDimensionPixelSize(3, -1);
        // A colour of 0 counts as unset, so a fully transparent title colour from XML is never
        // applied.
        int titleColor = ta.getColor(2, 0);
        
        // Read before addButtons runs below, so a button layout given in XML applies to the
        // buttons declared in XML.
        btnLayoutId = ta.getResourceId(14, btnLayoutId);
       
	    // Every value is copied out first because the TypedArray must not be used after recycle.
	    ta.recycle();
	    
	    if(title != null)
	    	titleView.setText(title);

        if (-1 != titleSize) {
            // The size is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        if (0 != titleColor) {
            titleView.setTextColor(titleColor);
        }
	    
	    setIcons(iconL, iconR);
	    addButtons(new BtnParams(text1, bg1, icon1)
	    		,  new BtnParams(text2, bg2, icon2)
	    		,  new BtnParams(text3, bg3, icon3));
	}

	private void dispatchBtnClick(int idx){
		if(btnClickListener != null) btnClickListener.onButtonClicked(this, idx);
	}
	
	private void setIcons(int iconL, int iconR){
		Drawable left = null, right = null;
        if (iconL != -1)
            left = getResources().getDrawable(iconL);
        if (iconR != -1) 
        	right = getResources().getDrawable(iconR);
	    // Sets only the title's left and right drawables and clears top and bottom; null leaves
	    // that side without an icon.
	    titleView.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
	}
	
	protected Button addButton(CharSequence text, int bg, int icon){
		// The child count before adding becomes the button's index: the first button gets 0 and
		// the third gets 2.
		final int childCount = buttonContainer.getChildCount();
		// Returns null once three children exist, so callers must handle a missing button.
		if(childCount >= 3) return null;
		
		// Inflated with attachToRoot false so the container supplies layout params, then added
		// explicitly below.
		Button btn = (Button) LayoutInflater.from(getContext()).inflate(btnLayoutId, buttonContainer, false);
		btn.setText(text);
		if(bg != -1) btn.setBackgroundResource(bg);
		if(icon != -1)
			btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(icon), null, null, null);
		
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the captured index rather than the button's current position, so
				// removing an earlier child does not change it.
				dispatchBtnClick(childCount);
			}
		});
		
		buttonContainer.addView(btn);
		
		return btn;
	}
	
	protected void bindViews(){
		titleView       = (TextView) findViewById(R.id.title);
		buttonContainer = (LinearLayout) findViewById(R.id.btn_container);
	}
	
	/**
	 * Takes effect only for buttons added later; existing buttons keep their layout.
	 */
	protected void setBtnResId(int layoutId){
		this.btnLayoutId = layoutId;
	}
	
	protected void setOnBtnClickedListener(OnBtnClickedListener listener){
		this.btnClickListener = listener;
	}
	
	
	protected StatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	protected StatusView(Context context) {
		super(context);
		init(null);
	}
	
	
	public abstract void setParams(StatusParamBase params);
	public abstract TypeDef getAlertType();
	
	@Override
	public View getAlert(){
		return this;
	}
}
