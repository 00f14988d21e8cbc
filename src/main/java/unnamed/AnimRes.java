package unnamed;

import com.dravelor.controlcenter.R;

/** Animation resources read by the rating bar. */
public class AnimRes {
    public static final int rotation = R.anim.rotation;
}
