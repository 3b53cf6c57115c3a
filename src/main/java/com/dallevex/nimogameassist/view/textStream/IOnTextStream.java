/*
 * Contract for one draggable text overlay. Its owner binds a handler and ids, forwards touch down,
 * move and up, and reads position, size, text and style back through getters. In TextStreamView,
 * the implementation shown, getViewRawX/Y return the view's parent-relative position, while
 * getTextRawX/Y return the text's on-screen position.
 */
package com.dallevex.nimogameassist.view.textStream;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dallevex.nimogameassist.bean.textstream.TextStreamSelectData;

public interface IOnTextStream {

    public void reset();

    public void onTouchDown(float x,float y);

    public void onStreamDeselected(long modelId,IOnTextStream stream);

    /**
     * The handler receives every later callback, so bind must come before any touch or click is
     * reported.
     */
    public void bind(ITextStreamHandleSubView handler, long modelId, long localModelId, TextStreamSelectData selectData);

    Bitmap captureTextBitmap(TextView text);

    public void release();

    public TextStreamView getTextStreamView();

    public void onTouchMove(float x,float y);

    public void onTouchUp(float x,float y);

    public float getViewRawX();

    public float getViewRawY();

    public int getTextRawX();

    public int getTextRawY();

    public int getViewWidth();

    public int getViewHeight();

    public int getTextViewWidth();

    public int getTextViewHeight();

    public Drawable getBackGroundColor();

    public float getViewTextSize();

    public int getViewTextColor();

    public String getViewText();
}
