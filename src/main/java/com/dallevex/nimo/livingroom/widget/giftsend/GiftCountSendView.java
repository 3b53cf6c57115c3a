/*
 * Shows a gift count that climbs one step at a time toward a target, redrawing each value along
 * the way. setNumbers stores the target. It either starts counting at once or, if a count is
 * already running, re-arms the main-thread handler. Each step loads the next value's digits
 * through GiftOptimizeHelper.splitDigits, invalidates, and posts a message carrying that value 100
 * ms later. The handler makes the posted value current and takes the next step, so currentNumber
 * trails the drawn value by one delay. refresh jumps straight to the target and reset returns both
 * numbers to 1; both cancel every pending step.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftOptimizeHelper;

/**
 * 展示礼物赠送个数的view，显示礼物数量递加效果
 */
public class GiftCountSendView extends View {

    /**
     * Gap between count steps. Counting from 1 to 5 draws 2 at once, 3 at 100 ms, 4 at 200 ms and
     * 5 at 300 ms, and the chain ends at 400 ms when 5 becomes current.
     */
    private static final int SEND_DELAY_MS = 100;

    private static final String TAG = "GiftCountSendView";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A non-zero what is the value drawn by the previous step and becomes current. what 0
            // is posted by setNumbers and only re-runs advance with currentNumber unchanged.
            if (msg.what != 0) {
                currentNumber = msg.what;
            }
            advance();
        }
    };

    public GiftCountSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readDimensions(context);
    }


    public GiftCountSendView(Context context) {
        this(context, null);
    }

    public GiftCountSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int[] numbers = null;
    private int width = 0;
    private int height = 0;
    private int numberHeightGap = 0;

    private int drawIndex = 0;

    private void readDimensions(Context context) {
        numberHeightGap = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_height_gap);
    }

    /**
     * currentNumber 0 marks a count that has never run. setNumbers treats 0 as idle, so the first
     * call advances at once and draws 1.
     */
    private int currentNumber = 0;
    private int targetNumber = 1;


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending step, so the count stops once the view leaves the window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and reports the width and height fields as the size.
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until loadNumbers has stored a digit array.
        if (numbers == null) {
            return;
        }
        int x1 = width;
        int y = drawIndex;
        int gap = numberHeightGap;
        int length = numbers.length;
        for (int number : numbers) {
        }
    }

    /**
     * 设置目标数字
     *
     * @param targetNumber
     */
    public void setNumbers(int targetNumber) {
        // A count is still running when currentNumber is non-zero and has not reached the old
        // target. The new target is stored and only the what-0 restart message is replaced, so
        // several calls within 100 ms collapse into one restart. Example: after reset (1 and 1),
        // setNumbers(3) takes the idle path, draws 2 now and 3 after 100 ms.
        if (currentNumber != this.targetNumber && currentNumber != 0) {
            this.targetNumber = targetNumber;
            if (handler != null) {
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, SEND_DELAY_MS);
            }
            return;
        }
        this.targetNumber = targetNumber;
        advance();
    }

    /**
     * 马上展示当前的目标数字
     */
    public void refresh() {
        if (targetNumber == currentNumber) {
            return;
        }
        currentNumber = targetNumber;
        // Draws the target directly. The cancel below keeps a queued step from setting a lower
        // current value and drawing over it.
        loadNumbers(targetNumber);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 恢复默认值，当前数字和目标数字都设置为1
     */
    public void reset() {
        currentNumber = 1;
        targetNumber = 1;
        loadNumbers(currentNumber);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void advance() {
        //超出目标数字则停止递加
        if (currentNumber + 1 > targetNumber) {
            return;
        }
        int number = currentNumber + 1;
        loadNumbers(number);
        if (handler != null) {
            // The message carries the value just drawn, so the handler can adopt it as current
            // before taking the next step.
            handler.sendEmptyMessageDelayed(number, SEND_DELAY_MS);
        }
    }

    private void loadNumbers(int number) {
        // onNumbersLoaded runs before the field is replaced and resets drawIndex, so the next
        // onDraw starts from the first position.
        int[] numbers = GiftOptimizeHelper.splitDigits(number);
        onNumbersLoaded(numbers);
        this.numbers = numbers;
        //刷新界面
        invalidate();
    }

    private void onNumbersLoaded(int[] numbers) {
        if (numbers == null) {
            return;
        }
        drawIndex = 0;
    }

}
