package com.dallevex.live.sdk.result

/**
 * Information required to launch the picker via [PickVisualMedia].
 */
public class PickVisualMediaRequest {
    /**
     * Defaults to ImageAndVideo, so a request built without setMediaType picks either kind.
     */
    internal var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

    /** Builder class for [PickVisualMediaRequest] objects. */
    public class Builder {
        private var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

        /**
         * Set the type of media to pick from the [PickVisualMedia].
         *
         * This is used to filter out either video or images from the available
         * visual media for the picker.
         *
         * @see PickVisualMediaRequest.mediaType.
         *
         * @param mediaType type from [PickVisualMedia.VisualMediaType].
         */
        public fun setMediaType(mediaType: PickVisualMedia.VisualMediaType): Builder {
            this.mediaType = mediaType
            // Returns this so calls can be chained.
            return this
        }

        /** Get the [PickVisualMediaRequest] built by the builder. */
        public fun build(): PickVisualMediaRequest {
            // Each build makes a new request, and later setMediaType calls on the builder don't
            // change it.
            val request = PickVisualMediaRequest()
            request.mediaType = mediaType
            return request
        }

    }
}
