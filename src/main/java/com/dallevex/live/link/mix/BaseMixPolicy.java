/*
 * Base class for mix policies. It holds the state that subclasses share: the camera client, the
 * local link user, the decode mode, the output size and a handler. It gives an empty body for
 * every decode callback, so a subclass overrides only the frames and events it uses. Subclasses
 * must implement updateLinkUsers to react to link user changes. They can call createDraw to build
 * a background draw whose class follows hardDecode.
 */
package com.dallevex.live.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;

import com.dallevex.link.common.huyawrapper.player.IHYDecodeData;
import com.dallevex.link.common.huyawrapper.player.SeiBean;
import com.dallevex.live.link.bean.LinkUser;
import com.dallevex.mint.client.camera.CameraMediaClient;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;

import java.util.List;
import java.util.Map;

public abstract class BaseMixPolicy implements IHYDecodeData
{
    protected CameraMediaClient cameraClient;
    /**
     * Selects hard or soft drawing in createDraw, and hard or soft decoding in subclasses; it is
     * false by Java default.
     */
    protected boolean hardDecode;
    protected LinkUser linkUser;
    /**
     * Filled by setOutputSize; CloudMixPolicy reads it when computing the self rectangle.
     */
    protected Point      outputSize = new Point();
    protected Handler handler;

    public void setOutputSize(int outputWidth, int outputHeight)
    {
        outputSize.set(outputWidth, outputHeight);
    }

    /**
     * Both branches get the same id, sizes, rectangles and bitmap and differ only in the draw
     * class, so callers need not know the decode mode.
     */
    protected IDraw createDraw(long drawId, int outputWidth, int outputHeight, Rect canvasRect, Rect putRect, Bitmap bitmap)
    {
        if (hardDecode) {
            LinkHardDraw hardDraw = new LinkHardDraw(drawId, outputWidth, outputHeight, canvasRect, putRect);
            hardDraw.setBitmap(bitmap);
            return hardDraw;
        }
        else {
            LinkSoftDraw softDraw = new LinkSoftDraw(drawId, outputWidth, outputHeight, canvasRect, putRect);
            softDraw.setBitmap(bitmap);
            return softDraw;
        }
    }

    public abstract void updateLinkUsers(List<LinkUser> list);

    public void onStart()
    {
    }

    public void onStop()
    {

    }


    @Override
    public void onDecodeStart()
    {
    }

    @Override
    public void onStreamIndex(long uid, int index)
    {

    }

    @Override
    public void onSeiData(List<SeiBean> localSceneBeans)
    {

    }

    @Override
    public void onRawFrame(long uid, int width, int height, int frameSize, byte[] frame)
    {

    }

    @Override
    public void onYuvFrame(long uid, int width, int height, int frameSize, int[] syuvarray, int[] eyuvarray, byte[] syuvnum, long date)
    {

    }

    @Override
    public void onTextureFrame(long uid, int width, int height, int frameSize, int format, int rotation, long date)
    {

    }

    @Override
    public void onDecodeStop()
    {

    }

    @Override
    public void onDecodeState(int state)
    {

    }

    @Override
    public void onUserVolumes(Map<Long, Integer> volumes)
    {

    }
}
