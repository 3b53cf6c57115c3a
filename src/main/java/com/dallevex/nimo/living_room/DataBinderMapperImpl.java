/*
 * Creates the data-binding object for nine layouts of this module from a layout id and an inflated
 * view. It also answers the reverse lookups: from a tag string to a layout id, and from a binding
 * id to a property name. getDataBinder first turns the layout id into a local index 1 to 9 through
 * hashToLayoutId. It then checks the view's tag against the expected "layout/<name>_0" string
 * before building the matching binding class. The three tables, the tag strings and the switch
 * cases must stay in step: a layout added to one but not the others is either ignored or rejected.
 */
package com.dallevex.nimo.living_room;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.living_room.databinding.ActivityRoomLabelBindingImpl;
import com.dallevex.nimo.living_room.databinding.DialogMixiPushRewardBindingImpl;
import com.dallevex.nimo.living_room.databinding.DialogMixiPushRewardSendBindingImpl;
import com.dallevex.nimo.living_room.databinding.FragmentGameTabGuradBindingImpl;
import com.dallevex.nimo.living_room.databinding.ItemListAudioInfoMemberBindingImpl;
import com.dallevex.nimo.living_room.databinding.ItemRoomLabelCategoryBindingImpl;
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoLayoutBindingImpl;
import com.dallevex.nimo.living_room.databinding.NewRoomLandLiveRecommendRvItemLayoutBindingImpl;
import com.dallevex.nimo.living_room.databinding.NewRoomLandRecommendAdLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local binding indices 1..9
    private static final SparseIntArray hashToLayoutId = new SparseIntArray(9);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
        // to mean the layout is not registered here; each index must match a case in
        // getDataBinder.
        hashToLayoutId.put(R.layout.activity_room_label, 1);
        hashToLayoutId.put(R.layout.dialog_mixi_push_reward, 2);
        hashToLayoutId.put(R.layout.dialog_mixi_push_reward_send, 3);
        hashToLayoutId.put(R.layout.fragment_game_tab_gurad, 4);
        hashToLayoutId.put(R.layout.item_list_audio_info_member, 5);
        hashToLayoutId.put(R.layout.item_room_label_category, 6);
        hashToLayoutId.put(R.layout.living_audio_page_info_layout, 7);
        hashToLayoutId.put(R.layout.new_room_land_live_recommend_rv_item_layout, 8);
        hashToLayoutId.put(R.layout.new_room_land_recommend_ad_layout, 9);
    }

    /**
     * Holder class: Java initializes a nested class on first use, so this table is built only when
     * convertBrIdToString first reads it.
     */
    private abstract static class InnerBrLookup {
        static final SparseArray<String> brStrings = new SparseArray<>(1);

        static {
            // Only id 0 has a name, so convertBrIdToString returns null for every other id.
            brStrings.put(0, "_all");
        }
    }

    /**
     * Also built lazily on first use, by getLayoutId; its keys are the same tag strings that
     * getDataBinder compares against, so editing one requires editing the other.
     */
    private abstract static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(9);

        static {
            layoutIds.put("layout/activity_room_label_0", R.layout.activity_room_label);
            layoutIds.put("layout/dialog_mixi_push_reward_0", R.layout.dialog_mixi_push_reward);
            layoutIds.put("layout/dialog_mixi_push_reward_send_0", R.layout.dialog_mixi_push_reward_send);
            layoutIds.put("layout/fragment_game_tab_gurad_0", R.layout.fragment_game_tab_gurad);
            layoutIds.put("layout/item_list_audio_info_member_0", R.layout.item_list_audio_info_member);
            layoutIds.put("layout/item_room_label_category_0", R.layout.item_room_label_category);
            layoutIds.put("layout/living_audio_page_info_layout_0", R.layout.living_audio_page_info_layout);
            layoutIds.put("layout/new_room_land_live_recommend_rv_item_layout_0", R.layout.new_room_land_live_recommend_rv_item_layout);
            layoutIds.put("layout/new_room_land_recommend_ad_layout_0", R.layout.new_room_land_recommend_ad_layout);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new empty list, so no other mappers are consulted through this one.
        return new ArrayList<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id yields 0 and falls through to return null; for example,
        // R.layout.item_room_label_category yields 6.
        int localizedLayoutId = hashToLayoutId.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root view has no tag cannot be checked, so it fails at
            // once instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case builds its binding only when the tag equals that layout's "_0" string;
                // any other tag value, including the tag of a different layout, raises
                // IllegalArgumentException naming the expected layout.
                switch (localizedLayoutId) {
                    case 1: {
                        if ("layout/activity_room_label_0".equals(tag)) {
                            return new ActivityRoomLabelBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_room_label is invalid. Received: " + tag);
                    }
                    case 2: {
                        if ("layout/dialog_mixi_push_reward_0".equals(tag)) {
                            return new DialogMixiPushRewardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_mixi_push_reward is invalid. Received: " + tag);
                    }
                    case 3: {
                        if ("layout/dialog_mixi_push_reward_send_0".equals(tag)) {
                            return new DialogMixiPushRewardSendBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_mixi_push_reward_send is invalid. Received: " + tag);
                    }
                    case 4: {
                        if ("layout/fragment_game_tab_gurad_0".equals(tag)) {
                            return new FragmentGameTabGuradBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_game_tab_gurad is invalid. Received: " + tag);
                    }
                    case 5: {
                        if ("layout/item_list_audio_info_member_0".equals(tag)) {
                            return new ItemListAudioInfoMemberBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_list_audio_info_member is invalid. Received: " + tag);
                    }
                    case 6: {
                        if ("layout/item_room_label_category_0".equals(tag)) {
                            return new ItemRoomLabelCategoryBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_room_label_category is invalid. Received: " + tag);
                    }
                    case 7: {
                        if ("layout/living_audio_page_info_layout_0".equals(tag)) {
                            return new LivingAudioPageInfoLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for living_audio_page_info_layout is invalid. Received: " + tag);
                    }
                    case 8: {
                        if ("layout/new_room_land_live_recommend_rv_item_layout_0".equals(tag)) {
                            return new NewRoomLandLiveRecommendRvItemLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_room_land_live_recommend_rv_item_layout is invalid. Received: " + tag);
                    }
                    case 9: {
                        if ("layout/new_room_land_recommend_ad_layout_0".equals(tag)) {
                            return new NewRoomLandRecommendAdLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_room_land_recommend_ad_layout is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only when localizedLayoutId is 0, since every case from 1 to 9 either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, which also keeps views[0] from being
        // read out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = hashToLayoutId.get(layoutId);
        // For a registered layout only the first view's tag is checked, and every path that does
        // not throw returns null, so callers get no binding from this overload.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both return 0; for example, "layout/activity_room_label_0" returns
        // R.layout.activity_room_label.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.brStrings.get(localId);
        return tmpVal;
    }
}
