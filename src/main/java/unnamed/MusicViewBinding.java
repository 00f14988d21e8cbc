/*
 * Holds the views of the view_music layout as final fields, so music-panel code reaches the
 * previous, play and next buttons, the app image and the title and artist texts without looking
 * them up. Callers get an instance through inflate. ViewDataBinding.inflateInternal inflates the
 * layout, builds the concrete binding and hands the found views to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

/**
 * Base binding for view_music. Every view field is assigned once, in the constructor.
 */
public abstract class MusicViewBinding extends ViewDataBinding {
    public final BaseSettingImageView btnNext;
    public final BaseSettingImageView btnPlay;
    public final BaseSettingImageView btnPrevious;
    public final BaseSettingImageView imgApp;
    public final TextView tvArtist;
    public final TextView tvTitle;

    /** Inflates view_music into the parent with the default binding component. */
    public static MusicViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is passed straight through. With false, the root comes back unattached
        // and the caller must add it itself. BindingDefaults.defaultComponent is used as the
        // binding component.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_music, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * The concrete binding passes the views in this parameter order; the first three arguments go
     * to ViewDataBinding unchanged.
     */
    public MusicViewBinding(Object bindingComponent, View root, int localFieldCount, BaseSettingImageView btnNext, BaseSettingImageView btnPlay, BaseSettingImageView btnPrevious, BaseSettingImageView imgApp, TextView tvArtist, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPrevious = btnPrevious;
        this.imgApp = imgApp;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }
}
