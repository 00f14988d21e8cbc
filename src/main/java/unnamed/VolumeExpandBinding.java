/*
 * Base binding for the expanded volume layout, holding typed references to its guidelines, seek
 * bars, text views and one plain view. inflate creates the concrete binding through the data
 * binding library. The constructor only stores the views and passes the root and local field count
 * to the base class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.volume.VolumeSeekBar;

public abstract class VolumeExpandBinding extends ViewDataBinding {
    public final Guideline guideline1;
    public final Guideline guideline2;
    /**
     * Unlike volumeBtn2 to volumeBtn5, this field is a plain View rather than a VolumeSeekBar.
     */
    public final View volumeBtn1;
    public final VolumeSeekBar volumeBtn2;
    public final VolumeSeekBar volumeBtn3;
    public final VolumeSeekBar volumeBtn4;
    public final VolumeSeekBar volumeBtn5;
    public final TextView volumeTextView1;
    public final TextView volumeTextView2;
    public final TextView volumeTextView3;
    public final TextView volumeTextView4;

    public static VolumeExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates the view_volume_expand layout with the default binding component.
        // attachToParent decides whether the root is added to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_volume_expand, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public VolumeExpandBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline1, Guideline guideline2, View volumeBtn1, VolumeSeekBar volumeBtn2, VolumeSeekBar volumeBtn3, VolumeSeekBar volumeBtn4, VolumeSeekBar volumeBtn5, TextView volumeTextView1, TextView volumeTextView2, TextView volumeTextView3, TextView volumeTextView4) {
        super(bindingComponent, root, localFieldCount);
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.volumeBtn1 = volumeBtn1;
        this.volumeBtn2 = volumeBtn2;
        this.volumeBtn3 = volumeBtn3;
        this.volumeBtn4 = volumeBtn4;
        this.volumeBtn5 = volumeBtn5;
        this.volumeTextView1 = volumeTextView1;
        this.volumeTextView2 = volumeTextView2;
        this.volumeTextView3 = volumeTextView3;
        this.volumeTextView4 = volumeTextView4;
    }
}
