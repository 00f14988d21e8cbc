/*
 * Follows the device's active media sessions and mirrors the current one into a Listener: track
 * metadata, app icon and a play or pause icon. On Lollipop and later, sessions come from
 * MediaSessionManager through the NotificationListener component and are refreshed on each
 * active-session change. The first controller in the list is the current one, and its package name
 * is shared state. dispatchKeyEvent sends media key presses either through the current controller
 * or, on older versions, as broadcasts to the matching app's media button receiver. Set the
 * listener before calling refresh, since updateIcon uses it without a check.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.NotificationListener;

import java.util.ArrayList;
import java.util.List;

public class MediaSessionController {

    /**
     * Set only on Lollipop and later; stays null on older versions.
     */
    public MediaSessionManager sessionManager;

    /**
     * First controller of the latest non-empty list; keeps its old value when an empty list
     * arrives.
     */
    public MediaController mediaController;

    public Context context;

    /**
     * All broadcast receivers for ACTION_MEDIA_BUTTON, queried once in the constructor; installs
     * made later are not seen.
     */
    public List<ResolveInfo> receivers;

    /**
     * Package of the current session, or "" until setControllers sets it; the pre-Lollipop
     * dispatch sends nothing while it is "".
     */
    public String packageName = "";

    /**
     * May be null; setControllers, updateMetadata and MediaCallback check for that, but updateIcon
     * does not.
     */
    public Listener listener;
    public ComponentName componentName;

    /**
     * Starts empty, so the first setControllers has nothing to unregister.
     */
    public List<MediaController> controllers;

    /** The one callback, on each controller of the current list only. */
    public MediaCallback callback = new MediaCallback();

    public MediaSessionController(Context context) {
        this.context = context;

        controllers = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reading active sessions needs notification-listener access for the component below;
            // without it getActiveSessions throws SecurityException.
            sessionManager = (MediaSessionManager) this.context.getSystemService(Context.MEDIA_SESSION_SERVICE);

            componentName = new ComponentName(this.context, NotificationListener.class);

            // The first list is read right away, so the fields are filled before any change event
            // arrives.
            List<MediaController> controllers = sessionManager.getActiveSessions(componentName);
            setControllers(controllers);

            // After this, every change in active sessions reruns setControllers with the new list.
            sessionManager.addOnActiveSessionsChangedListener(new MediaSessionManager.OnActiveSessionsChangedListener() {
                @Override
                public void onActiveSessionsChanged(List<MediaController> controllers) {
                    setControllers(controllers);
                }
            }, componentName);
        }

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Flags 0 means no extra match filtering.
        receivers = context.getPackageManager().queryBroadcastReceivers(mediaButtonIntent, 0);
    }

    /**
     * The first controller becomes the current one and supplies the metadata and package name. A
     * null or empty list only clears the listener. The one callback first leaves the controllers
     * of the earlier list, so each session reports once.
     */
    public final void setControllers(List<MediaController> controllers) {
        // Runs before the list is replaced, so the callback is removed from the old sessions even
        // when the new list is null or empty.
        for (MediaController old : this.controllers)
            old.unregisterCallback(callback);
        if (controllers != null && controllers.size() > 0) {
            this.controllers = controllers;
            mediaController = controllers.get(0);
            MediaMetadata metadata = mediaController.getMetadata();
            // Set before updateMetadata, so the app icon is looked up for the new session's
            // package.
            packageName = controllers.get(0).getPackageName();

            updateMetadata(metadata);

            // The callback goes on every controller, not just the first, so an event from any
            // active session reaches the listener.
            for (int i = 0; i < controllers.size(); i++)
                controllers.get(i).registerCallback(callback);
        } else {
            if (listener != null)
                listener.onClear();
        }
    }

    /**
     * Re-reads the sessions and then the play icon; on pre-Lollipop it only clears the listener
     * before updating the icon.
     */
    public void refresh() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<MediaController> controllers = sessionManager.getActiveSessions(componentName);
            setControllers(controllers);
        } else {
            if (listener != null)
                listener.onClear();
        }

        updateIcon();
    }

    /**
     * With no listener this does nothing. Null metadata clears the listener; otherwise artist,
     * title, art and the current package's icon are passed on, and any of the first three may be
     * null if the session lacks that key.
     */
    public final void updateMetadata(MediaMetadata metadata) {

        if (listener != null) {

            if (metadata == null) {
                listener.onClear();
                return;
            }

            String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            String track = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);

            Bitmap bmp = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);

            Drawable icon = AppUtils.getAppIcon(context, packageName);
            listener.onMetadata(bmp, track, artist, icon);
        }
    }

    /**
     * Throws a NullPointerException when AudioController has no instance. The icon follows whether
     * any music is playing, not the tracked session.
     */
    public final void updateIcon() {
        if (AudioController.instance == null)
            throw null;

        // isMusicActive reports playback from any app.
        if (AudioController.audioManager.isMusicActive()) {
            listener.setPlayIcon(R.drawable.ic_pause);
        } else {
            listener.setPlayIcon(R.drawable.ic_play);
        }
    }


    /**
     * Sends one press (key down, then key up) of keyCode. The route depends on the API level, and
     * both routes throw NullPointerException when AudioController has no instance.
     */
    public void dispatchKeyEvent(int keyCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AudioController mInstance = AudioController.instance;
            String packageName = this.packageName;
            String className = "";

            // The first receiver whose package equals the current package wins; with no match
            // className stays "" and nothing is sent.
            for (int i = 0; i < receivers.size(); i++)
                if (receivers.get(i).activityInfo.packageName.equals(this.packageName)) {
                    className = receivers.get(i).activityInfo.name;
                    break;
                }

            if (mInstance == null)
                throw null;

            // Send a key down and a key up event straight to the player's media button receiver
            if (!packageName.equals("") && !className.equals("")) {
                ComponentName receiver = new ComponentName(packageName, className);

                // Each event gets its own uptime stamp, with down and event time equal.
                long downTime = SystemClock.uptimeMillis();
                Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                downIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(downTime, downTime, KeyEvent.ACTION_DOWN, keyCode, 0));
                downIntent.setComponent(receiver);
                // Sent as an ordered broadcast with no receiver permission, addressed to the one
                // component found above.
                AudioController.context.sendOrderedBroadcast(downIntent, null);

                long upTime = SystemClock.uptimeMillis();
                Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                upIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(upTime, upTime, KeyEvent.ACTION_UP, keyCode, 0));
                upIntent.setComponent(receiver);
                AudioController.context.sendOrderedBroadcast(upIntent, null);
            }

            // Only play/pause re-reads the icon, 500 ms later; new Handler() binds to the calling
            // thread's Looper, which must exist.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateIcon();
                    }
                }, 500);
            }
        } else {
            AudioController mInstance = AudioController.instance;
            MediaController controller = mediaController;

            if (mInstance == null)
                throw null;

            // With no current controller the press is dropped silently.
            if (controller != null) {
                long downTime = SystemClock.uptimeMillis();
                // Down is dispatched before up, so the session sees a complete press.
                controller.dispatchMediaButtonEvent(new KeyEvent(downTime, downTime, KeyEvent.ACTION_DOWN, keyCode, 0));
                long upTime = SystemClock.uptimeMillis();
                controller.dispatchMediaButtonEvent(new KeyEvent(upTime, upTime, KeyEvent.ACTION_UP, keyCode, 0));
            }
        }
    }


    /**
     * Single shared callback that turns session events into listener updates; its registration is
     * managed only by setControllers.
     */
    public class MediaCallback extends MediaController.Callback {

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            if (state == null)
                return;

            if (listener != null) {
                int playbackState = state.getState();
                // Playing shows the pause icon, paused or stopped shows the play icon, and other
                // states such as buffering leave the icon unchanged.
                if (playbackState == PlaybackState.STATE_PLAYING) {
                    listener.setPlayIcon(R.drawable.ic_pause);
                } else if (playbackState == PlaybackState.STATE_PAUSED || playbackState == PlaybackState.STATE_STOPPED)
                    listener.setPlayIcon(R.drawable.ic_play);
            }
            super.onPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            updateMetadata(metadata);
            super.onMetadataChanged(metadata);
        }

        @Override
        public void onSessionDestroyed() {
            // A destroyed session clears the listener through updateMetadata's null branch.
            updateMetadata(null);
            super.onSessionDestroyed();
        }
    }

    /**
     * Receiver of the UI updates; onClear means no usable session or metadata.
     */
    public interface Listener {
        void setPlayIcon(int res);

        void onMetadata(Bitmap art, String track, String artist, Drawable icon);

        void onClear();
    }

}
