/*
 * Builds the view for a text-stream sticker and snapshots views into bitmaps. createTextStreamView
 * inflates a layout, picks a background from the image at the model's picPath and sets the model's
 * text. captureViewBitmap copies a view's drawing cache into a new ARGB_8888 bitmap and returns
 * null when the snapshot fails. createTextStreamView returns null for null data.
 */
package com.dallevex.nimogameassist.ui.liveroom.textstream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimo.impl.util.NinePatchChunk;

public class GenViewBitmap {

    /**
     * The view must already be laid out. If the drawing cache is unavailable, createBitmap throws,
     * the exception is caught and the method returns null.
     */
    public static Bitmap captureViewBitmap(View view){
        Bitmap out=null;
        try{
            view.setDrawingCacheEnabled(true);
            // The copy is made before destroyDrawingCache, which releases the cache bitmap.
            out = Bitmap.createBitmap(view.getDrawingCache());
            view.destroyDrawingCache();
        }catch (Exception e){
            e.printStackTrace();
        }
       if (out!=null){
           // Redrawn into a fresh ARGB_8888 bitmap so the result has an alpha channel whatever
           // config the cache used.
           Bitmap newbtimap=Bitmap.createBitmap(out.getWidth(),out.getHeight(), Bitmap.Config.ARGB_8888);
           Canvas canvas=new Canvas(newbtimap);
           Paint paint=new Paint();
           paint.setAntiAlias(true);
            canvas.drawBitmap(out,0,0,paint);
            canvas.save();
           return newbtimap;
       }
        return null;
    }

    public static View createTextStreamView(Context context, TextStreamModel data){
        if (data==null){
            return null;
        }
        LogUtils.b("huehn text createView");
        View view = LayoutInflater.from(context).inflate(R.layout.br_text_stream_show_view, null);
        TextView resultTextView = (TextView) view.findViewById(R.id.text_stream_show_tv);
        BitmapFactory.Options options= new BitmapFactory.Options();
        // Tags the decoded bitmap with density 480, which the drawables below use when scaling it
        // to the screen density.
        options.inDensity=480;
        Bitmap bitmap= BitmapFactory.decodeFile(data.picPath,options);
        // There are three outcomes. A valid nine-patch chunk gives a stretchable background on the
        // root view. Any other decodable image gives a plain bitmap background on the root view. A
        // failed decode puts the default drawable on the text view instead.
        if (bitmap!=null&&!bitmap.isRecycled()){
            byte[] chunk=bitmap.getNinePatchChunk();
            if (chunk!=null&& NinePatch.isNinePatchChunk(chunk)){
                //这个.9图片
                LogUtils.b("huehn text NinePatch");
                if (chunk==null){
                    LogUtils.b("huehn text NinePatch null");
                    view.setBackground(context.getResources().getDrawable(R.drawable.br_paster_default));
                }
                Rect rect=new Rect();
                // Padding comes from the parsed chunk. If parsing returns null, an empty Rect is
                // used and the text gets no extra padding.
                NinePatchChunk ninePatchChunk=NinePatchChunk.parseChunk(chunk);
                if (ninePatchChunk!=null){
                    rect = ninePatchChunk.padding;
                }
                NinePatchDrawable mDrawable = new NinePatchDrawable(context.getResources(), bitmap, chunk,
                        rect, null);
                LogUtils.b("huehn text NinePatch : "+mDrawable);
                view.setBackground(mDrawable);
            }else {
                BitmapDrawable bitmapDrawable=new BitmapDrawable(context.getResources(),bitmap);
                LogUtils.b("huehn text drawable : "+bitmapDrawable);
                view.setBackground(bitmapDrawable);
            }
        }else {
            LogUtils.b("huehn text drawable is null : "+data.picPath);
            //背景图没有
            resultTextView.setBackground(context.getResources().getDrawable(R.drawable.br_paster_default));
        }

        resultTextView.setText(data.getTextContent());
        return view;
    }

}
