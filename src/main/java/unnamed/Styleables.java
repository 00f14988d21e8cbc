package unnamed;

import com.dravelor.controlcenter.R;

/**
 * Attribute set of RoundedImageView: index 0 is the corner radius.
 */
public class Styleables {
    public static final int[] RoundedImageView = R.styleable.RoundedImageView;
}
