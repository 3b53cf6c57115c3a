/*
 * Turns a list of link users, each already given a render rectangle and layout width, into cloud
 * mix parameters and into a matching local background bitmap. createMixParam emits one stream item
 * per mixed user, plus a nickname text item when a name exists, plus a placeholder image in the
 * four-user landscape case. createBackgroundBitmap paints no-data nine-patches at the same
 * rectangles, so the local picture lines up with the cloud layout. Users in slot index 1 are left
 * out of the mix and out of filterVisibleUsers.
 */
package com.dallevex.live.link.mix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dallevex.live.link.bean.LinkUser;
import com.dallevex.live.link.impl.R;
import com.dallevex.live.link.linklayout.LinkLayoutHelper;
import com.dallevex.live.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.cloudmix.bean.MixInputItem;
import com.dallevex.mint.common.cloudmix.bean.MixTextInputItem;

import java.util.ArrayList;
import java.util.List;

public class CloudMixConfigHelper
{
    public static String noneValue = "none";

    /**
     * When includeSelf is false, the self user is left out of the mix and the uids
     * of the mixed users are collected as SEI data.
     */
    public static BaseMixParam createMixParam(long selfUid, boolean includeSelf, Point outputSize, List<LinkUser> userList)
    {
        // Returns null for a null or empty list or a null size, so callers treat null as nothing
        // to mix.
        if (userList != null && userList.size() != 0 && outputSize != null) {
            BaseMixParam mixParam = new BaseMixParam();
            mixParam.mixType = 108;
            mixParam.fillColorEnabled = true;
            mixParam.outputWidth = outputSize.x;
            mixParam.outputHeight = outputSize.y;
            mixParam.nonRepeatStream = true;
            mixParam.cycleFill = true;
            mixParam.inputItems = new ArrayList();
            StringBuilder seiUids = null;
            LinkUser selfInfo = null;
            for (int i = 0; i < userList.size(); ++i) {
                LinkUser linkUser = userList.get(i);
                // The self user's video size sets the mix video ratio even when self is skipped,
                // so the ratio always comes from the local stream.
                if (selfUid == linkUser.getUid()) {
                    selfInfo = linkUser;
                    mixParam.videoRatio = LinkLayoutHelper.getVideoRatio(linkUser.getVideoWidth(), linkUser.getVideoHeight());
                    if (!includeSelf) {
                        continue;
                    }
                }
                // A user in slot index 1 is never mixed as a stream or named, and when includeSelf
                // is false it is not added to the SEI list either.
                if (linkUser.getSlotIndex() == 1) {
                    continue;
                }
                MixInputItem mixInputItem = new MixInputItem();
                mixInputItem.type = "av_stream";    //视频流混流
                mixInputItem.scaleMode = 0;
                mixInputItem.uid = linkUser.getUid(); //用户Uid
                mixInputItem.content = linkUser.getStreamName();   //用户StreamName
                mixInputItem.volume = linkUser.getVolume();
                mixInputItem.rect = linkUser.getRenderRect();
                mixInputItem.alignMode = 1;
                // The layout width picks the image shown when this stream has no data; unknown
                // values give null.
                mixInputItem.noDataImage = getNoDataImageName(linkUser.getLayoutWidth());
                mixParam.inputItems.add(mixInputItem);
                if (!TextUtils.isEmpty(linkUser.getNickName())) {
                    MixTextInputItem mixInputText = new MixTextInputItem();
                    mixInputText.type = "single_text";
                    mixInputText.content = linkUser.getNickName();  //用户nick name
                    mixInputText.layer = 2;
                    // The name strip starts 10 pixels in from the tile's left edge and covers the
                    // tile's bottom 10 pixels; a tile (0,0,360,640) gives the text rect
                    // (10,630,360,640).
                    mixInputText.rect = new Rect(mixInputItem.rect.left + 10, mixInputItem.rect.bottom - 10, mixInputItem.rect.right, mixInputItem.rect.bottom);
                    mixInputText.fontSize = 0x10;
                    mixInputText.fontColor = 0xffffffff;
                    mixParam.inputItems.add(mixInputText);
                }
                // Each mixed uid is appended with a trailing '#', so two users with uids 11 and 22
                // give "11#22#". CloudMixPolicy later compares this string with the SEI read back
                // from the mixed stream.
                if (!includeSelf) {
                    if (seiUids == null) {
                        seiUids = new StringBuilder();
                    }
                    seiUids.append(linkUser.getUid());
                    seiUids.append("#");
                }
            }
            // When self is landscape and the list holds exactly four users, an extra image covers
            // the fixed landscape placeholder slot on layer 2. userList.size() counts self and
            // slot-1 users too.
            if (selfInfo != null && selfInfo.isLandscape() && userList.size() == 4) {
                MixInputItem mixInputItem = new MixInputItem();
                mixInputItem.type = "image_resource";
                mixInputItem.content = getNoDataImageName(selfInfo.getLayoutWidth());
                mixInputItem.layer = 2;
                mixInputItem.rect = LinkLayoutHelper.toOutputRect(outputSize, LinkLayoutParamsConst.LANDSCAPE_PLACEHOLDER);
                mixParam.inputItems.add(mixInputItem);
            }

            if (seiUids != null && seiUids.length() > 0) {
                mixParam.seiData = seiUids.toString();
            }
            return mixParam;
        }
        else {
            return null;
        }
    }

