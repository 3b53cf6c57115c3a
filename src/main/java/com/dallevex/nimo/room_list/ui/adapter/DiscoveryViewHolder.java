/*
 * Binds the first live room of a discovery Card into a grid cell: cover image, anchor name, room
 * theme, viewer count, optional room-type and language labels and an event tag strip. A card with
 * no usable first room resets every view and listener, so nothing from an earlier bind stays on
 * the recycled holder. Taps on the cell and on the room-type label both go to the inherited
 * itemClickListener with the bound position, told apart only by the view that was clicked.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class DiscoveryViewHolder extends BaseViewHolder<Card> {

    private final ImageView cover;
    private final TextView anchorName;
    private final TextView roomTheme;
    private final TextView viewerNum;
    private final TextView roomTypeText;
    private final RelativeLayout root;
    private final TextView languageText;
    private final EventTagLayout tagLayout;
    /**
     * Pixel size of dp4, used for the tag strip's corner.
     */
    private final float cornerRadius = CommonApplication.getContext().getResources().getDimension(R.dimen.dp4);
    /**
     * Fixed when DiscoveryAdapter creates the holder.
     */
    private final boolean showLanguageTag;

    public DiscoveryViewHolder(View itemView, boolean showLanguageTag) {
        super(itemView);
        this.showLanguageTag = showLanguageTag;
        cover = itemView.findViewById(R.id.roomlistcover);
        anchorName = itemView.findViewById(R.id.roomlistname);
        roomTheme = itemView.findViewById(R.id.roomlistowner);
        viewerNum = itemView.findViewById(R.id.tv_viewer_count);
        roomTypeText = itemView.findViewById(R.id.tv_live_type);
        root = itemView.findViewById(R.id.background);
        languageText = itemView.findViewById(R.id.tv_language);
        tagLayout = itemView.findViewById(R.id.eventtags);
    }

    private void onRoomClick(int position, View v){
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    private void onRoomTypeClick(int position, View v){
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public void bindItem(Card cardItem, int position) {
        // A card with no rooms, or a null first room, clears the holder's previous bind.
        if (cardItem == null || cardItem.liveRoomView == null || cardItem.liveRoomView.size() <= 0 || cardItem.liveRoomView.get(0) == null) {
            cover.setImageResource(R.drawable.place_holder_list);
            anchorName.setText("");
            roomTheme.setText("");
            viewerNum.setText("");
            roomTypeText.setVisibility(View.GONE);
            languageText.setVisibility(View.GONE);
            root.setOnClickListener(null);
            roomTypeText.setOnClickListener(null);
            tagLayout.reset().apply();
            return;
        }
        LiveRoomView item = cardItem.liveRoomView.get(0);
        String coverUrl = "";
        // The loop does not stop at a match, so when several non-null screenshots have key 2 the
        // last one gives the cover; with none the URL stays empty.
        if (item.getRoomScreenshots() != null && item.getRoomScreenshots().size() != 0) {
            for (RoomScreenshotsView screenshots : item.getRoomScreenshots()) {
                if (screenshots != null && screenshots.getScreenshotKey()==2) {
                    coverUrl = screenshots.getUrl();
                }
            }
        }
        // An empty URL shows the placeholder directly and starts no load; the loader also uses the
        // same drawable as its placeholder and error image.
        if (TextUtils.isEmpty(coverUrl)) {
            cover.setImageResource(R.drawable.place_holder_list);
        } else {
            ImageLoadManager.getInstance()
                    .with(itemView.getContext())
                    .setAnimationType(1)
                    .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                    .url(coverUrl)
                    .placeHolder(R.drawable.place_holder_list)
                    .error(R.drawable.place_holder_list)
                    .into(cover);
        }
        String typeText = item.getRoomTypeName();
        // With a room-type label the theme is limited to one line; without one it gets two lines.
        if (!TextUtils.isEmpty(typeText)) {
            roomTypeText.setVisibility(View.VISIBLE);
            roomTypeText.setText(typeText);
            roomTheme.setLines(1);
        } else {
            roomTypeText.setVisibility(View.GONE);
            roomTheme.setLines(2);
        }

        anchorName.setText(item.getAnchorName());
        // The viewer count is shown as its raw decimal value, with no formatting.
        String num = "" + item.getViewerNum();
        viewerNum.setText(num);
        String theme = item.getRoomTheme();

        // The room's lcid is turned into a string key for the language lookup; an empty display
        // name keeps the language label hidden.
        String languageName = LanguageUtil.getLanguageDisplayName(item.lcid + "");
        CommonUtil.setTextDirectionForLocale(roomTheme);
        roomTheme.setText(theme);
        if (showLanguageTag && !TextUtils.isEmpty(languageName)) {
            languageText.setText(languageName);
            languageText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(typeText)) {//语言与直播标签只有一个时才需要动态计算
                // The language label's measured text width goes to TextHelper.ellipsizeText
                // together with the theme's paint, and the result replaces the theme text set just
                // above.
                float textWidth = languageText.getPaint().measureText(languageName);
                roomTheme.setText(TextHelper.ellipsizeText(theme, textWidth, roomTheme.getPaint()));
            }
            // The room-type label may be up to dp100 wide when the language label shares the row,
            // and up to dp200 when it does not.
            roomTypeText.setMaxWidth(ResourceUtils.getDimensionPixelSize2(R.dimen.dp100));
        } else {
            roomTypeText.setMaxWidth(ResourceUtils.getDimensionPixelSize2(R.dimen.dp200));
            languageText.setVisibility(View.GONE);
        }

        // The lambdas capture this bind's position, and each bind replaces the previous listeners.
        root.setOnClickListener(v-> onRoomClick(position, v));

        roomTypeText.setOnClickListener(v -> onRoomTypeClick(position, v));

        // reset clears the tags of the previous bind before the superscript text, corner and
        // activity label are applied; the corner mode constant is 1006 in right-to-left locales
        // and 1005 otherwise.
        tagLayout
                .reset()
                .setTextWithColorType(item.getSuperscriptText(), item.getSuperscriptType())
                .setCornerRadius(
                        cornerRadius,
                        CommonUtil.isRtlLocale() ? 1006 : 1005
                )
                .setActivityLabel(item.getActivityLabelView())
                .apply();
    }
}
