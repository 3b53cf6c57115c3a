/*
 * Makes a bar view bob by moving it to a fraction of its own height, picked from multipliers
 * between 0.9 and 0. Each step animates the translation, then reposts the same runnable after the
 * animation's duration, so the steps chain until running turns false. Velocity sets the duration,
 * as distance over velocity in seconds. start sets the color and velocity and posts a step, but
 * steps only animate once setRunning(true) has been called.
 */
package com.dallevex.nimo.search.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IndividualShakeBar extends View {

    private static final Float[] MULTIPLIERS = {0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f, 0f};
    private float velocity;
    private Handler handler;
    private ViewPropertyAnimator animator;
    private List<Float> multipliers;
    private float currentMultiplier;
    private int index = 0;//记录循环到哪个数据
    private boolean running = false;

    public IndividualShakeBar(Context context) {
        this(context, new Handler());
    }

    public IndividualShakeBar(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        animator = animate();
        animator.setDuration(150);
        // The list is backed by the static array, so each shuffle also reorders MULTIPLIERS, which
        // every instance shares.
        multipliers = Arrays.asList(MULTIPLIERS);
    }

    private void scheduleStep() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Here this is the anonymous Runnable, so scheduleNext reposts this same object
                // through the view's postDelayed.
                runStep(IndividualShakeBar.this, this);
            }
        }, 0);
    }

    static void runStep(IndividualShakeBar shakeBar, Runnable runnable) {
        shakeBar.animateStep(runnable);
    }

    private void animateStep(Runnable runnable) {
        if (!running) {
            return;
        }
        // A view that is not laid out yet has height 0, so every translation comes out as 0.
        float height = getHeight();
        float multiplier_random = multipliers.get(index);
        float newTranslation = height * multiplier_random;
        float nextMultiplier_2 = nextMultiplier(multiplier_random);
        long duration = durationFor(newTranslation);

        // The next step is posted with the same duration, so it starts as this animation ends.
        animateTo(newTranslation, duration);
        scheduleNext(runnable, nextMultiplier_2, duration);

    }

    private float nextMultiplier(float current) {
        float next = current;
        // Advances until it finds a value that differs from currentMultiplier. Reads use index
        // modulo the size, but index itself can pass the end here.
        while (Math.abs(currentMultiplier - next) <= 0) {
            next = multipliers.get(++index % multipliers.size());
        }
        return next;
    }

    private long durationFor(float newTranslation) {
        // For example, height 100 and multiplier 0.5 give 50 px; at velocity 200 that is 50 / 200
        // * 1000 = 250 ms. A zero velocity gives Infinity, which the cast turns into
        // Long.MAX_VALUE.
        long translationDif = (long) (newTranslation / velocity * 1000);
        return translationDif;
    }



    private void scheduleNext(Runnable runnable, float nextMultiplier, long duration) {
        setupMextMultiplier(nextMultiplier);
        shuffleMultipliers();
        postDelayed(runnable, duration);
    }

    private void animateTo(float newTranslation, long duration) {
        animator.setDuration(duration);
        animator.translationY(newTranslation);
    }

    private void shuffleMultipliers() {
        Collections.shuffle(multipliers);
    }

    private void setupMextMultiplier(float nextMultiplier) {
        if (currentMultiplier != nextMultiplier) {
            index++;
        }
        // Wrapping here keeps the direct multipliers.get(index) in animateStep within range.
        if (index >= multipliers.size()) {
            index = 0;
        }
        currentMultiplier = nextMultiplier;
    }

    public void start(int color, float velocity) {
        setBackgroundColor(color);
        setVelocity(velocity);
        scheduleStep();
    }

    public void setRunning(boolean running) {
        // A second setRunning(true) returns, so it adds no second step chain; setRunning(false)
        // only clears the flag, and the pending step stops at its running check.
        if(running && this.running){
            return;
        }
        this.running = running;
        if(running){
            scheduleStep();
        }
    }

    public float getVelocity() {
        return velocity;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }
}