    /**
     * outputSize must be non-null. The canvas starts black and the self user's tile stays black,
     * so that a self texture draw can be placed there. Every other user gets the no-data
     * nine-patch at its render rect, and the resource is decoded again for each of them. Returns
     * null for a null or empty list.
     */
    public static Bitmap createBackgroundBitmap(long selfUid, List<LinkUser> userList, Point outputSize)
    {
        if (userList != null && userList.size() != 0) {

            Bitmap   bitmap = Bitmap.createBitmap(outputSize.x, outputSize.y, Bitmap.Config.RGB_565);
            Canvas   canvas = new Canvas(bitmap);
            Paint    paint  = new Paint();
            LinkUser selfInfo = null;
            paint.setAntiAlias(true);
            canvas.drawColor(0xFF000000);
            for (LinkUser linkUser : userList) {
                if (linkUser.getUid() == selfUid) {
                    selfInfo = linkUser;
                    continue;
                }
                Bitmap     drawableBitmap = BitmapFactory.decodeResource(MintConfig.getInstance().getContext().getResources(), R.drawable.multi_link_no_data);
                if (drawableBitmap == null) {
                    continue;
                }
                // The nine-patch chunk lets the image stretch to any render rect size instead of
                // scaling uniformly.
                NinePatch ninePatch       = new NinePatch(drawableBitmap, drawableBitmap.getNinePatchChunk(), null);
                ninePatch.draw(canvas, linkUser.getRenderRect());
            }
            if (selfInfo != null && selfInfo.isLandscape() && userList.size() == 4) {
                Bitmap drawableBitmap = BitmapFactory.decodeResource(MintConfig.getInstance().getContext().getResources(), R.drawable.multi_link_no_data);
                if (drawableBitmap != null) {
                    NinePatch ninePatch = new NinePatch(drawableBitmap, drawableBitmap.getNinePatchChunk(), null);
                    ninePatch.draw(canvas, LinkLayoutHelper.toOutputRect(outputSize, LinkLayoutParamsConst.LANDSCAPE_PLACEHOLDER));
                }
            }
            return bitmap;
        }
        else {
            return null;
        }
    }

    /**
     * Drops slot-index-1 users and keeps the order. A null list or a list with exactly one user
     * returns null, while an empty list returns an empty list.
     */
    public static List<LinkUser> filterVisibleUsers(List<LinkUser> allUserList)
    {
        if (allUserList != null && allUserList.size() != 1) {
            List<LinkUser> userList = new ArrayList<LinkUser>();
            for (LinkUser linkUser : allUserList) {
                if (linkUser.getSlotIndex() == 1) {
                    continue;
                }
                userList.add(linkUser);
            }
            return userList;
        }
        else {
            return null;
        }
    }

    /**
     * Maps a layout width value to a bundled no-data image name; values outside 0..4 return null,
     * and the mix item then carries null as its no-data image.
     */
    private static String getNoDataImageName(int layoutIndex)
    {
        switch (layoutIndex) {
            case 4:
                return "nimo_multi_link_no_data_8_11.png";
            case 1:
                return "nimo_multi_link_no_data_9_16.png";
            case 2:
                return "nimo_multi_link_no_data_16_9.png";
            case 0:
                return "nimo_multi_link_no_data_8_9.png";
            case 3:
                return "nimo_multi_link_no_data_1_1.png";
            default:
                return null;
        }
    }
}
