/*
 * A text button that runs a countdown when clicked. On each click it asks a listener whether a
 * countdown may start. If allowed, it shows the remaining seconds plus a suffix, updated once per
 * second, and then restores its default text. The constructor reads the default text, suffix and
 * duration from styled attributes and installs the private click listener, and the setters change
 * these values later. One Disposable field holds the running interval: while it is non-null,
 * clicks are ignored, and it is cleared when the count reaches zero or the view is detached from
 * its window.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dallevex.nimo.R;

import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TimerButton extends AppCompatTextView{
    private String defaultText = "";
    private String suffix;
    private OnButtonClickListener onButtonClickListener;
    /**
     * Length of a countdown in seconds. It is 60 unless the styled attribute or setCountDown gives
     * another value.
     */
    private int countDownSeconds = 60;
    /**
     * Non-null while a countdown runs, and it is also the guard that stops a second countdown from
     * starting.
     */
    private Disposable countDownDisposable;
    public TimerButton(Context context) {
        this(context,null);
    }

    public TimerButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimerButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerButton);
        // getString returns null for an absent attribute. That null is replaced by an empty string
        // so the text and the suffix concatenation never hold null.
        defaultText = typedArray.getString(1);
        if(defaultText == null){
            defaultText = "";
        }
        setText(defaultText);

        suffix = typedArray.getString(2);
        if(suffix == null){
            suffix = "";
        }

        // Index 0 holds the duration, and with no value the count starts at 60.
        countDownSeconds = typedArray.getInt(0, 60);
        typedArray.recycle();
        // Routes every click through clickListener, which holds all of the countdown logic.
        setOnClickListener(clickListener);
        setGravity(Gravity.CENTER);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setDefaultText(String defaultText){
        this.defaultText = defaultText;
        setText(this.defaultText);
    }

    /**
     * onTick reads countDownSeconds on every tick, so a change made during a running countdown
     * shifts the values that are still to be shown.
     */
    public void setCountDown(int seconds){
        this.countDownSeconds = seconds;
    }

    /**
     * Unlike setDefaultText, this does not update the shown text. The new suffix appears with the
     * next countdown text.
     */
    public void setSuffix(String suffix){
        this.suffix = suffix;
    }


    /**
     * Asked on each click that is not ignored. Returning false leaves the button as it is and
     * starts nothing.
     */
    public interface  OnButtonClickListener{
        boolean canStartCountDown();
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click during a running countdown is dropped.
            if(countDownDisposable != null){
                return;
            }

            if(onButtonClickListener.canStartCountDown()){
                // Ticks start at 0 one second after the click. With 60 seconds the button shows
                // 60, then 59 at tick 0, 58 at tick 1, and returns to defaultText at tick
                // 59.
                setText(countDownSeconds + suffix);
                countDownDisposable = Observable.interval(1,TimeUnit.SECONDS)
                        .compose(RxThreadComposeUtil.applySchedulers())
                        .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) {
                        long temp = countDownSeconds - aLong - 1;
                        setText(temp + suffix);
                        // With countDownSeconds of 1 or less, the first tick already gives 0 or
                        // less and ends the countdown. Disposing stops the interval, and setting
                        // the field to null lets the next click start again.
                        if(temp <= 0){
                            setText(defaultText);
                            countDownDisposable.dispose();
                            countDownDisposable = null;
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the ticks when the view leaves its window so they no longer set text on the
        // detached view. Clearing the field also lets a click start a fresh countdown once the
        // view is attached again.
        if(countDownDisposable != null && !countDownDisposable.isDisposed()){
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }
}
