/*
 * Shows a vertical list of team banners. Each row has the team title, an optional country name and
 * flag badge, and a logo image. Tapping the banner opens the team detail page and logs a click
 * event. The constructor fixes the row height from the screen width and picks corner radii by
 * layout direction. setTeams fills the inherited dataList, and each bind reads it through getTeam,
 * which gives null for an out-of-range position so that row is left unbound.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarWallTeamAdapter extends BaseRcvAdapter {

    private Context context;

    private int itemWidth;
    private int itemHeight;

    private String region;
    /**
     * Eight radii handed to CommonUtil.setRoundBackground for the country badge; which half of the
     * pairs is non-zero swaps between LTR and RTL.
     */
    private float[] cornerRadii;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        ImageView flagImage;
        TextView countryNameText;
        TextView teamNameText;
        TextView viewTeamText;
        LinearLayout countryFlagLayout;
        FrameLayout teamItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            bannerImage = itemView.findViewById(com.dallevex.nimo.star_wall.R.id.imv_team_banner);
            flagImage = itemView.findViewById(com.dallevex.nimo.star_wall.R.id.imv_country_flag);
            countryNameText = itemView.findViewById(com.dallevex.nimo.star_wall.R.id.txt_country_name);
            teamNameText = itemView.findViewById(com.dallevex.nimo.star_wall.R.id.txt_team_name);
            viewTeamText = itemView.findViewById(com.dallevex.nimo.star_wall.R.id.txt_view_team);
            countryFlagLayout = itemView.findViewById(com.dallevex.nimo.star_wall.R.id.llt_country_flag);
            teamItemLayout = itemView.findViewById(com.dallevex.nimo.star_wall.R.id.flt_team_item);

        }
    }

    public StarWallTeamAdapter(Context context, String region) {
        super();
        this.context = context;
        this.region = region;

        int dp14 = DensityUtil.dpToPx(context, 14.0F);
        int screenWidth = CommonUtil.getScreenWidth(context);
        // Row width is the screen width less 14dp on each side; if dp14 is 42 px on a 1080 px
        // screen, itemWidth is 996.
        itemWidth = screenWidth - dp14 - dp14;
        // Keeps a 1010:366 banner ratio with truncating integer math: 996 * 366 / 1010 = 360.
        itemHeight = (itemWidth * 366) / 1010;

        // The radius comes from the application context's resources, not the adapter's context.
        float dp_2 = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp2);
        // mirror the rounded corners for right-to-left layouts
        if (CommonUtil.isRtl()) {
            cornerRadii = new float[]{0, 0, dp_2, dp_2, 0, 0, dp_2, dp_2};
        } else {
            cornerRadii = new float[]{dp_2, dp_2, 0, 0, dp_2, dp_2, 0, 0};
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView adds the row itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(com.dallevex.nimo.star_wall.R.layout.star_team_item_view, parent, false);

        ViewHolder holder = new ViewHolder(rootView);
        return holder;
    }

    /**
     * Does nothing for a position outside dataList. Otherwise it sets every view state that
     * differs between rows, so a recycled holder carries nothing over from the previous team.
     */
    public void bindItem(ViewHolder viewHolder, final int position) {
        final StarTeamBean team = getTeam(position);

        if (team != null) {
            // Only the height is forced; the width comes from the item layout.
            ViewGroup.LayoutParams params = viewHolder.teamItemLayout.getLayoutParams();
            params.height = itemHeight;
            viewHolder.teamItemLayout.setLayoutParams(params);

            viewHolder.teamNameText.setText(team.title);

            // The region match ignores case, and only that region shows the country badge. Both
            // branches set the badge visibility so recycled rows stay correct.
            if ("ABC".equalsIgnoreCase(region)) {
                // show country name, flag
                viewHolder.countryNameText.setText(team.countryName);

                int flagResId = AreaCodeUtil.getFlagResIdByCountry(team.countryCode);
                // A flag resource id above zero means a flag was found. Otherwise only the flag is
                // hidden and the country name still shows.
                if (flagResId > 0) {
                    viewHolder.flagImage.setImageDrawable(context.getResources().getDrawable(flagResId));
                    viewHolder.flagImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.flagImage.setVisibility(View.GONE);
                }

                viewHolder.countryFlagLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.countryFlagLayout.setVisibility(View.GONE);
            }

            // The rounded background is applied even when the badge is hidden.
            CommonUtil.setRoundBackground(viewHolder.countryFlagLayout,
                    cornerRadii,
                    context.getResources().getColor(R.color.color_ffc000));

            viewHolder.bannerImage.getLayoutParams();

            // The same drawable serves as placeholder and error image; the dp4 corner radius is
            // truncated to whole pixels.
            ImageLoadManager.getInstance().with(context)
                    .placeHolder(R.drawable.place_holder_game)
                    .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4))
                    .error(R.drawable.place_holder_game)
                    .url(team.logo)
                    .into(viewHolder.bannerImage);

            viewHolder.bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // teamId must parse as a long, or Long.parseLong throws inside the click
                    // handler.
                    bundle.putLong("team_id", Long.parseLong(team.teamId));
                    bundle.putString("from", "starwall");
                    PageFly.startPageWithExtras(context, "com.dallevex.nimo.star_wall.ui.StarWallTeamDetailActivity", bundle);

                    // The tracking event sends the raw teamId string under the key "result".
                    Map<String, String> params = new HashMap<>();
                    params.put("result", team.teamId);
                    DataTrackerManager.getInstance().onEvent("app_starwall_teamclick", params);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows while dataList is null.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Always clears the current rows first, so passing null leaves the list empty; one full
     * refresh follows.
     */
    public void setTeams(List<StarTeamBean> teams) {
        dataList.clear();
        if (teams != null) {
            dataList.addAll(teams);
        }

        notifyDataSetChanged();
    }

    /**
     * Bounds-checked access used by bindItem; for example, index 5 on a 5-item list returns null.
     */
    private StarTeamBean getTeam(int index) {
        if (index >= 0 && index < dataList.size()) {
            return (StarTeamBean) dataList.get(index);
        }

        return null;
    }

}
