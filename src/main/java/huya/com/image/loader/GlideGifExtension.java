/*
 * Glide extension adding an asGif2 option to the generated request API, so loads decode into
 * FrameEngineSequenceDrawable through one shared options object.
 */
package huya.com.image.loader;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideType;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

@GlideExtension
public class GlideGifExtension {

    /**
     * Private constructor, since Glide extensions expose only static methods.
     */
    private GlideGifExtension(){}

    private static final RequestOptions GIF_REQUEST_OPTIONS =
            RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class);

    @GlideType(FrameEngineSequenceDrawable.class)
    public static void asGif2(RequestBuilder<FrameEngineSequenceDrawable> requestBuilder) {
        requestBuilder.apply(GIF_REQUEST_OPTIONS);
    }


}
