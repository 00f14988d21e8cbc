package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.volume.VolumeSeekBar;

/**
 * Base binding for view_volume_expand. Every view field is assigned once, in the constructor.
 */
public abstract class VolumeExpandBinding extends ViewDataBinding {
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final View volumeBtn1;
    public final VolumeSeekBar volumeBtn2;
    public final VolumeSeekBar volumeBtn3;
    public final VolumeSeekBar volumeBtn4;
    public final VolumeSeekBar volumeBtn5;
    public final TextView volumeTextView1;
    public final TextView volumeTextView2;
    public final TextView volumeTextView3;
    public final TextView volumeTextView4;

    /**
     * Uses the default binding component. The boolean is passed through as the attach-to-parent
     * flag.
     */
    public static VolumeExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (VolumeExpandBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_volume_expand, viewGroup, z, BindingDefaults.defaultComponent);
    }

    /**
     * Arguments are positional. The four seek bars and the four text views share types, so
     * swapping two still compiles but binds the wrong view. volumeBtn1 is a plain View, not a seek
     * bar.
     */
    public VolumeExpandBinding(Object obj, View view, int i, Guideline guideline, Guideline guideline2, View view2, VolumeSeekBar volumeSeekBar, VolumeSeekBar volumeSeekBar2, VolumeSeekBar volumeSeekBar3, VolumeSeekBar volumeSeekBar4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.guideline1 = guideline;
        this.guideline2 = guideline2;
        this.volumeBtn1 = view2;
        this.volumeBtn2 = volumeSeekBar;
        this.volumeBtn3 = volumeSeekBar2;
        this.volumeBtn4 = volumeSeekBar3;
        this.volumeBtn5 = volumeSeekBar4;
        this.volumeTextView1 = textView;
        this.volumeTextView2 = textView2;
        this.volumeTextView3 = textView3;
        this.volumeTextView4 = textView4;
    }
}
