/*
 * Shows up to three top-fan avatars beside a rank label during a PK link, taken from either the
 * inviter's or the other side's fan list. updateFans chooses the list by its own isMe argument,
 * makes the layout visible when that list has entries, and puts each fan's avatar in the slot
 * given by its sort value. The isMe field set by setIsMe only drives changeView, which rearranges
 * the label and images for the non-inviter side. changeView runs 500 ms after each setIsMe call.
 * updateFans also calls it, on its first call, if setIsMe has not yet set hasData.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.PKFanData;
import com.duowan.NimoStreamer.PKFanSyncData;
import com.duowan.NimoStreamer.SyncPKTop3Fans;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;

public class LinkRankTop3Layout extends RelativeLayout {

    private Context context;
    private RelativeLayout topThreeLayout;
    private RelativeLayout imageLayout;
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private TextView rankText;
    private PKFanSyncData currentFanData;

    // 是否邀请方
    private boolean isMe = true;

    /**
     * Set by setIsMe or by the first updateFans. Once it is true, updateFans no longer calls
     * changeView.
     */
    private boolean hasData = false;

    public LinkRankTop3Layout(Context context) {
        super(context);
        initView(context);
    }

    public LinkRankTop3Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public LinkRankTop3Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.br_link_top_three_rank_layout, this);
        topThreeLayout = (RelativeLayout) findViewById(R.id.link_top_three_rank_layout);
        imageLayout = (RelativeLayout) findViewById(R.id.link_top_three_rank_img_layout);
        firstImage = (ImageView) findViewById(R.id.link_top_image_1);
        secondImage = (ImageView) findViewById(R.id.link_top_image_2);
        thirdImage = (ImageView) findViewById(R.id.link_top_image_3);
        rankText = (TextView) findViewById(R.id.link_top_three_rank_text);
    }

    public void setIsMe(boolean isMe) {
        this.isMe = isMe;
        hasData = true;
        // The layout change waits 500 ms and uses the value captured by this call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                changeView(isMe);
            }
        }, 500);
    }

    public void updateFans(boolean isMe, SyncPKTop3Fans syncPKTop3Fans) {
        if (syncPKTop3Fans == null) {
            return;
        }
        // The list is chosen by the argument, which can differ from the isMe field used for the
        // layout. Visibility is only raised from GONE, never lowered, and an empty list leaves the
        // current avatars as they are.
        if (isMe) {
            LogUtils.b("huehn LinkRankTop3Layout meIsInvitor");
            if (syncPKTop3Fans.getVFromFans() != null && syncPKTop3Fans.getVFromFans().size() > 0 && getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }
            renderFans(syncPKTop3Fans.getVFromFans());
        } else {
            LogUtils.b("huehn LinkRankTop3Layout otherIsInvitor");
            if (syncPKTop3Fans.getVToFans() != null && syncPKTop3Fans.getVToFans().size() > 0 && getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }
            renderFans(syncPKTop3Fans.getVToFans());
        }
        if (!hasData) {
            hasData = true;
            changeView(this.isMe);
        }
    }

    private void renderFans(ArrayList<PKFanSyncData> vFromFans) {
        if (vFromFans == null || vFromFans.size() == 0) {
            return;
        }
        LogUtils.b("huehn LinkRankTop3Layout duleData");
        // Each entry's iSort picks the avatar slot, not its position in the list. A null entry
        // ends the loop, so any entries after it are not shown.
        for (int i = 0; i < vFromFans.size(); i++) {
            currentFanData = vFromFans.get(i);
            if (currentFanData == null) {
                return;
            }
            int sort = currentFanData.getISort();    // 排序
            showFanAvatar(sort, currentFanData.getData());
        }
    }

    private void showFanAvatar(int sort, PKFanData currentFanData) {
        if (currentFanData == null) {
            return;
        }
        // Entries without a fan or user are skipped, leaving that slot's avatar unchanged.
        if (currentFanData.getFan() == null || currentFanData.getFan().getUser() == null) {
            return;
        }
        LogUtils.b("huehn LinkRankTop3Layout setImageBySort");
        // Sort values 0, 1 and 2 fill the first, second and third images; other values are
        // ignored. Images are made visible here and never hidden anywhere in this class.
        switch (sort) {
            case 0:
                firstImage.setVisibility(View.VISIBLE);
                updateHead(currentFanData.getFan().getUser().sAvatarUrl, firstImage);
                break;
            case 1:
                secondImage.setVisibility(View.VISIBLE);
                updateHead(currentFanData.getFan().getUser().sAvatarUrl, secondImage);
                break;
            case 2:
                thirdImage.setVisibility(View.VISIBLE);
                updateHead(currentFanData.getFan().getUser().sAvatarUrl, thirdImage);
                break;
            default:
                break;
        }
    }

    private void updateHead(String url, ImageView imageView) {
        LogUtils.b("huehn LinkRankTop3Layout updateHead : " + url);
        PicassoUtils.loadImage(url, imageView, false);
    }

    private void changeView(boolean isMe) {
        LogUtils.b("huehn changeView  isMe : " + isMe);
        // Only the non-inviter side is rearranged; for true, the inflated params stay. The new
        // params replace the old ones entirely, so any rules from the layout file are dropped.
        if (!isMe) {
            LayoutParams linkChooseLp = new LayoutParams(
                    ViewUtil.dpToPx(30), ViewUtil.dpToPx(30));
            linkChooseLp.removeRule(RelativeLayout.RIGHT_OF);
            // These margins are raw pixels, unlike the dp sizes around them.
            linkChooseLp.setMargins(5, 0, 5, 0);
            rankText.setLayoutParams(linkChooseLp);

            LayoutParams linkImageLayoutLp = new LayoutParams(
                    ViewUtil.dpToPx(65), ViewUtil.dpToPx(30));
            // Places the avatar group to the right of the rank label with an 8 dp gap.
            linkImageLayoutLp.addRule(RelativeLayout.RIGHT_OF, R.id.link_top_three_rank_text);
            linkImageLayoutLp.leftMargin = ViewUtil.dpToPx(8);
            imageLayout.setLayoutParams(linkImageLayoutLp);

            LayoutParams linkFirstImageLp = new LayoutParams(
                    ViewUtil.dpToPx(25), ViewUtil.dpToPx(25));
            linkFirstImageLp.leftMargin = 0;
            firstImage.setLayoutParams(linkFirstImageLp);

            // The third avatar sits 35 dp from the group's left edge, with the first at 0. The
            // second image keeps its inflated params.
            LayoutParams linkThirdImageLp = new LayoutParams(
                    ViewUtil.dpToPx(25), ViewUtil.dpToPx(25));
            linkThirdImageLp.leftMargin = ViewUtil.dpToPx(35);
            thirdImage.setLayoutParams(linkThirdImageLp);
        }
    }
}
