package com.duowan.live.common.widget.textbanner;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that scrolls its text to the left, speed pixels every 50 ms, until the right end of the
 * text reaches the view's right edge. The text width comes from the line with the most characters,
 * measured with the view's paint; scrolledDistance tracks progress against that limit.
 */
public class TextViewScroll extends TextView
{
    private int scrolledDistance;

    private int textHeight;

    public TextViewScroll(Context context)
    {
        super(context);
    }

    private int getTextHeight()
    {
        // Line height times line count; the constructor stores it before any text or layout may
        // exist.
        return this.getLineHeight() * this.getLineCount();
    }

    private int getTextWidth()
    {
        Paint paint = this.getPaint();
        String str;
        int width;

        // Picks the line with the most characters, not the widest one, and ties keep the earlier
        // line.
        if (this.getLineCount() > 1)
        {
            str = this.getText().toString();
            int index = 0;
            int temp = 0;
            String[] arrStr = str.split("\n");
            for (int i = 0; i < arrStr.length; i++)
            {
                if (arrStr[i].length() > temp)
                {
                    temp = arrStr[i].length();
                    index = i;
                }
            }
            width = (int) paint.measureText(arrStr[index]);
        } else
        {
            str = this.getText().toString();
            width = (int) paint.measureText(str);
        }

        return width;
    }

    private int speed = 2;

    public int getSpeed()
    {
        return speed;
    }

    public void setSpeed(int speed)
    {
        this.speed = speed;
    }

    private Handler handler = new Handler();

    public TextViewScroll(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        textHeight = getTextHeight();
    }

    private Runnable scrollRunnable = new Runnable()
    {
        public void run()
        {

            // Scrolls while behind the overflow, e.g. text 500 px in a 300 px view at speed 2
            // takes 100 steps, about 5 s; text narrower than the view never scrolls.
            if (scrolledDistance < getTextWidth() - getWidth())
            {
                scrollBy(speed, 0);
                scrolledDistance = scrolledDistance + speed;
                postDelayed(this, 50);

            } else
            {

                return;
            }
        }
    };


}
