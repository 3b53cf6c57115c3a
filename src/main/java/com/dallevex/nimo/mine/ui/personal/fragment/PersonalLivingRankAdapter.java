/*
 * Feeds a RecyclerView that lists ranked users, each of whom can be picked by tapping the row. The
 * first three positions use a larger layout with board and medal art chosen by the item's rank,
 * and later positions use a compact layout with a two-digit rank number. Each row shows avatar,
 * nickname with gender icon, formatted consumption, fan badge, noble decoration and user level,
 * and colours the signed-in user's name purple. Tapping flips the item's selected flag, hands it
 * to the listener together with a callback that can flip it back, and rebinds the row. Data
 * arrives through setData, and every list element must be a PersonalAtRankBean.
 */
package com.dallevex.nimo.mine.ui.personal.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.FontCache;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.personal.bean.PersonalAtRankBean;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PersonalLivingRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder, so the two
     * values must stay distinct.
     */
    private int viewTypeTop3 = 0;
    private int viewTypeNormal = 1;
    private Context context;
    /**
     * Raw list whose elements are cast to PersonalAtRankBean wherever they are read. setData may
     * replace it with null, in which case getItemCount reports 0.
     */
    private List dataList = new ArrayList();
    /**
     * Receives selection toggles. While it is null, a tap still flips the selected flag, but the
     * row is not rebound.
     */
    private PersonalAtDialog.IOnClickListener clickListener = null;

    /**
     * The context supplies colours and the rank font and is handed to the image loader.
     */
    public PersonalLivingRankAdapter(Context context) {
        this.context = context;
    }
    /**
     * Gender 1, 2 and 3 pick the male, female and other icon. Any other value, including 0, shows
     * only the nickname, so the male default set first is then never used.
     */
    private void setNicknameWithGender(TextView nicknameTv, String nickName, int gender){
        int genderDrawer = R.drawable.ic_male;
        switch (gender){
            case 0:
                break;
            case 1:
                genderDrawer = R.drawable.ic_male;
                break;
            case 2:
                genderDrawer = R.drawable.ic_female;
                break;
            case 3:
                genderDrawer = R.drawable.ic_user_info_other;
                break;
        }

        if(gender < 1 || gender > 3) nicknameTv.setText(nickName);
        else {
            // the trailing placeholder character is replaced by the gender icon
            String nickNameWithUnit = nickName + " s";
            // The image span covers only the final character. For "Amy" the text becomes "Amy s",
            // of length 5, so indices 4 to 5 turn into a 12dp by 12dp icon, leaving a space before
            // it.
            CharSequence combinedMessage = TextHelper.createImageSpanFromResource(nickNameWithUnit, genderDrawer, R.dimen.dp12, R.dimen.dp12, nickNameWithUnit.length() - 1, nickNameWithUnit.length());
            nicknameTv.setText(combinedMessage);
        }
    }

    /**
     * Shows exactly one of the selected and unselected images. Callers pass the holder of the
     * matching type and null for the other one. A null bean leaves both images as they are.
     */
    private void updateSelectState(PersonalAtRankBean data, TOP3ViewHolder top3ViewHolder, NormalViewHolder normalViewHolder) {
        if (data != null) {
            if (data.isSelected()) {
                if (top3ViewHolder != null) {
                    top3ViewHolder.selectImage.setVisibility(View.VISIBLE);
                    top3ViewHolder.noSelectImage.setVisibility(View.GONE);
                }
                if (normalViewHolder != null) {
                    normalViewHolder.selectImage.setVisibility(View.VISIBLE);
                    normalViewHolder.noSelectImage.setVisibility(View.GONE);
                }
            } else {
                if (top3ViewHolder != null) {
                    top3ViewHolder.selectImage.setVisibility(View.GONE);
                    top3ViewHolder.noSelectImage.setVisibility(View.VISIBLE);
                }
                if (normalViewHolder != null) {
                    normalViewHolder.selectImage.setVisibility(View.GONE);
                    normalViewHolder.noSelectImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 get the top-three layout and every later position gets the normal
        // one. This depends only on the position, not on the rank value in the bean.
        if (position <= 2) {
            return viewTypeTop3;
        } else {
            return viewTypeNormal;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list entry, or a bean without rank data, is not bound at all.
        if (dataList == null || dataList.get(position) == null) {
            return;
        }
        // Elements must be PersonalAtRankBean; any other type throws ClassCastException here.
        RankBean.Data.Rank data = ((PersonalAtRankBean) dataList.get(position)).getData();
        if (data == null) return;
        if (holder instanceof TOP3ViewHolder) {
            // Board and medal art follow the rank stored in the data, not the position. A rank
            // other than 1 to 3 sets neither background.
            if (data.getRank() == 1) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg1);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(R.drawable.medal1);
            } else if (data.getRank() == 2) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg2);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(R.drawable.medal2);
            } else if (data.getRank() == 3) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg3);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(R.drawable.medal3);
            }
            setNicknameWithGender(((TOP3ViewHolder) holder).nicknameTv, data.getNickName(), data.getGender());
            ((TOP3ViewHolder) holder).rankDiamondTv.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(data.getConsumption()));
            // Rows of the signed-in user, matched by UDB user id, get the purple name colour. The
            // else branch resets the colour because holders are reused for other items.
            if (data.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));
            // A missing or empty avatar URL hides the avatar with INVISIBLE, which still keeps its
            // space in the row.
            if (data.getAvatarUrl() != null && !data.getAvatarUrl().equals("")) {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).avatarView.setAvatarAndCrown(data.getAvatarUrl(), data.getDynamicAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }
            FansBadgeView fansBadgeView = ((TOP3ViewHolder) holder).fansBadgeView;
            // The fan badge appears only for a fan card whose level is above 0; otherwise it is
            // removed with GONE.
            if (data.getFanCard() != null && data.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                fansBadgeView.setLeftIcon(data.getFanCard().getLeftBadgeIconV2());
                fansBadgeView.setBadge(data.getFanCard().getLevel(),
                        data.getFanCard().getBadgeName(), data.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }
            // Royal levels above 5 are clamped and written back into the bean, so level 7 becomes
            // 5 and uses the key "NobleVIP_5". A level of 0 or less hides the decoration.
            if (data.getRoyalLevel() > 0) {
                if (data.getRoyalLevel() > 5) {
                    data.setRoyalLevel(5);
                }
                String key = "NobleVIP_" + data.getRoyalLevel();
                // A pooled bitmap is used only if it is present and not recycled. Otherwise the
                // image is loaded as a circle from the string stored for this level in
                // NobleVipStyleUtil.getPendingStyles().
                Bitmap bitmap = BitmapPoolUtil.getInstance().get(key);
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) holder).vipDecorationIv.setImageBitmap(bitmap);
                } else {
                    String styleData = (String) NobleVipStyleUtil.getPendingStyles().get(data.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context)
                            .url(styleData)
                            .asCircle()
                            .into(((TOP3ViewHolder) holder).vipDecorationIv);
                }
                ((TOP3ViewHolder) holder).vipDecorationIv.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipDecorationIv.setVisibility(View.GONE);
            }

            // Selection visuals are refreshed on every bind, since a reused holder may still show
            // another item's state.
            updateSelectState((PersonalAtRankBean) dataList.get(position), (TOP3ViewHolder) holder, null);
            ((TOP3ViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped before the listener runs, so the listener receives the
                    // new state: an item that was unselected is reported as true.
                    if (dataList != null && dataList.get(position) != null) {
                        ((PersonalAtRankBean) dataList.get(position)).setSelected(!((PersonalAtRankBean) dataList.get(position)).isSelected());
                        if (clickListener != null) {
                            // The listener gets the new flag, the bean itself and a callback it
                            // may invoke to report back.
                            clickListener.onRankToggled(((PersonalAtRankBean) dataList.get(position)).isSelected(), ((PersonalAtRankBean) dataList.get(position)), new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean atListFull) {
                                    // Only Boolean.FALSE reverts the toggle; null or TRUE keeps
                                    // the new state. The revert applies to the item at the
                                    // position captured when this row was bound.
                                    if (atListFull != null && !atListFull) {
                                        ((PersonalAtRankBean) dataList.get(position)).setSelected(!((PersonalAtRankBean) dataList.get(position)).isSelected());
                                    }
                                    return null;
                                }
                            });
                            // Rebinds the row so updateSelectState shows the current flag. It runs
                            // right after onRankToggled returns, so a revert made inside that call
                            // is already shown, while a later revert needs another rebind.
                            notifyItemChanged(position);
                        }
                    }
                }
            });

            ((TOP3ViewHolder) holder).userLevelView.setUserLevel(data.userLevelInfo != null ? data.userLevelInfo.level : 0);

        } else if (holder instanceof NormalViewHolder) {
            // The rank font is loaded from the asset path for the number text. The two-digit
            // format below pads with a zero: rank 7 shows "07", while rank 123 shows "123".
            Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", context);
            ((NormalViewHolder) holder).placeNumTv.setTypeface(typeface);
            ((NormalViewHolder) holder).placeNumTv.setText(String.format(Locale.ENGLISH, "%02d", data.getRank()));
            setNicknameWithGender(((NormalViewHolder) holder).nicknameTv, data.getNickName(), data.getGender());
            ((NormalViewHolder) holder).rankDiamondTv.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(data.getConsumption()));
            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));
            if (data.getAvatarUrl() != null && !data.getAvatarUrl().equals("")) {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).avatarView.setAvatarAndCrown(data.getAvatarUrl(), data.getDynamicAvatarBoxUrl());
            } else {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }
            // Uses the same clamping to 5 and the same bitmap-pool-then-loader lookup as the
            // top-three branch.
            if (data.getRoyalLevel() > 0) {
                if (data.getRoyalLevel() > 5) {
                    data.setRoyalLevel(5);
                }
                String key = "NobleVIP_" + data.getRoyalLevel();
                Bitmap bitmap = BitmapPoolUtil.getInstance().get(key);
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((NormalViewHolder) holder).vipDecorationIv.setImageBitmap(bitmap);
                } else {
                    String styleData = (String) NobleVipStyleUtil.getPendingStyles().get(data.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context)
                            .url(styleData)
                            .asCircle()
                            .into(((NormalViewHolder) holder).vipDecorationIv);
                }
                ((NormalViewHolder) holder).vipDecorationIv.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipDecorationIv.setVisibility(View.GONE);
            }
            FansBadgeView fansBadgeView = ((NormalViewHolder) holder).fansBadgeView;
            if (data.getFanCard() != null && data.getFanCard().getLevel() > 0) {
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                fansBadgeView.setLeftIcon(data.getFanCard().getLeftBadgeIconV2());
                fansBadgeView.setBadge(data.getFanCard().getLevel(),
                        data.getFanCard().getBadgeName(), data.getFanCard().getBadgeIcon(),
                        1);
            } else {
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }

            // The toggle handling below mirrors the top-three rows, using the normal layout's root
            // as the tap target.
            updateSelectState((PersonalAtRankBean) dataList.get(position), null, (NormalViewHolder) holder);
            ((NormalViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataList != null && dataList.get(position) != null) {
                        ((PersonalAtRankBean) dataList.get(position)).setSelected(!((PersonalAtRankBean) dataList.get(position)).isSelected());
                        if (clickListener != null) {
                            clickListener.onRankToggled(((PersonalAtRankBean) dataList.get(position)).isSelected(), ((PersonalAtRankBean) dataList.get(position)), new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean atListFull) {
                                    if (atListFull != null && !atListFull) {
                                        ((PersonalAtRankBean) dataList.get(position)).setSelected(!((PersonalAtRankBean) dataList.get(position)).isSelected());
                                    }
                                    return null;
                                }
                            });
                            notifyItemChanged(position);
                        }
                    }
                }
            });

            // For the signed-in user, both the rank number and the name are purple. Other rows use
            // a light grey number above rank 20 and a grey one up to 20, so rank 21 is light grey
            // and rank 20 is grey.
            if (data.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
                ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                if (data.getRank() > 20) {
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(R.color.common_text_color_light_grey));
                } else {
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                }
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
            ((NormalViewHolder) holder).userLevelView.setUserLevel(data.userLevelInfo != null ? data.userLevelInfo.level : 0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        if (viewType == viewTypeTop3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.personal_at_top3_layout, parent, false);
            return new TOP3ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.personal_at_rank_normal, parent, false);
            return new NormalViewHolder(view);
        }
    }

    /**
     * Returns the index of the first item whose UDB user id equals the signed-in user's, skipping
     * null beans and beans without data. It returns 0 when that item is first, when no item
     * matches and when the list is null, so a 0 result does not by itself prove a match.
     */
    public int getSelfPosition() {
        int pos = 0;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                PersonalAtRankBean rankBean = (PersonalAtRankBean) dataList.get(i);
                if (rankBean == null) continue;
                RankBean.Data.Rank rank = rankBean.getData();
                if (rank != null && rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    public void setClickListener(PersonalAtDialog.IOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setData(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Holds the top-three row's views, looked up once by id when the row is created so that
     * binding does not search the view tree again.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        View rankItemRoot;
        ImageView placeNumIv;
        AvatarView avatarView;
        TextView nicknameTv;
        TextView rankDiamondTv;
        View dividerView;
        ImageView vipDecorationIv;
        FansBadgeView fansBadgeView;
        NiMoUserLevelView userLevelView;
        FrameLayout selectLayout;
        ImageView selectImage;
        ImageView noSelectImage;

        public TOP3ViewHolder(View view) {
            super(view);
            rankItemRoot = view.findViewById(R.id.rank_item_root);
            placeNumIv = (ImageView) view.findViewById(R.id.place_num_iv);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            rankDiamondTv = view.findViewById(R.id.rank_diamond);
            dividerView = view.findViewById(R.id.view_divider);
            vipDecorationIv = view.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = view.findViewById(R.id.llt_fbv);
            userLevelView = view.findViewById(R.id.user_level_view);
            selectLayout = view.findViewById(R.id.select_layout);
            selectImage = view.findViewById(R.id.select_image);
            noSelectImage = view.findViewById(R.id.no_select_image);
            CommonUtil.setTextDirectionForLocale(nicknameTv);
        }
    }

    /**
     * Normal row holder with the same lookups as TOP3ViewHolder. It has a rank number text view in
     * place of the medal image, and a RelativeLayout root as the tap target in place of the board
     * view.
     */
    public static class NormalViewHolder extends AbsViewHolder {
        TextView placeNumTv;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameTv;
        TextView rankDiamondTv;
        View dividerView;
        ImageView vipDecorationIv;
        FansBadgeView fansBadgeView;
        NiMoUserLevelView userLevelView;
        FrameLayout selectLayout;
        ImageView selectImage;
        ImageView noSelectImage;

        public NormalViewHolder(View view) {
            super(view);
            placeNumTv = view.findViewById(R.id.place_num_tv);
            rootLayout = view.findViewById(R.id.flt_root);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            rankDiamondTv = view.findViewById(R.id.rank_diamond);
            dividerView = view.findViewById(R.id.view_divider);
            vipDecorationIv = view.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = view.findViewById(R.id.llt_fbv);
            userLevelView = view.findViewById(R.id.user_level_view);
            selectLayout = view.findViewById(R.id.select_layout);
            selectImage = view.findViewById(R.id.select_image);
            noSelectImage = view.findViewById(R.id.no_select_image);
            CommonUtil.setTextDirectionForLocale(nicknameTv);
        }
    }
}
