/*
 * Spaces message-center rows according to the MsgSession held in each view's default tag, and
 * draws nothing itself. Views without such a tag get no offset from this decoration.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.duowan.NimoStreamer.MsgSession;

public class MessageCenterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position comes from the adapter, so for a removed view it can be NO_POSITION (-1),
        // which falls through to the later branches.
        int position = parent.getChildAdapterPosition(view);
        Object object = view.getTag();
        if (object instanceof MsgSession) {
            MsgSession msgSession = (MsgSession) object;
            // A session with id -999 takes the 11dp top gap even at position 0; any other first
            // row gets 12dp above and 1dp below.
            if (position == 0 && msgSession.getLId() != -999) {
                outRect.set(0, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp12), 0, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp1));
            } else if (msgSession.getLId() == -999) {
                outRect.set(0, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp11), 0, 0);
            }  else { //普通间距1dp
                outRect.set(0, 0, 0, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp1));
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
