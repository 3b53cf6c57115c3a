/*
 * A Lottie animation view that, once per instance at construction, uses reflection to replace the
 * superclass's private failureListener with a proxy that only logs the throwable through Log.e.
 * hookFailureListener swaps the field and then, if a compositionTask already exists, removes the
 * old listener from that task and adds the proxy there. Each reflection step is wrapped so a
 * missing field or refused access is logged and the view is still built.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class MyLottieAnimationView extends LottieAnimationView  {
    private static final String TAG = "NiMoAnimationView";

    /**
     * Field initializers run after super(...) returns, so the proxy and the hooked flag are set
     * before init calls the hook; context and attrs go unused.
     */
    public MyLottieAnimationView(Context context) {
        super(context);
        init(context, null);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        hookFailureListener();
    }


    /**
     * Replaces Lottie's default failure listener so that failures are only logged.
     */
    private final LottieListener<java.lang.Throwable> failureListenerProxy = new LottieListener<Throwable>() {
        @Override
        public void onResult(Throwable result) {
            logFailure(result);
        }

        public void logFailure(Throwable e) {
            Log.e(TAG, "myFailureListener onResult is null e=" + e.getMessage());
        }
    };


    /**
     * Stops the hook from running twice on the same instance.
     */
    private boolean hooked = false;

    @SuppressWarnings("unchecked")
    private void hookFailureListener() {
        if (hooked) return;
        hooked = true;

        try {
            Class<LottieAnimationView> lottieAnimationViewClass = LottieAnimationView.class;

            Field failureListenerField = lottieAnimationViewClass.getDeclaredField("failureListener");
            if (failureListenerField == null) {
                Log.e(TAG, "failureListener is null");
                return;
            }
            failureListenerField.setAccessible(true);

            try {
                Class<Field> field = Field.class;
                // Clears the FINAL bit in the Field object's accessFlags so the later set call is
                // allowed; if this fails it is only logged and the swap is still tried.
                Field modifiersField = field.getDeclaredField("accessFlags");
                modifiersField.setAccessible(true);
                modifiersField.setInt(failureListenerField, failureListenerField.getModifiers() & ~Modifier.FINAL);
            } catch (Exception e) {
                Log.e(TAG, "modifiersField is null e=" + e.getMessage());
                e.printStackTrace();
            }


            // The previous listener is kept so it can be taken off the task below.
            Object failureListener = failureListenerField.get(this);
            failureListenerField.set(this, failureListenerProxy);

            LottieTask<com.airbnb.lottie.LottieComposition> lottieTask;
            try {
                Field compositionTaskField = lottieAnimationViewClass.getDeclaredField("compositionTask");
                if (compositionTaskField == null) {
                    Log.e(TAG, "compositionTaskField is null7 e=");
                    return;
                }
                compositionTaskField.setAccessible(true);
                Object compositionTask = compositionTaskField.get(this);
                // With no task yet, or no previous listener, there is nothing to swap on a task,
                // so the hook ends with only the field replaced.
                if (compositionTask == null) {
                    return;
                }
                try {
                    lottieTask = (LottieTask<com.airbnb.lottie.LottieComposition>) compositionTask;
                    if (failureListener == null) {
                        return;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "lottieTask is null2 e=" + e.getMessage());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "compositionTaskField is null3 e=" + e.getMessage());
                return;
            }

            try {
                // Removing the old listener first means the task calls the proxy in its place.
                lottieTask.removeFailureListener((LottieListener<Throwable>) failureListener);
                lottieTask.addFailureListener(failureListenerProxy);
            } catch (Exception e) {
                Log.e(TAG, "lottieTask is null e=" + e.getMessage());
                e.printStackTrace();
            }

        } catch (Throwable e) {
            // Catching Throwable covers reflection errors such as a renamed field, so the hook
            // itself never makes construction fail.
            Log.e(TAG, "lottieTask is null4 e=" + e.getMessage());
            e.printStackTrace();
        }
    }

}
