/*
 * TextView with a two-state check icon in its left compound slot, starting checked. Touch handling
 * on ACTION_DOWN either toggles the state, when the press lands on the icon or alwaysToggle is
 * set, or otherwise passes the press to the listener's onClick. Toggling and setDefaultClick both
 * swap currentDrawable, redraw it through updateDrawable and report the new state to
 * onStatusChanged. The listener must be set before setDefaultClick, because only then will it hear
 * the initial state.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * Attention :设置点击监听一定要放在toggle设置之前
 */
public class ClickStatusTextView extends AppCompatTextView {

    private IClickTextListener iClickTextListener;

    private static final int STATE_UNSELECTED = 0; //未选中
    /**
     * Has the same value as STATUS_SELECTED, as STATE_UNSELECTED does with STATUS_UNSELECTED, so
     * the states passed to onStatusChanged can be checked against the public STATUS_* constants.
     */
    private static final int STATE_SELECTED = 1;

    private static final int STATE_DEFAULT = 2; //默认状态
    private static final int STATE_DISABLED = 3; //不可用

    public static final int STATUS_UNSELECTED = 0; //未选中
    public static final int STATUS_SELECTED = 1;

    private boolean alwaysToggle = false;

    /**
     * Starts as STATE_DEFAULT but is set to STATE_SELECTED by initViews in every constructor.
     */
    private int selectedStatus = STATE_DEFAULT;

    private Drawable checkedDrawable,uncheckedDrawable;

    private Drawable currentDrawable;

    private Context context;

    public IClickTextListener getiClickTextListener() {
        return iClickTextListener;
    }

    public void setiClickTextListener(IClickTextListener iClickTextListender) {
        this.iClickTextListener = iClickTextListender;
    }

    public interface IClickTextListener {
        void onClick(View v);
        void onStatusChanged(View v,int status);
    }

    public ClickStatusTextView(Context context) {
        super(context);
        initViews();
    }

    public ClickStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ClickStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Sets the checked state without calling the listener, which cannot be set yet.
     */
    private void initViews() {
        checkedDrawable = getResources().getDrawable(R.drawable.br_signup_agreenment_click);
        uncheckedDrawable =  getResources().getDrawable(R.drawable.br_signup_agreenment_normal);
        currentDrawable = checkedDrawable;

        selectedStatus = STATE_SELECTED;
        updateDrawable();
    }

    /**
     * Scales by independent factors per axis: a 24×24 drawable scaled to 48×36 uses 2.0
     * horizontally and 1.5 vertically.
     */
    private Drawable scaleDrawable(Drawable drawable, int newWidth, int newHeight) {

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        Bitmap oldBitmap = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / drawableWidth;
        float scaleHeight = ((float) newHeight) / drawableHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, drawableWidth, drawableHeight, matrix, true);
        return new BitmapDrawable(null, newBitmap);

    }

    private Bitmap drawableToBitmap(Drawable drawable) {

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Uses RGB_565 only for opaque drawables, saving memory; anything with transparency needs
        // ARGB_8888. A drawable with no intrinsic size (-1) makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(bitmap);
        // Setting bounds to the intrinsic size makes the drawable fill the bitmap; this changes
        // the bounds of the drawable that was passed in.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(mCanvas);
        return bitmap;

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on press rather than release, so onClick and toggling happen as the finger goes
        // down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable drawable = getCompoundDrawables()[0];
            if (!alwaysToggle){
                // A press counts as on the icon when x is between 0 and the icon width plus left
                // padding: with padding 10 and a 30 px icon, x up to 40 toggles.
                if (drawable != null && event.getX() <= (drawable.getBounds().width() + getPaddingLeft())
                        && event.getX() >= 0) {
                    toggleStatus();
                } else if (iClickTextListener != null){
                    iClickTextListener.onClick(this);
                }

            } else { // Always
                toggleStatus();
            }
        }
        // Always handed to TextView as well, so its own click and selection handling still run.
        return super.onTouchEvent(event);
    }

    private void toggleStatus(){
        //设置当前状态值
        selectedStatus = selectedStatus == STATE_SELECTED ? STATE_UNSELECTED : STATE_SELECTED;

        if (selectedStatus == STATE_SELECTED) {
            // Falls back to loading the resource again if the cached drawable is null.
            currentDrawable = (checkedDrawable != null) ? checkedDrawable : getResources().getDrawable(R.drawable.br_signup_agreenment_click);
        } else if (selectedStatus == STATE_UNSELECTED) {
            currentDrawable = (uncheckedDrawable != null) ? uncheckedDrawable : getResources().getDrawable(R.drawable.br_signup_agreenment_normal);
        }

        updateDrawable();

        if (iClickTextListener != null){
            iClickTextListener.onStatusChanged(this,selectedStatus);
        }
    }

    /**
     * For values other than 0 and 1, the drawable stays as it was but the value is still stored
     * and reported to the listener.
     */
    public void setDefaultClick(int _default) {
        this.selectedStatus = _default;

        if (selectedStatus == STATE_SELECTED) {
            currentDrawable = (checkedDrawable != null) ? checkedDrawable : getResources().getDrawable(R.drawable.br_signup_agreenment_click);
        } else if (selectedStatus == STATE_UNSELECTED) {
            currentDrawable = (uncheckedDrawable != null) ? uncheckedDrawable : getResources().getDrawable(R.drawable.br_signup_agreenment_normal);
        }

        updateDrawable();

        if (iClickTextListener != null){
            iClickTextListener.onStatusChanged(this,selectedStatus);
        }
    }

    public ClickStatusTextView setAlwaysToggle(boolean _default){
        this.alwaysToggle = _default;
        return this;
    }

    public int getSeletedStatus() {
        return selectedStatus;
    }

    /**
     * Stores the value only: no redraw and no callback, unlike setDefaultClick.
     */
    public ClickStatusTextView setSelectedStatus(int status) {
        this.selectedStatus = status;
        return this;
    }

    private void updateDrawable() {
        // Swaps only the left slot and keeps the other three compound drawables.
        setCompoundDrawablesWithIntrinsicBounds(currentDrawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        //设置图片边距
        this.setCompoundDrawablePadding(ViewUtil.dpToPx(4.0F));
        //设置图片的显示大小
        int offsetY = getLineCount() * getLineHeight() / 2 - getLineHeight() / 2;
        // Set after setCompoundDrawablesWithIntrinsicBounds so these shifted bounds replace the
        // intrinsic ones it applied.
        Rect bounds = new Rect(0, offsetY, currentDrawable.getIntrinsicWidth(), currentDrawable.getIntrinsicHeight()+ offsetY );
        currentDrawable.setBounds(bounds);
    }
}
