package huya.com.image.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Registers GlideGifDecode, so that requests made as FrameEngineSequenceDrawable (GlideLoader's
 * asDrawable and ImageView loads) find a decoder for streamed and buffered data. Glide finds it
 * through the manifest's meta-data entry of value "GlideModule".
 */
public class GlideGifModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(InputStream.class, FrameEngineSequenceDrawable.class, new GlideGifDecode<InputStream>(glide.getBitmapPool()));
        registry.append(ByteBuffer.class, FrameEngineSequenceDrawable.class, new GlideGifDecode<ByteBuffer>(glide.getBitmapPool()));
    }
}
