/*
 * Keeps barrage animations ordered by row index: an added one is inserted after the last barrage
 * animation whose index is not greater, so equal indices keep their insertion order. Other
 * animations are appended at the tail by LinkedList.add.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class SortAnimationList extends LinkedList<GLAnimation> implements List<GLAnimation> {

    @Override
    public boolean add(GLAnimation object) {
        if (object instanceof AbsBarrageRect.BarrageAnimation) {
            final AbsBarrageRect.BarrageAnimation animation = (AbsBarrageRect.BarrageAnimation) object;
            // Scans backwards from the tail; entries that are not barrage animations are passed
            // over.
            final ListIterator<GLAnimation> iterator = this.listIterator(size());

            while (iterator.hasPrevious()) {
                GLAnimation a = iterator.previous();
                if (a instanceof AbsBarrageRect.BarrageAnimation) {
                    if (((AbsBarrageRect.BarrageAnimation) a).index <= animation.index) {
                        // previous() moved the cursor before a, so next() steps back over it and
                        // the insert lands right after a.
                        iterator.next();
                        iterator.add(object);
                        return true;
                    }
                }
            }

            // No entry with a smaller or equal index was found and the cursor is at the head, so
            // the animation becomes first.
            iterator.add(animation);
        } else {
            return super.add(object);
        }

        return true;
    }
}
