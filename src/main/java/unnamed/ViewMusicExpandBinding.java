/*
 * Maps view_music_expand into the base class fields from ten slots. Slots 0 and 1 are absent from
 * VIEWS_WITH_IDS, and slots 2 to 9 are looked up through it. The landscape subclass reuses this
 * mapping unchanged. Construction ends by scheduling one rebind, which only zeroes dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.RoundedImageView;

/**
 * Binding for view_music_expand. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewMusicExpandBinding extends MusicExpandBinding {
    /**
     * The id-to-slot table for slots 2 to 9; the static initializer fills it before any instance
     * can be built.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ViewMusicExpandBinding(BindingComponent component, View[] viewArr) {
        // Ten slots, indexes 0 to 9, the highest being the seekBarVolume slot.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 10, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewMusicExpandBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // The three control buttons come from slots 8, 7 and 6 (btnNext, btnPlay, btnPrevious),
        // the reverse of their id order. Slot 9 is the SeekBar and slot 2 the RoundedImageView. A
        // type mismatch throws ClassCastException.
        super(component, viewArr[0], 0, (ImageView) bindings[8], (ImageView) bindings[7],
                (ImageView) bindings[6], (View) bindings[0], (RoundedImageView) bindings[2],
                (ImageView) bindings[3], (SeekBar) bindings[9], (TextView) bindings[5],
                (TextView) bindings[4]);
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // The lock makes this long write atomic and visible to hasPendingBindings on other
            // threads.
            this.dirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imgAlbum, 2);
        VIEWS_WITH_IDS.put(R.id.imgApp, 3);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 4);
        VIEWS_WITH_IDS.put(R.id.tvArtist, 5);
        VIEWS_WITH_IDS.put(R.id.btnPrevious, 6);
        VIEWS_WITH_IDS.put(R.id.btnPlay, 7);
        VIEWS_WITH_IDS.put(R.id.btnNext, 8);
        VIEWS_WITH_IDS.put(R.id.seekBarVolume, 9);
    }
}
