/*
 * Abstract binding for the expanded music card: playback buttons, album and app images, a volume
 * seek bar, and artist and title texts. Callers read them through public final fields after
 * inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.RoundedImageView;

/**
 * Base binding for view_music_expand. Every view field is assigned once, in the constructor.
 */
public abstract class MusicExpandBinding extends ViewDataBinding {
    public final ImageView btnNext;
    public final ImageView btnPlay;
    public final ImageView btnPrevious;
    public final View hideExpand;
    public final RoundedImageView imgAlbum;
    public final ImageView imgApp;
    public final SeekBar seekBarVolume;
    public final TextView tvArtist;
    public final TextView tvTitle;

    /** Inflates view_music_expand into the parent with the default binding component. */
    public static MusicExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal is generic, so the result is the subclass built for view_music_expand.
        // With attachToParent true, the root is also added to viewGroup at once.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_music_expand, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * hideExpand is typed as a plain View, so the layout may use any view kind there. Same-typed
     * arguments, such as the three playback ImageViews or tvArtist and tvTitle, compile in any
     * order, so the order must match the subclass call.
     */
    public MusicExpandBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnNext, ImageView btnPlay, ImageView btnPrevious, View hideExpand, RoundedImageView imgAlbum, ImageView imgApp, SeekBar seekBarVolume, TextView tvArtist, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPrevious = btnPrevious;
        this.hideExpand = hideExpand;
        this.imgAlbum = imgAlbum;
        this.imgApp = imgApp;
        this.seekBarVolume = seekBarVolume;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }
}
