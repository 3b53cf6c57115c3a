/*
 * Static helper that starts an AudioFocusRequest.Builder for the given focus-gain value.
 */
package media.audio;

import android.media.AudioFocusRequest;

public abstract class AudioFocusRequestFactory {

    public static AudioFocusRequest.Builder create(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
