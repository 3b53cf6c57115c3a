package com.dallevex.mint.client.base.video.cover;

/**
 * The factory to create video cover according to CoverData type.
 * CoverData only store video cover's raw data.
 * VideoCover use the CoverData data to render video cover texture.
 */
public class VideoCoverFactory {


    /**
     * Create IVideoCover according to CoverData type, or null for an unknown type.
     */
    public static IVideoCover createCover(CoverData coverData) {
        // Matching goes by runtime type. The cover returned is empty until updateData is called
        // with the same data. BitmapSurfaceCover is never produced here.
        if (coverData instanceof ViewCoverData) {
            return new ViewCover();
        }

        if (coverData instanceof BitmapCoverData) {
            return new BitmapCover();
        }

        if (coverData instanceof TextureCoverData) {
            return new TextureCover();
        }

        if (coverData instanceof CanvasDrawerCoverData) {
            return new CanvasDrawerCover();
        }
        return null;
    }
}
