/*
 * Static holder that gives panel code shared access to the audio service and a context without
 * passing them around.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio service for the panel's volume bars and media keys. ControlCenterService sets
 * all three fields in onCreate; they stay null until then.
 */
public class AudioController {
    public static Context context;
    public static AudioController instance;
    public static AudioManager audioManager;
}
