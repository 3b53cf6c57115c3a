/*
 * Draws a speed gauge whose pointer bitmap swings between 0 and 180 degrees over a background
 * drawable. setSpeed turns a speed into a target angle, splits the move from the last target into
 * 5-degree steps, appends them to angleQueue, then messages the handler. The handler moves one
 * queued angle into currentAngle every 20 ms and redraws, and onDraw rotates and places the
 * pointer for that angle. lastAngle is the end of what has been queued while currentAngle is what
 * is on screen, so the two differ during an animation.
 */
package com.dallevex.nimogameassist.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimogameassist.R;

import java.util.LinkedList;

public class OpenLiveSpeedClockView extends View {
    private static final int LOW_SPEED_LIMIT = 1400;
    /**
     * Speed that maps to the full 180 degrees after the times-1000 scaling in speedToAngle.
     */
    private static final int SPEED_RANGE = 2400;
    private static final int MAX_TIMEOUT = 10 * 1000;
    private static final int ANGLE_STEP = 5;
    private static final int MSG_SET_SPEED = 1001;
    private static final int MSG_DRAIN_QUEUE = 1002;
    private Bitmap pointerBitmap;
    private float currentAngle = 0;
    private Paint paint;
    private boolean animating = false;
    /**
     * Target angle of the last setSpeed call; the next call starts its steps from here, not from
     * the drawn angle.
     */
    private volatile float lastAngle = 0;
    private volatile LinkedList<Float> angleQueue;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_SPEED:
                    // animating keeps a second drain chain from starting while one is running; the
                    // running chain picks up the newly queued angles.
                    if(!animating) {
                        handler.sendEmptyMessage(MSG_DRAIN_QUEUE);
                    }
                    break;
                case MSG_DRAIN_QUEUE:
                    animating = true;
                    if(angleQueue.size()<=0) {
                        animating = false;
                        return;
                    }

                    // Example: with 5, 10, 15, 17 queued the pointer shows 5 now and reaches 17
                    // after three more 20 ms delays.
                    currentAngle = angleQueue.poll();
                    invalidate();
                    if(angleQueue.size()>0) {
                        handler.sendEmptyMessageDelayed(MSG_DRAIN_QUEUE, 20);
                    } else {
                        animating = false;
                    }
                    break;
            }
        }
    };

    public OpenLiveSpeedClockView(Context context) {
        super(context);
        initView();
    }

    public OpenLiveSpeedClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OpenLiveSpeedClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OpenLiveSpeedClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void reset() {
        // Also zeroes lastAngle so the next setSpeed sweeps up from 0; currentAngle keeps the
        // drawn position until the next queued angle is shown.
        angleQueue.clear();
        lastAngle = 0;
    }

    public void clearPending() {
        // Keeps lastAngle, so the next setSpeed steps from the last target even though the steps
        // toward it were dropped.
        angleQueue.clear();
    }

    /**
     * calculate the angle for the pointer and queue the steps to animate it
     *
     * @param speed current speed
     */
    public void setSpeed(float speed) {
        // Serialises setSpeed callers so one call's steps and lastAngle update do not interleave
        // with another's.
        synchronized (this) {
            float newAngle = speedToAngle(speed);
            int direction;
            if (newAngle > lastAngle) {
                direction = 1;
            } else {
                direction = -1;
            }
            float diff = newAngle - lastAngle;
            float value = 0;
            int i = 1;
            // Trace from 0 to 17: 5, 10 and 15 are queued while diff falls to 2, then 17 itself is
            // added below. A move of 5 or less queues only the target.
            while (direction * diff > ANGLE_STEP) {
                value = lastAngle + ANGLE_STEP * i++ * direction;
                angleQueue.offer(value);
                diff -= direction * ANGLE_STEP;
            }
            angleQueue.offer(newAngle);
            lastAngle = newAngle;
            // At the 180 limit the queue is padded to 10 entries alternating 180 and 179, so a
            // pinned pointer keeps trembling; 180 to 180 with an empty queue gives 180, then 180
            // and 179 alternating up to 10 entries.
            if(angleQueue.size() < 10
                    &&newAngle == 180) {
                int j = 10-angleQueue.size();
                for(int i1=0; i1<j; i1++) {
                    if((i1&1)==1) {
                        angleQueue.offer(newAngle-1);
                    } else {
                        angleQueue.offer(newAngle);
                    }
                }
            }
            handler.sendEmptyMessage(MSG_SET_SPEED);
        }
    }

    private void initView() {
        setBackgroundResource(R.drawable.br_showlive_speed_clock_view_bg);
        angleQueue = new LinkedList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        try {
            // On failure pointerBitmap stays null and onDraw draws only the background.
            pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.br_showlive_speed_clock_view_pointer);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    private float speedToAngle(float speed) {

        // Example: speed 1.2 gives 1200 / 2400 * 180 = 90 degrees; 3 gives 225 and is clamped to
        // 180, and negatives go to 0.
        float angle = (speed*1000) / SPEED_RANGE * 180;
        if(angle>180) {
            angle = 180;
        } else if(angle<0) {
            angle = 0;
        }
        return angle;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, float rotateDegree) {
        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(rotateDegree);

        Bitmap rotatedBitmap = null;
        try{
            // The result is sized to the bounding box of the turned pointer, so its width and
            // height change with the angle.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        }catch (OutOfMemoryError | Exception e){
            e.printStackTrace();
        }
        return rotatedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (pointerBitmap != null) {
            Bitmap resultBitmap = null;
            resultBitmap = rotateBitmap(pointerBitmap, currentAngle);
            if (resultBitmap != null) {
                float lightWidth = pointerBitmap.getHeight() / 2f; // SUPPRESS CHECKSTYLE
                float drawPosX;
                float distance;
                float factor;
                if(currentAngle<=90) {
                    // For 0 to 90 degrees factor is sin a + cos a, e.g. 1 at 0 and 90 and about
                    // 1.41 at 45; it scales both the horizontal offset and the downward shift,
                    // which reaches about 14 px.
                    factor = (float) (Math.sin(currentAngle/180f*Math.PI) + Math.sin((90-currentAngle)/180f*Math.PI));
                    drawPosX = resultBitmap.getWidth() - lightWidth * factor;
                    distance = factor * 10f;
                } else {
                    factor = (float) (Math.sin((180-currentAngle)/180f*Math.PI) + Math.sin((currentAngle-90)/180f*Math.PI));
                    drawPosX = factor * lightWidth;
                    distance = factor * 10f;
                }

                // The rotated bitmap's bottom edge sits at the view bottom, moved down by
                // distance, and its left edge is drawPosX left of the horizontal center.
                canvas.drawBitmap(resultBitmap, getWidth() / 2 - drawPosX, getHeight() - resultBitmap.getHeight() + distance, paint);
                // createBitmap can return the source itself when no rotation is applied, as at
                // angle 0; recycling that would destroy the pointer for later frames.
                if (!resultBitmap.equals(pointerBitmap)) {
                    if (!resultBitmap.isRecycled()) {
                        resultBitmap.recycle();
                        resultBitmap = null;
                    }
                }
            }
        }
        super.onDraw(canvas);
    }

}
