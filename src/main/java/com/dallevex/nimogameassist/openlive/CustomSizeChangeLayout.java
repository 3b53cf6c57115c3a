/*
 * FrameLayout that holds an optional KeyBoardListener for keyboard shown and hidden events; its
 * size-change hook passes straight through to FrameLayout.
 */
package com.dallevex.nimogameassist.openlive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomSizeChangeLayout extends FrameLayout
{
    private KeyBoardListener keyBoardListener;

    public CustomSizeChangeLayout(@NonNull Context context)
    {
        super(context);
    }

    public CustomSizeChangeLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomSizeChangeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callback pair for the soft keyboard appearing and disappearing.
     */
    public interface KeyBoardListener
    {
        void onKeyBoardShown();

        void onKeyBoardHidden();
    }

    public void setKeyBoardListener(KeyBoardListener listener)
    {
        // Replaces any earlier listener; passing null clears it.
        this.keyBoardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
    }


}
