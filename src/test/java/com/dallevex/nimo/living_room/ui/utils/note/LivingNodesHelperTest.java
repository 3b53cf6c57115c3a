package com.dallevex.nimo.living_room.ui.utils.note;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room shows and hides its components by type: the helper touches only the live nodes of the
 * type asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingNodesHelperTest {

    @Test
    public void visibilityFollowsTheNodeType() {
        Node base = new Node(LivingNoteType.Base, false);
        Node attach = new Node(LivingNoteType.Attach, false);
        Node destroyedBase = new Node(LivingNoteType.Base, true);
        LivingNodesHelper helper = new LivingNodesHelper(new String[0]);
        helper.addNode(base);
        helper.addNode(attach);
        helper.addNode(destroyedBase);

        helper.setVisibleForType(LivingNoteType.Base, false, false);
        assertFalse(base.visible);
        assertTrue(attach.visible);
        assertTrue(destroyedBase.visible);
        assertFalse(helper.hasVisibleNodeOfType(LivingNoteType.Base));
        assertTrue(helper.hasVisibleNode());

        helper.setVisibleExceptType(LivingNoteType.Base, false, false);
        assertFalse(attach.visible);
        assertFalse(helper.hasVisibleNode());
    }

    private static final class Node implements ILivingNode {
        private final LivingNoteType type;
        private final boolean destroyed;
        boolean visible = true;

        Node(LivingNoteType type, boolean destroyed) {
            this.type = type;
            this.destroyed = destroyed;
        }

        @Override public boolean isDestroyed() { return destroyed; }
        @Override public boolean isNodeVisible() { return visible; }
        @Override public void setVisibleFlag(boolean visible) { this.visible = visible; }
        @Override public void setVisible(boolean visible, boolean aim) { this.visible = visible; }
        @Override public LivingNoteType getType() { return type; }
        @Override public String getNodeTag() { return type.name(); }
        @Override public Animator createNodeAnimator(View wrapperView, boolean visible) { return null; }
    }
}
