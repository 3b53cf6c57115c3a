/*
 * Turns a floating-entry id into a new view: createLayoutForId picks a layout class for the id,
 * and newLayoutInstance builds it reflectively through its one-argument Context constructor.
 * FloatingLayoutManager calls it whenever it has no cached view for an id, and treats a null
 * result as an unsupported id.
 */
package com.dallevex.nimo.living_room.ui.widget.floating;

import android.content.Context;
import android.view.View;

import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.BirthdayLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FanDayLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.GroupUpLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.MatchBoostLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ShortPlayFloatingLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;

import java.lang.reflect.Constructor;

public abstract class FloatingLayoutFactory {

    public static View createLayoutForId(Context context, @FloatingLayoutManager.FloatingIds int id) {
        // Ids 0, 1, 70, 120, 150, 180 and 240 each map to their own layout class. 80 breaks out of
        // the switch and, like any id not listed here such as 280, ends up as a plain
        // ActivityLayout.
        switch (id) {
            case 0:
                return newLayoutInstance(context, TreasureChestLayout.class);

            case 1:
                return newLayoutInstance(context, BirthdayLayout.class);

            case 120:
                return newLayoutInstance(context, LotteryLayout.class);

            case 70:
                return newLayoutInstance(context, GroupUpLayout.class);

            case 180:
                return newLayoutInstance(context, MatchBoostLayout.class);

            case 240:
                return newLayoutInstance(context, FanDayLayout.class);

            case 150:
                return newLayoutInstance(context, ShortPlayFloatingLayout.class);

            case 80:
                break;

        }
        return newLayoutInstance(context, ActivityLayout.class);
    }

    /**
     * getConstructor only finds a public constructor taking exactly a Context. A class without
     * one, or a constructor that throws, has its exception printed and yields null instead of a
     * view.
     */
    public static View newLayoutInstance(Context context, Class layoutType) {
        try {
            Constructor constructor = layoutType.getConstructor(
                    Context.class);
            View view = (View) constructor.newInstance(context);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
