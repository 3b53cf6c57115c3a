/*
 * Shows a streamer's game tags, each with an icon and a game name, and a tap opens that game's
 * category list and records a tracking event. The name comes from parsing a JSON list of
 * per-language names on the game detail and picking the entry whose language id matches the app
 * language. If parsing fails or nothing matches, the plain name is used. Callers supply the games
 * with setGames, and the context from the constructor is used both for image loading and for
 * starting the category screen.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.usersystem.serviceapi.response.GameAppLang;
import com.dallevex.nimo.usersystem.serviceapi.response.GameTagListRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.LanguageUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class UserPageGameTagAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<GameTagListRsp.DataBean.GameDetailListBean> games;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        bindGameTag((GameTagViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return createGameTagViewHolder(parent, viewType);
    }

    public UserPageGameTagAdapter(Context context)
    {
        this.context = context;
    }

    @NonNull
    public GameTagViewHolder createGameTagViewHolder(@NonNull final ViewGroup parent, int viewType)
    {
        // Inflating with a null parent means the root element's layout_* attributes from the XML
        // are not applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_tag, null);
        return new GameTagViewHolder(view);
    }

    public void bindGameTag(@NonNull GameTagViewHolder holder, int position)
    {
        final GameTagListRsp.DataBean.GameDetailListBean gameDetail = games.get(position);
        String recommendGameIcon = gameDetail.getRecommendGameIcon();
        // A null or empty icon URL clears the image, so a recycled row does not show the previous
        // game's icon.
        if(recommendGameIcon != null && !recommendGameIcon.equals("")) {
            ImageLoadManager.getInstance().with(context)
                    .url(recommendGameIcon)
                    .into(holder.iconView);
        } else {
            holder.iconView.setImageDrawable(null);
        }
        // The empty string marks "no localized name found" for the check in the finally block.
        String gameName = "";
        try{
            String nameLang = gameDetail.getNameLang();
            // The TypeToken keeps the generic list type, so Gson builds a List of GameAppLang
            // instead of raw maps.
            Type type = new TypeToken<List<GameAppLang>>(){}.getType();
            List<GameAppLang> gameAppLangs = new Gson().fromJson(nameLang, type);
            // The first entry whose language id matches the app language wins, and the loop stops
            // there.
            for(GameAppLang gameAppLang:gameAppLangs){
                if(gameAppLang.getLangId().equals(LanguageUtil.getAppLanguageId())){
                    gameName = gameAppLang.getValue();
                    break;
                }
            }
        }catch (Exception e){
            // Any exception during parsing or lookup, such as malformed JSON or a null list or
            // language id, falls back to the plain game name.
            gameName = gameDetail.getName();
        }finally {
            // The finally block runs on both paths; when the parse succeeds but no language
            // matches, the name is still empty and falls back to the plain name before being
            // shown.
            if("".equals(gameName)){
                gameName = gameDetail.getName();
            }
            holder.nameView.setText(gameName);
        }
        // A final copy lets the click listener below use the resolved name.
        final String finalGameName = gameName;
        holder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tracking event carries the resolved display name under the key "game".
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("game",finalGameName);
                DataTrackerManager.getInstance().onEvent("streamerprofile_gamelabels_click",hashMap);
                // Opens the category list with the game id as a string and the resolved name; the
                // trailing 1 and 2 are passed through unchanged.
                CategoriesListActivity.start(context,String.valueOf(gameDetail.getId()),finalGameName,1,2);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, before setGames is called, counts as zero rows.
        return games != null ? games.size() : 0;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void setGames(List<GameTagListRsp.DataBean.GameDetailListBean> games)
    {
        this.games = games;
        notifyDataSetChanged();
    }

    public static class GameTagViewHolder extends RecyclerView.ViewHolder
    {
        ImageView iconView;
        TextView nameView;
        LinearLayout rootView;

        public GameTagViewHolder(View itemView)
        {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_game);
            nameView = (TextView) itemView.findViewById(R.id.tv_game);
            rootView  = (LinearLayout) itemView.findViewById(R.id.llt_game_tag);
        }
    }
}
