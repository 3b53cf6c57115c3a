/*
 * Stateless static helpers for cloud mixing over raw lists whose elements are cast to LinkUser.
 * createMixParam turns the users and canvas size into a BaseMixParam with one stream input per
 * user not in status 1, optional nickname text, and a layout SEI string. createNoDataBitmap paints
 * a canvas-sized placeholder with no-data artwork in each remote user's put rectangle, and
 * createBlankBitmap stretches that artwork over a whole frame. The remaining helpers collect put
 * rectangles, drop status 1 users and scale rectangles to fractions of the canvas.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.impl.R;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.cloudmix.bean.MixInputItem;
import com.dallevex.mint.common.cloudmix.bean.MixTextInputItem;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CloudMixConfigHelper {

    /**
     * 生成云端混流的参数
     *
     * @param uid             当前主播的uid
     * @param useUserBitrate  使用用户的视频码率
     * @param canvasSize      画布
     * @param users           用户
     * @param language        语言
     * @param hasNickName     是否有昵称
     */
    public static BaseMixParam createMixParam(long uid, boolean useUserBitrate, boolean isMultiHandle, Point canvasSize,
                                              List users, String language, boolean hasNickName,
                                              String backgroundColor, MixPolicyListener listener) {
        // Callers must handle null, which is returned for a missing or empty user list or a
        // missing canvas.
        if (users == null || users.size() == 0 || canvasSize == null) {
            return null;
        }
        BaseMixParam cloudMixParam;
        cloudMixParam = new BaseMixParam();
        cloudMixParam.nodeType = 108;
        cloudMixParam.videoEnabled = true;
        // The canvas size becomes the output frame size as is, with no scaling.
        cloudMixParam.width = canvasSize.x;
        cloudMixParam.height = canvasSize.y;
        cloudMixParam.audioEnabled = true;
        cloudMixParam.needTaskStatus = true;
        cloudMixParam.backgroundColor = backgroundColor;
        cloudMixParam.inputItems = new ArrayList();
        StringBuilder noDataFlowIds = null;
        LinkUser localUser = null;
        String muteStream = null;
        // The listener is asked only once; a non-null name here stops the uid list from being
        // built at all.
        if (listener != null) {
            muteStream = listener.getOutputStreamName(users, useUserBitrate);
        }
        for (int i = 0; i < users.size(); i++) {
            LinkUser user = (LinkUser) users.get(i);
            if (uid == user.getUid()) {
                // Only the user matching uid sets kbps, to either its own bitrate or the fixed 800.
                if (useUserBitrate) {
                    cloudMixParam.kbps = user.getVideoBitrate();
                } else {
                    cloudMixParam.kbps = 800;
                }
                localUser = user;
                // When the user's own bitrate is not used, the local user gets no input item and
                // is only recorded in the uid list; with the user's bitrate it falls through and
                // is mixed like any other user.
                if (!useUserBitrate) {
                    if (muteStream == null) {
                        if (noDataFlowIds == null) {
                            noDataFlowIds = new StringBuilder();
                        }
                        noDataFlowIds.append(user.getUid()).append("#");
                    }
                    continue;
                }
            }

            // Status 1 users are left out entirely, from the inputs and from the uid list alike.
            if (user.getStatus() != 1) {
                MixInputItem item = new MixInputItem();
                item.type = "av_stream";
                item.mixType = 0;
                item.phonyUid = user.getUid();
                item.content = user.getStreamName();
                item.volume = user.getVolume();
                item.putRect = user.getPutRect();
                item.coverMode = 1;
                // The placeholder name follows the aspect ratio type; a type outside 0 to 5 leaves
                // it null.
                item.defaultImage = getNoDataImageName(user.getAspectRatioType());
                cloudMixParam.inputItems.add(item);
                if (!TextUtils.isEmpty(user.getNickName()) && hasNickName) {
                    MixTextInputItem textItem = new MixTextInputItem();
                    textItem.type = "single_text";
                    textItem.content = user.getNickName();
                    textItem.zOrder = 2;
                    // The label sits in a 10 pixel strip at the bottom of the video, inset 10
                    // pixels from the left: a put rect of (0, 0, 240, 432) gives (10, 422, 240,
                    // 432).
                    textItem.putRect = new Rect(item.putRect.left + 10, item.putRect.bottom - 10, item.putRect.right, item.putRect.bottom);
                    textItem.lang = language;
                    textItem.size = 16;
                    textItem.color = Color.WHITE;
                    cloudMixParam.inputItems.add(textItem);
                }
                // Each recorded uid is followed by '#', so uids 5 and 9 yield "5#9#".
                if (!useUserBitrate) {
                    if (muteStream == null) {
                        if (noDataFlowIds == null) {
                            noDataFlowIds = new StringBuilder();
                        }
                        noDataFlowIds.append(user.getUid()).append("#");
                    }
                }
            }
        }
        // The extra image fills the bottom-right cell only in this exact case; the count of four
        // includes status 1 users.
        if (!isMultiHandle && localUser != null && localUser.isLangScape() && users.size() == 4) {
            MixInputItem item = new MixInputItem();
            item.type = "image_resource";
            item.content = getNoDataImageName(localUser.getAspectRatioType());
            item.zOrder = 2;
            item.putRect = LinkLayoutHelper.toPixelRect(canvasSize, LinkLayoutParamsConst.bottomRightRect);
            cloudMixParam.inputItems.add(item);
        }
        // The output stream name takes precedence over the uid list. If neither exists, layoutSei is left
        // unset.
        if (muteStream != null) {
            cloudMixParam.layoutSei = muteStream;
        } else if (noDataFlowIds != null && noDataFlowIds.length() > 0) {
            cloudMixParam.layoutSei = noDataFlowIds.toString();
        }
        return cloudMixParam;
    }

    /**
     * 创建一张空白的场地图片
     *
     * @param w 场地宽度
     * @param h 场地高度
     */
    public static Bitmap createBlankBitmap(int w, int h) {
        // Returns null when either side is zero.
        if (w == 0 || h == 0) {
            return null;
        }
        // RGB_565 has no alpha, so the frame is opaque; it is filled black first and then covered
        // by the stretched nine-patch.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawColor(Color.BLACK);
        // The resource is decoded on every call, and its nine-patch chunk lets the artwork stretch
        // to any w by h.
        Bitmap bitmap = BitmapFactory.decodeResource(MintConfig.getInstance().getApplication().getResources(), R.drawable.multi_link_no_data);
        NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        ninePatch.draw(canvas, new RectF(0, 0, w, h));
        return bmp;
    }

    /**
     * The user whose uid equals maximizeUid gets no placeholder but is remembered for the
     * bottom-right check below.
     */
    public static Bitmap createNoDataBitmap(long maximizeUid, List users, Point canvasSize, boolean isMultiHandle, String backgroundColor) {
        if (users == null || users.size() == 0 || canvasSize == null) {
            return null;
        }
        // A zero side is replaced by 480 by 864, written into the caller's Point, so later use of
        // that same Point sees the fallback size.
        if (canvasSize.x == 0 || canvasSize.y == 0) {
            canvasSize.x = 480;
            canvasSize.y = 864;
            MintLog.i("createNoDataBitmap x or y is 0");
        }
        Bitmap bmp = Bitmap.createBitmap(canvasSize.x, canvasSize.y, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int c = Color.BLACK;
        if (!TextUtils.isEmpty(backgroundColor)) {
            String tempStr = backgroundColor;
            try {
                // A "#0x" prefix is rewritten to "#", so "#0xFF0000" is parsed as "#FF0000"; any
                // parse failure keeps the black default.
                if (tempStr.startsWith("#0x")) {
                    tempStr = "#" + tempStr.substring(3);
                }
                c = Color.parseColor(tempStr);
            } catch (Exception e) {
                MintLog.i("createNoDataBitmap parseColor error:" + tempStr);
            }
        }
        canvas.drawColor(c);
        LinkUser localUser = null;
        for (Object o : users) {
            LinkUser user = (LinkUser) o;
            if (user.getUid() == maximizeUid) {
                localUser = user;
                continue;
            }
            // Users without a stream name get no placeholder, and the background shows through.
            if (TextUtils.isEmpty(user.getStreamName())) {
                continue;
            }
            // Type 5 uses a plain bitmap center-cropped to the put rect's aspect ratio; every
            // other type stretches the nine-patch over the rect.
            if (user.getAspectRatioType() == 5) {
                Bitmap bitmap = BitmapFactory.decodeResource(MintConfig.getInstance().getApplication().getResources(), R.drawable.multi_link_no_data_3_4);
                if (bitmap == null) {
                    continue;
                }
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // A put rect with zero height skips the crop, and the whole bitmap is scaled into
                // it.
                if (user.getPutRect().height() > 0) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                    float ratio2 = (float) user.getPutRect().width() / user.getPutRect().height();
                    // Example: a 300x400 bitmap (ratio 0.75) into a 200x100 rect (ratio 2) takes
                    // the else branch, so h = 300 / 2 = 150, and the source becomes (0, 125, 300,
                    // 275), a centered band.
                    if (ratio > ratio2) {
                        w = (int) (bitmap.getHeight() * ratio2);
                    } else {
                        h = (int) (bitmap.getWidth() / ratio2);
                    }
                    src.left = (bitmap.getWidth() - w) / 2;
                    src.right = src.left + w;
                    src.top = (bitmap.getHeight() - h) / 2;
                    src.bottom = src.top + h;
                }
                canvas.drawBitmap(bitmap, src, user.getPutRect(), paint);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(MintConfig.getInstance().getApplication().getResources(), R.drawable.multi_link_no_data);
                if (bitmap == null) {
                    continue;
                }
                NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
                ninePatch.draw(canvas, user.getPutRect());
            }
        }
        // The condition matches the one in createMixParam, so the bottom-right cell is painted
        // here whenever the cloud mix adds its image there.
        if (!isMultiHandle && localUser != null && localUser.isLangScape() && users.size() == 4) {
            Bitmap bitmap = BitmapFactory.decodeResource(MintConfig.getInstance().getApplication().getResources(), R.drawable.multi_link_no_data);
            if (bitmap != null) {
                NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
                Rect rect = LinkLayoutHelper.toPixelRect(canvasSize, LinkLayoutParamsConst.bottomRightRect);
                ninePatch.draw(canvas, rect);
            }
        }
        return bmp;
    }

    /**
     * 获取除本地用户外各用户的放置区域
     */
    public static List getPutRects(List listUsers, long localUid) {
        // Null comes back for a null or single-user list; otherwise the list holds every other
        // user's non-null put rect and may be empty.
        if (listUsers == null || listUsers.size() <= 1) {
            return null;
        }
        List rects = new ArrayList();
        LinkUser user;
        for (Object listUser : listUsers) {
            user = (LinkUser) listUser;
            if (user.getUid() == localUid) {
                continue;
            }
            Rect rect = user.getPutRect();
            if (rect == null) {
                continue;
            }
            rects.add(rect);
        }
        return rects;
    }

    public static List filterActiveUsers(List users) {
        if (users == null) {
            return null;
        }
        // A CopyOnWriteArrayList lets callers iterate the result while it is being changed without
        // a ConcurrentModificationException.
        List listActiveUsers = new CopyOnWriteArrayList();
        for (Object user1 : users) {
            LinkUser user = (LinkUser) user1;
            // Only status 1 users are dropped; all others are kept in their original order.
            if (user.getStatus() == 1) {
                continue;
            }
            listActiveUsers.add(user);
        }
        return listActiveUsers;
    }

    private static String getNoDataImageName(int type) {
        String name = null;

        // Types 0 to 5 each map to one placeholder file; any other value returns null.
        switch (type) {
            case 1:
                name = "nimo_multi_link_no_data_9_16.png";
                break;
            case 2:
                name = "nimo_multi_link_no_data_16_9.png";
                break;
            case 3:
                name = "nimo_multi_link_no_data_1_1.png";
                break;
            case 0:
                name = "nimo_multi_link_no_data_8_9.png";
                break;
            case 4:
                name = "nimo_multi_link_no_data_8_11.png";
                break;
            case 5:
                name = "nimo_multi_link_no_data_3_4.png";
                break;
        }

        return name;
    }

    /**
     * Each edge is divided by the matching canvas side: (0, 0, 240, 432) on 480 by 864 gives (0,
     * 0, 0.5, 0.5). A zero side or a null rect returns null.
     */
    public static RectF normalizeRect(Rect rect, int canvasWidth, int canvasHeight) {
        if (canvasWidth == 0 || canvasHeight == 0 || rect == null) {
            return null;
        }
        float left = (float) rect.left / (float) (canvasWidth);
        float right = (float) rect.right / (float) (canvasWidth);
        float top = (float) rect.top / (float) canvasHeight;
        float bottom = (float) rect.bottom / (float) canvasHeight;
        return new RectF(left, top, right, bottom);
    }
}
