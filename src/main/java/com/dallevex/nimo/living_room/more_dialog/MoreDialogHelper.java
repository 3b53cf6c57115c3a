/*
 * Keeps per-user click counts for activity positions in a static map and uses them to reorder the
 * list that filterPositions returns. filterPositions loads the counts from shared preferences and
 * drops the first position whose id is 0. It then removes positions whose gameChannelId is in the
 * user's hidden list and pulls the most clicked entries into the first two slots. recordClick
 * bumps a count in the same map and writes the whole map back under the same per-user key, so it
 * relies on filterPositions having loaded the map first.
 */
package com.dallevex.nimo.living_room.more_dialog;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.ActivityPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class MoreDialogHelper {

    private static Gson gson = new Gson();
    /**
     * Raw map from position id to click count, held as Long; null until filterPositions is first
     * called with a non-empty list.
     */
    private static HashMap clickCounts;
    /**
     * The preference key the map was loaded from; filterPositions compares it with the current
     * user's key to decide when to reload.
     */
    private static String clickCountsKey;

    /**
     * Starts an id with no entry at 1, otherwise adds one. It then serializes the whole map to
     * JSON and stores it under game_click_count plus the user id, the same key filterPositions
     * reads. clickCounts must already be non-null, so filterPositions must have run with a
     * non-empty list before this is called.
     */
    static void recordClick(ActivityPosition detail) {
        Long count = (Long) clickCounts.get(detail.id);
        if (count == null) {
            count = 1L;
        } else {
            count++;
        }
        clickCounts.put(detail.id, count);
        String clickCountsStr = gson.toJson(clickCounts, new TypeToken<HashMap<Long, Long>>() {}.getType());
        SharedPreferenceManager.putString("living_preference", "game_click_count" + UserMgr.getInstance().getUdbUserId(), clickCountsStr);

    }

    static ArrayList filterPositions(ArrayList<ActivityPosition> positions) {
        if (positions != null && !positions.isEmpty()) {
            // Loaded on the first call with a non-empty list and again whenever the user changes,
            // and reused otherwise because the map is static.
            String countsKey = "game_click_count" + UserMgr.getInstance().getUdbUserId();
            if (clickCounts == null || !countsKey.equals(clickCountsKey)) {
                String clickCountsStr = SharedPreferenceManager.getString("living_preference", countsKey, "");
                if (TextUtils.isEmpty(clickCountsStr)) {
                    clickCounts = new HashMap();
                } else {
                    // The TypeToken makes Gson build Long values, which the Long casts elsewhere
                    // expect; a stored string that is not valid JSON makes fromJson throw.
                    clickCounts = gson.fromJson(clickCountsStr, new TypeToken<HashMap<Long, Long>>() {}.getType());
                }
                clickCountsKey = countsKey;
            }

            // Removes only the first position whose id is 0 and skips null entries; the break
            // stops the loop at the index that just shifted. The caller's list is changed in
            // place.
            for (int i = 0; i < positions.size(); i++) {
                if (positions.get(i) != null && positions.get(i).id == 0L) {
                    positions.remove(i);
                    break;
                }
            }
            // The hidden list is read from preferences on every call, so a change takes effect on
            // the next call.
            String hideIds = SharedPreferenceManager.getString("living_preference", "game_hide_ids" + UserMgr.getInstance().getUdbUserId(), "");
            if (TextUtils.isEmpty(hideIds)) {
                // With nothing hidden, the caller's own list is reordered and returned.
                moveMostClicked(positions, 0);
                moveMostClicked(positions, 1);
                return positions;
            } else {
                ArrayList<ActivityPosition> recentGames = new ArrayList<>();

                // A stored value of 12,34 gives the strings 12 and 34, which must equal
                // String.valueOf(gameChannelId) exactly, so a space after a comma stops a match.
                // Hidden entries match on gameChannelId, while click counts key on id.
                List<String> hideIdList = Arrays.asList(hideIds.split(","));

                for (ActivityPosition detail : positions) {
                    if (!hideIdList.contains(String.valueOf(detail.gameChannelId))) {
                        recentGames.add(detail);
                    }
                }

                // Only the first two slots are reordered and the rest keep their incoming order;
                // the result is a new list, separate from the argument.
                moveMostClicked(recentGames, 0);
                moveMostClicked(recentGames, 1);
                return recentGames;
            }
        } else {
            // A null or empty list comes back unchanged, and the counts map is not loaded.
            return positions;
        }
    }

    /**
     * The index of item in the play list, or fallback when the list is null or lacks the item.
     */
    static int playIndexOf(List<?> playList, Object item, int fallback) {
        int index = playList != null ? playList.indexOf(item) : -1;
        return index >= 0 ? index : fallback;
    }

    // Moves the most clicked position at or after begin to index begin.
    private static void moveMostClicked(ArrayList<ActivityPosition> positions, int begin) {
        // Needs at least two items from begin onward. With counts B=3 and C=5 on [A, B, C]: begin
        // 0 picks C and gives [C, A, B]; begin 1 compares A (no count) with B (3) and gives [C, B,
        // A]. Because the test is strictly greater, a tie keeps the earlier item, and items with
        // no count or a count of 0 never move.
        if (begin + 1 < positions.size()) {
            int mostClick = begin;
            long mostClickCount = 0;
            for (int i = begin; i < positions.size(); i++) {
                Long clickCount = (Long) clickCounts.get(positions.get(i).id);
                if (clickCount != null) {
                    if (clickCount > mostClickCount) {
                        mostClick = i;
                        mostClickCount = clickCount;
                    }
                }
            }
            if (mostClick != begin) {
                // mostClick is always after begin here, so removing and then inserting at begin
                // keeps the other items in their relative order.
                ActivityPosition activityPosition = positions.remove(mostClick);
                positions.add(begin, activityPosition);
            }
        }
    }
}
