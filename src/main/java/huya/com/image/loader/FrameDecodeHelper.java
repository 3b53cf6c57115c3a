/*
 * Supplies one shared decode-type option so that any request builder given to it decodes its
 * result as FrameEngineSequenceDrawable.
 */
package huya.com.image.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

public class FrameDecodeHelper {

    /**
     * Built once and reused for every call; apply merges these options into the given builder.
     */
    private static final RequestOptions decodeOptions = RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class);

    @NonNull
    public static RequestBuilder<FrameEngineSequenceDrawable> applyDecodeType(@NonNull RequestBuilder<FrameEngineSequenceDrawable> builder) {
        return builder.apply(decodeOptions);
    }



}
