package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimogameassist.R;

/**
 * A check-box line like ClickStatusTextView: a tap on the left drawable toggles the status
 * between 0 (unchecked) and 1 (checked). setTipsText can append a highlighted part whose tap
 * reports onTextClick instead.
 */
public class SpannableStatusTextView extends AppCompatTextView {

    public static final int STATUS_UNSELECTED = 0;
    public static final int STATUS_SELECTED = 1;

    private IClickTextListener iClickTextListener;
    private int selectedStatus = STATUS_SELECTED;

    public interface IClickTextListener {
        void onStatusChanged(View textView, int seletedStatus);

        void onTextClick(View textView);
    }

    public SpannableStatusTextView(Context context) {
        super(context);
        updateDrawable();
    }

    public SpannableStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDrawable();
    }

    public SpannableStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateDrawable();
    }

    public void setiClickTextListener(IClickTextListener iClickTextListener) {
        this.iClickTextListener = iClickTextListener;
    }

    public void setTipsText(String text) {
        setTipsText(text, null);
    }

    /**
     * The link text follows the tips text after a space; only the link reports onTextClick.
     */
    public void setTipsText(String text, String linkText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(linkText)) {
            builder.append(" ");
            int start = builder.length();
            builder.append(linkText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (iClickTextListener != null) {
                        iClickTextListener.onTextClick(SpannableStatusTextView.this);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.br_common_normal_purple));
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(builder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable drawable = getCompoundDrawables()[0];
            if (drawable != null && event.getX() >= 0
                    && event.getX() <= drawable.getBounds().width() + getPaddingLeft()) {
                setDefaultClick(selectedStatus == STATUS_SELECTED ? STATUS_UNSELECTED : STATUS_SELECTED);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sets the status, redraws the check drawable and tells the listener, as a tap would.
     */
    public void setDefaultClick(int status) {
        selectedStatus = status;
        updateDrawable();
        if (iClickTextListener != null) {
            iClickTextListener.onStatusChanged(this, selectedStatus);
        }
    }

    public int getSeletedStatus() {
        return selectedStatus;
    }

    private void updateDrawable() {
        Drawable drawable = getResources().getDrawable(selectedStatus == STATUS_SELECTED
                ? R.drawable.br_signup_agreenment_click : R.drawable.br_signup_agreenment_normal);
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
