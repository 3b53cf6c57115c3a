package com.dallevex.nimo.host;

// WindowCheck: lists the texts of a window that its view tree holds but the window does not show.
// Copy it into the test package that needs it (set the package line), and call
// WindowCheck.lost(activity.getWindow().getDecorView()) after the screen has had its data and a layout pass.
// A text counts as lost when it is visible in the tree and has no size, lies outside the window, lies
// outside a parent that clips it, or lies under a view drawn after it that paints a solid colour over it
// (a later sibling of the text or of one of its parents, shown, opaque, with an opaque ColorDrawable
// background). Pages of a pager not selected and rows scrolled past a list's end show up here too: read
// the list, don't assert it empty blindly.

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class WindowCheck {
    private WindowCheck() {
    }

    public static List<String> lost(View root) {
        List<String> out = new ArrayList<>();
        lost(root, root, out);
        return out;
    }

    private static void lost(View root, View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            String why = why(root, v);
            if (why != null) {
                out.add("'" + ((TextView) v).getText().toString().trim() + "' " + why);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                lost(root, g.getChildAt(i), out);
            }
        }
    }

    private static String why(View root, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getWidth() <= 1 || v.getHeight() <= 1) {
            return "size " + v.getWidth() + "x" + v.getHeight();
        }
        if (!overlaps(at, v, new int[2], root)) {
            return "at " + at[0] + "," + at[1] + " outside the window " + root.getWidth() + "x" + root.getHeight();
        }
        for (View x = v; x.getParent() instanceof ViewGroup; x = (View) x.getParent()) {
            ViewGroup p = (ViewGroup) x.getParent();
            int[] pa = new int[2];
            p.getLocationInWindow(pa);
            if (!overlaps(at, v, pa, p)) {
                return "at " + at[0] + "," + at[1] + " outside its parent " + p.getClass().getSimpleName() + " " + p.getWidth() + "x" + p.getHeight();
            }
            for (int i = p.indexOfChild(x) + 1; i < p.getChildCount(); i++) {
                View over = p.getChildAt(i);
                int[] oa = new int[2];
                over.getLocationInWindow(oa);
                if (over.isShown() && over.getAlpha() >= 1f && over.getBackground() instanceof ColorDrawable
                        && ((ColorDrawable) over.getBackground()).getAlpha() == 255
                        && oa[0] <= at[0] && oa[1] <= at[1] && oa[0] + over.getWidth() >= at[0] + v.getWidth()
                        && oa[1] + over.getHeight() >= at[1] + v.getHeight()) {
                    return "at " + at[0] + "," + at[1] + " under " + over.getClass().getSimpleName() + " " + over.getWidth() + "x" + over.getHeight();
                }
            }
        }
        return null;
    }

    private static boolean overlaps(int[] at, View v, int[] pa, View p) {
        return at[0] < pa[0] + p.getWidth() && at[0] + v.getWidth() > pa[0]
                && at[1] < pa[1] + p.getHeight() && at[1] + v.getHeight() > pa[1];
    }
}
