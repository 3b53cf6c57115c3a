/*
 * Sets vertical gaps for message-session rows from the MsgSession stored as each row view's tag.
 * Rows with any other tag get no offsets from this decoration. Gap sizes come from the dp20 and
 * dp1 dimension resources, read on every call. onDraw adds nothing to the base drawing.
 */
package com.dallevex.nimo.usersystem.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import com.duowan.NimoStreamer.MsgSession;

public class MessageCenterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Rows are matched by adapter position, so only the row bound to the first item gets the
        // leading gap.
        int position = parent.getChildAdapterPosition(view);

        Object tag = view.getTag();

        if (tag instanceof MsgSession) {
            MsgSession msgSession = (MsgSession) tag;

            // sessions with id -999 only get a top gap
            if (position == 0 && msgSession.getLId() != -999) {

                // The first regular session gets a top gap plus a one-dp bottom gap.
                outRect.set(0, (int) NiMoApplication.getContext().
                                getResources().getDimension(R.dimen.dp20), 0,
                        (int) NiMoApplication.getContext().
                                getResources().getDimension(R.dimen.dp1));

            } else if (msgSession.getLId() == -999) {

                // Also reached at position 0, because the first branch excludes these sessions.
                outRect.set(0, (int) NiMoApplication.getContext().
                        getResources().getDimension(R.dimen.dp20), 0, 0);

            } else {

                // Every other session gets only the one-dp bottom gap.
                outRect.set(0, 0, 0, (int) NiMoApplication.getContext().
                        getResources().getDimension(R.dimen.dp1));
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

}
