/*
 * Draws a live timestamp overlay. It uses a 400×200 transparent bitmap that the parent
 * DrawBitmapFilter renders. Each onDraw clears the bitmap and writes the current time to the
 * millisecond in red at baseline y = 100, then lets the parent draw the refreshed bitmap.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFilter extends DrawBitmapFilter {

    private SimpleDateFormat dateFormat;
    private Canvas timeCanvas;

    public TimeFilter(Resources mRes) {
        super(mRes);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Bitmap timeBitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        timeCanvas = new Canvas(timeBitmap);
        setBitmap(timeBitmap);
    }

    @Override
    protected void onDraw() {
        // CLEAR mode wipes the previous timestamp; without it, successive strings would overlap.
        timeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setStrokeWidth(20f);
        paint.setTextSize(20f);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        timeCanvas.drawText(dateFormat.format(new Date()), 0, 100, paint);
        super.onDraw();
    }

    @Override
    protected void onDestroy() {
    }

}
