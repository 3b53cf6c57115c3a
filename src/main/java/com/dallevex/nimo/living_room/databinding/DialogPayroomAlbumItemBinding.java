/*
 * ViewBinding whose root is a NiMoShapeView; getRoot returns the private rootLayout field with
 * that type, not View.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;

public final class DialogPayroomAlbumItemBinding implements ViewBinding {
    private NiMoShapeView rootLayout;

    @Override
    public NiMoShapeView getRoot() {
        return rootLayout;
    }
}
