/*
 * Turns a layout resource id plus a root view into a binding object for eight layouts, and turns a
 * tag string back into a layout resource id. INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a
 * small local code. getDataBinder switches on that code and builds the binding only if the view's
 * tag equals the expected "layout/<name>_0" string. getLayoutId reads InnerLayoutIdLookup for the
 * reverse mapping, and convertBrIdToString reads InnerBrLookup. Unknown ids and tags give null or
 * 0, while a known layout with a missing or wrong tag throws. Adding a layout needs a new code, an
 * entry in both tables and a switch case.
 */
package com.dallevex.nimo.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.mine.databinding.ActivityLoginProtectionBindingImpl;
import com.dallevex.nimo.mine.databinding.DialogMineBindPhoneBindingImpl;
import com.dallevex.nimo.mine.databinding.DialogPersonalNickEditBindingImpl;
import com.dallevex.nimo.mine.databinding.ItemMineFunctionBindingImpl;
import com.dallevex.nimo.mine.databinding.LayoutItemMineFunctionBindingImpl;
import com.dallevex.nimo.mine.databinding.LayoutItemMineNewUserSignInBindingImpl;
import com.dallevex.nimo.mine.databinding.LayoutItemMineNormalSignInBindingImpl;
import com.dallevex.nimo.mine.databinding.LayoutItemMineWalletBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * "not one of this mapper's layouts".
     */
    private static final int LAYOUT_ACTIVITYLOGINPROTECTION = 1;

    private static final int LAYOUT_DIALOGMINEBINDPHONE = 2;

    private static final int LAYOUT_DIALOGPERSONALNICKEDIT = 3;

    private static final int LAYOUT_ITEMMINEFUNCTION = 4;

    private static final int LAYOUT_LAYOUTITEMMINEFUNCTION = 5;

    private static final int LAYOUT_LAYOUTITEMMINENEWUSERSIGNIN = 6;

    private static final int LAYOUT_LAYOUTITEMMINENORMALSIGNIN = 7;

    private static final int LAYOUT_LAYOUTITEMMINEWALLET = 8;

    /**
     * Sized for the eight entries added in the static block below, which fills it when the class
     * is initialized, before any getDataBinder call can read it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_protection, LAYOUT_ACTIVITYLOGINPROTECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mine_bind_phone, LAYOUT_DIALOGMINEBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_nick_edit, LAYOUT_DIALOGPERSONALNICKEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_function, LAYOUT_ITEMMINEFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_mine_function, LAYOUT_LAYOUTITEMMINEFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_mine_new_user_sign_in, LAYOUT_LAYOUTITEMMINENEWUSERSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_mine_normal_sign_in, LAYOUT_LAYOUTITEMMINENORMALSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_mine_wallet, LAYOUT_LAYOUTITEMMINEWALLET);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An id that is not in the table reads as 0, fails the > 0 test, and falls through to
        // return null without ever looking at the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is rejected with an exception rather than
            // a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYLOGINPROTECTION: {
                    // The tag must match exactly, so a tag such as
                    // "layout/activity_login_protection_1" reaches the throw below; each later
                    // case follows the same pattern.
                    if ("layout/activity_login_protection_0".equals(tag)) {
                        return new ActivityLoginProtectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_protection is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMINEBINDPHONE: {
                    if ("layout/dialog_mine_bind_phone_0".equals(tag)) {
                        return new DialogMineBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_mine_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERSONALNICKEDIT: {
                    if ("layout/dialog_personal_nick_edit_0".equals(tag)) {
                        return new DialogPersonalNickEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_personal_nick_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMINEFUNCTION: {
                    if ("layout/item_mine_function_0".equals(tag)) {
                        return new ItemMineFunctionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mine_function is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTITEMMINEFUNCTION: {
                    if ("layout/layout_item_mine_function_0".equals(tag)) {
                        return new LayoutItemMineFunctionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_mine_function is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTITEMMINENEWUSERSIGNIN: {
                    if ("layout/layout_item_mine_new_user_sign_in_0".equals(tag)) {
                        return new LayoutItemMineNewUserSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_mine_new_user_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTITEMMINENORMALSIGNIN: {
                    if ("layout/layout_item_mine_normal_sign_in_0".equals(tag)) {
                        return new LayoutItemMineNormalSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_mine_normal_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTITEMMINEWALLET: {
                    if ("layout/layout_item_mine_wallet_0".equals(tag)) {
                        return new LayoutItemMineWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_mine_wallet is invalid. Received: " + tag);
                }
            }
        }
        // Null here means this mapper has no binding for the given id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before the id lookup, which also keeps views[0] below
        // from going out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout only the presence of a tag on the first view is checked; no case
            // builds a binding from several views, so the method returns null whenever it does not
            // throw.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 directly, without touching the lookup table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get gives null for an unknown tag, and the ternary turns that into 0; returning
        // tmpVal directly would throw a NullPointerException when unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not stored, so only 0 gives a non-null result
        // ("_all").
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list with capacity 0, so no further mappers are reported.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    /**
     * Holding the table in a nested class means its static block runs only on the first access to
     * sKeys, as Java class initialization is deferred until then.
     */
    private abstract static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Initialized on first use in getLayoutId; a null tag returns before this class is touched.
     */
    private abstract static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            // These keys must be the same strings that getDataBinder compares tags against, or a
            // tag could resolve to a layout whose binding then rejects it.
            sKeys.put("layout/activity_login_protection_0", R.layout.activity_login_protection);
            sKeys.put("layout/dialog_mine_bind_phone_0", R.layout.dialog_mine_bind_phone);
            sKeys.put("layout/dialog_personal_nick_edit_0", R.layout.dialog_personal_nick_edit);
            sKeys.put("layout/item_mine_function_0", R.layout.item_mine_function);
            sKeys.put("layout/layout_item_mine_function_0", R.layout.layout_item_mine_function);
            sKeys.put("layout/layout_item_mine_new_user_sign_in_0", R.layout.layout_item_mine_new_user_sign_in);
            sKeys.put("layout/layout_item_mine_normal_sign_in_0", R.layout.layout_item_mine_normal_sign_in);
            sKeys.put("layout/layout_item_mine_wallet_0", R.layout.layout_item_mine_wallet);
        }
    }
}
