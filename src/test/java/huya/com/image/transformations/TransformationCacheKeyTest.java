package huya.com.image.transformations;

import static org.junit.Assert.assertFalse;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

/**
 * Glide reuses a transformed bitmap from its caches when the transformations compare equal and
 * give the same disk cache key, so other settings must give other keys.
 */
public class TransformationCacheKeyTest {

    @Test
    public void roundedCornersWithOtherRadiusOrCornersAreNotReused() throws Exception {
        GlideRoundedCornersTransform all8 = new GlideRoundedCornersTransform(8, GlideRoundedCornersTransform.CornerType.ALL);
        GlideRoundedCornersTransform all16 = new GlideRoundedCornersTransform(16, GlideRoundedCornersTransform.CornerType.ALL);
        GlideRoundedCornersTransform top8 = new GlideRoundedCornersTransform(8, GlideRoundedCornersTransform.CornerType.TOP);

        assertFalse(all8.equals(all16));
        assertFalse(all8.equals(top8));
        assertFalse(Arrays.equals(diskKey(all8), diskKey(all16)));
        assertFalse(Arrays.equals(diskKey(all8), diskKey(top8)));
    }

    @Test
    public void blurWithOtherRadiusAndSamplingGetsItsOwnDiskKey() throws Exception {
        // Radius 1 with sampling 11 and radius 11 with sampling 1 both read "111" when run together.
        assertFalse(Arrays.equals(diskKey(new BlurTransformation(1, 11)), diskKey(new BlurTransformation(11, 1))));
    }

    private static byte[] diskKey(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
