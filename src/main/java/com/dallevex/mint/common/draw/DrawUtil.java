/*
 * Static helpers that find draw elements in a DrawData list by type or id, push new per-frame data
 * into them, and compute where video lands inside a viewport. Each update method returns early on
 * a null or empty list and hands its data to the matching element. When the APM statistics object
 * exists, it also reports that element's draw type. calcViewport returns a rectangle in GL's
 * bottom-left-origin coordinates, ready for glViewport.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardDraw;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftDraw;
import com.dallevex.mint.common.draw.link.LinkHardData;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftData;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DrawUtil {

    /**
     * Returns the first match in list order, or null; the list itself must not be null, which the
     * update methods check first.
     */
    public static AIBeautyHardDraw findAIBeautyHardDraw(List draws) {
        for (IDraw draw : (List<IDraw>) draws) {
            if (draw instanceof AIBeautyHardDraw) {
                return (AIBeautyHardDraw) draw;
            }
        }
        return null;
    }

    public static AIBeautySoftDraw findAIBeautySoftDraw(List draws) {
        for (IDraw draw : (List<IDraw>) draws) {
            if (draw instanceof AIBeautySoftDraw) {
                return (AIBeautySoftDraw) draw;
            }
        }
        return null;
    }

    /**
     * Only the first element whose id matches and that is a link draw gets the bitmap; a matching
     * id on any other type is skipped and the search goes on.
     */
    public static void setLinkBitmap(DrawData data, long drawId, Bitmap bitmap) {
        if (data == null || data.draws == null || data.draws.size() == 0) {
            return;
        }

        for (IDraw draw : (List<IDraw>) data.draws) {
            if (draw.getDrawId() == drawId) {
                if (draw instanceof LinkSoftDraw) {
                    ((LinkSoftDraw) draw).setBitmap(bitmap);
                    break;
                } else if (draw instanceof LinkHardDraw) {
                    ((LinkHardDraw) draw).setBitmap(bitmap);
                    break;
                }
            }
        }
    }


    /**
     * A list of exactly one OnlySelfTextureDraw, so the result passes DrawData.isOnlySelfTexture.
     */
    public static DrawData createOnlySelfTextureData(int w, int h) {
        OnlySelfTextureDraw draw = new OnlySelfTextureDraw(w, h);
        List draws = new ArrayList();
        draws.add(draw);
        DrawData drawData = new DrawData(w, h, draws);
        return drawData;
    }

    public static SelfTextureDraw findSelfTextureDraw(List draws) {
        for (IDraw draw : (List<IDraw>) draws) {
            if (draw instanceof SelfTextureDraw) {
                return (SelfTextureDraw) draw;
            }
        }
        return null;
    }

    public static void updateAIBeautyHard(DrawData data, AIBeautyHardData aiBeautyHardData) {
        if (data == null || data.draws == null || data.draws.size() == 0) {
            return;
        }

        AIBeautyHardDraw draw = findAIBeautyHardDraw(data.draws);
        if (draw == null) {
            return;
        }

        draw.setData(aiBeautyHardData);

        if (ApmTrackerCore.getInstance().getStatistics() != null) {
            ApmTrackerCore.getInstance().getStatistics().reportDrawType(draw.drawType);
        }
    }

    /**
     * Unlike the hard variant, the soft draw also uploads its textures right after taking the
     * data.
     */
    public static void updateAIBeautySoft(DrawData data, AIBeautySoftData aiBeautySoftData) {
        if (data == null || data.draws == null || data.draws.size() == 0) {
            return;
        }

        AIBeautySoftDraw draw = findAIBeautySoftDraw(data.draws);
        if (draw == null) {
            return;
        }

        draw.setData(aiBeautySoftData);
        draw.uploadTextures();

        if (ApmTrackerCore.getInstance().getStatistics() != null) {
            ApmTrackerCore.getInstance().getStatistics().reportDrawType(draw.drawType);
        }
    }

    /**
     * The map is looked up with the long draw id boxed to Long, so its keys must be Long; elements
     * with no entry keep their old data and report nothing.
     */
    public static void updateLinkHard(DrawData data, Map linkHardDataMap) {
        if (data == null || data.draws == null || data.draws.size() == 0) {
            return;
        }

        for (IDraw draw : (List<IDraw>) data.draws) {
            if (draw instanceof LinkHardDraw) {
                LinkHardData linkData = (LinkHardData) linkHardDataMap.get(draw.getDrawId());

                if (linkData != null) {
                    ((LinkHardDraw) draw).setData(linkData);

                    if (ApmTrackerCore.getInstance().getStatistics() != null) {
                        ApmTrackerCore.getInstance().getStatistics().reportDrawType(draw.drawType);
                    }
                }
            }
        }
    }

    public static void updateLinkSoft(DrawData data, Map linkSoftDataMap) {
        if (data == null || data.draws == null || data.draws.size() == 0
        ) {
            return;
        }

        for (IDraw draw : (List<IDraw>) data.draws) {
            if (draw instanceof LinkSoftDraw) {
                LinkSoftData linkData = (LinkSoftData) linkSoftDataMap.get(draw.getDrawId());
                if (linkData != null) {
                    ((LinkSoftDraw) draw).setData(linkData);
                    ((LinkSoftDraw) draw).uploadTextures();

                    if (ApmTrackerCore.getInstance().getStatistics() != null) {
                        ApmTrackerCore.getInstance().getStatistics().reportDrawType(draw.drawType);
                    }

                }

            }
        }
    }

    /**
     * fitType picks the placement; any value not handled, including 1, returns the whole viewport
     * at 0,0. The Rect holds x, y, x+width and y+height, so its top field is the GL y of the lower
     * edge.
     */
    public static Rect calcViewport(int viewportWidth, int viewportHeight, int videoWidth, int videoHeight, int fitType, Rect originalViewport) {
        int x = 0;
        int y = 0;
        int vWidth = viewportWidth;
        int vHeight = viewportHeight;
        int newVideoW;
        int newVideoH;
        switch (fitType) {
            case 0:
                // keep the given viewport, converted to bottom-left origin
                if (originalViewport != null) {
                    x = originalViewport.left;
                    y = viewportHeight - originalViewport.bottom;
                    vWidth = originalViewport.width();
                    vHeight = originalViewport.height();
                }
                break;
            case 2:
                // Width fills the viewport and height follows the video aspect: a 1080x1920
                // viewport with 1920x1080 video gives 1080*1080/1920 = 607, and y = 1920-607 =
                // 1313 puts it against the top edge.
                newVideoH = (int) ((float) viewportWidth * videoHeight / videoWidth);
                y = viewportHeight - newVideoH;
                vHeight = newVideoH;
                break;
            case 3:
                newVideoH = (int) ((float) viewportWidth * videoHeight / videoWidth);
                // Same height as case 2, centered vertically: y = (1920-607)/2, truncated to 656.
                y = (int) ((viewportHeight - newVideoH) * 0.5F);
                vHeight = newVideoH;
                break;
            case 4:
                // Same height again with y 0, so it sits on the bottom edge.
                vHeight = (int) ((float) viewportWidth * videoHeight / videoWidth);
                break;
            case 7:
                {
                    // scale the video to fit inside the viewport, then center it like case 5
                    float scale = Math.min(viewportWidth / (float) videoWidth, viewportHeight / (float) videoHeight);
                    videoWidth = (int) (videoWidth * scale);
                    videoHeight = (int) (videoHeight * scale);
                }
            case 5:
                // Without scaling the video keeps its own pixel size, and a video larger than the
                // viewport gets a negative x or y.
                x = (int) ((viewportWidth - videoWidth) * 0.5F);
                y = (int) ((viewportHeight - videoHeight) * 0.5F);
                vWidth = videoWidth;
                vHeight = videoHeight;
                break;
            case 6:
                // Cross-multiplied aspect test, true when the video is wider than the viewport; it
                // is then scaled to fill the height and overflows the sides. For 1920x1080 in
                // 1080x1920 the width becomes 3413 and x = (1080-3413)/2, truncated to -1166.
                if (videoWidth * viewportHeight > viewportWidth * videoHeight) {
                    newVideoW = (int) (videoWidth * ((float) viewportHeight / videoHeight));
                    x = (int) ((viewportWidth - newVideoW) * 0.5F);
                    vWidth = newVideoW;
                } else {
                    // Otherwise the video fills the width and overflows top and bottom.
                    newVideoH = (int) (videoHeight * ((float) viewportWidth / videoWidth));
                    y = (int) ((viewportHeight - newVideoH) * 0.5F);
                    vHeight = newVideoH;
                }
                break;
            default:
                break;
        }

        return new Rect(x, y, (x + vWidth), (y + vHeight));
    }

}
