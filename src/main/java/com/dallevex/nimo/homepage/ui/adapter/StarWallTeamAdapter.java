/*
 * Binds team entries into full-width banner cards whose height keeps a fixed ratio to the card
 * width, and that width is worked out once in the constructor from the screen width. When
 * regionType equals "ABC", ignoring case, each card also shows a country name and flag strip;
 * otherwise the strip is hidden. Tapping a banner opens the team detail screen with the team id,
 * then records a tracking event carrying that id. setData replaces the inherited item list and
 * refreshes every row.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.homepage.ui.activity.starWallTeamDetailActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 战队适配器
 **/
public class StarWallTeamAdapter extends BaseRcvAdapter<StarTeamBean, StarWallTeamAdapter.ViewHolder> {
    private Context context;
    private String regionType;

    private int contentWidth;
    private int itemHeight;
    //切角
    private float[] cornerRadii;

    public StarWallTeamAdapter(Context context, String regionType) {
        this.context = context;
        this.regionType = regionType;
        int dp14 = DensityUtil.dip2px(context, 14);
        this.contentWidth = CommonUtil.getScreenWidth(context) - dp14 - dp14;
        // Card width is the screen width less 14dp on each side, and the height keeps a 1010:366
        // width-to-height ratio using truncating integer math. For example, a 1080px screen with
        // dp14 = 42 gives contentWidth = 996 and itemHeight = 996 * 366 / 1010 = 360.
        this.itemHeight = contentWidth * 366 / 1010;

        float radius = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp2);
        // Eight values, two per corner. The RTL array rounds exactly the pairs the LTR array
        // leaves square, so the rounded corners of the flag strip mirror with layout direction.
        if (CommonUtil.isLayoutRTL()) {
            this.cornerRadii = new float[]{0, 0, radius, radius, 0, 0, radius, radius};
        } else {
            this.cornerRadii = new float[]{radius, radius, 0, 0, radius, radius, 0, 0};
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_team_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StarTeamBean team = getItem(position);
        if (team == null) {
            return;
        }
        // The height is forced on every bind so a reused holder always matches the computed card
        // height.
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        layoutParams.height = itemHeight;
        holder.itemLayout.setLayoutParams(layoutParams);

        holder.teamNameText.setText(team.title);
        // Both branches set the strip's visibility, and the flag inside it is shown only for a
        // positive resource id. This way a recycled holder never keeps the previous team's country
        // state.
        if ("ABC".equalsIgnoreCase(regionType)) {
            //显示国家情况
            holder.countryNameText.setText(team.countryName);
            int res = AreaCodeUtil.getCountryFlagResId(team.countryCode);
            if (res > 0) {
                holder.flagImage.setImageDrawable(context.getResources().getDrawable(res));
                holder.flagImage.setVisibility(View.VISIBLE);
            } else {
                holder.flagImage.setVisibility(View.GONE);
            }
            holder.countryFlagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.countryFlagLayout.setVisibility(View.GONE);
        }
        // The rounded background is applied on every bind, whether or not the strip is visible.
        CommonUtil.setRoundRectDrawable(holder.countryFlagLayout, cornerRadii, context.getResources().getColor(R.color.color_ffc000));
        ViewGroup.LayoutParams para = holder.bannerImage.getLayoutParams();
        // The logo uses the same placeholder while loading and on error, with corners rounded by
        // the dp4 dimension.
        ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.place_holder_game).rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)).error(R.drawable.place_holder_game).url(team.logo).into(holder.bannerImage);
        // A fresh listener is attached on each bind so it captures this position's team. The
        // detail screen starts before the tracking event is sent.
        holder.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starWallTeamDetailActivity.start(context, Long.parseLong(team.teamId), "starwall");
                Map<String, String> params = new HashMap<>();
                params.put("result", team.teamId);
                DataTrackerManager.getInstance().onEvent("app_starwall_teamclick", params);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero items when the inherited list is null.
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the contents in place; a null list leaves the adapter empty.
     */
    public void setData(List<StarTeamBean> list) {
        items.clear();
        if (null != list) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null for any position outside the list, which onBindViewHolder treats as nothing to
     * bind.
     */
    private StarTeamBean getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Caches the views of the star_team_item_view layout so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        TextView countryNameText;
        ImageView flagImage;
        TextView teamNameText;
        TextView viewTeamText;
        LinearLayout countryFlagLayout;
        FrameLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.imv_team_banner);
            flagImage = itemView.findViewById(R.id.imv_country_flag);
            countryNameText = itemView.findViewById(R.id.txt_country_name);
            teamNameText = itemView.findViewById(R.id.txt_team_name);
            viewTeamText = itemView.findViewById(R.id.txt_view_team);
            countryFlagLayout = itemView.findViewById(R.id.llt_country_flag);
            itemLayout = itemView.findViewById(R.id.flt_team_item);
        }
    }

}
