package unnamed;

import com.dravelor.controlcenter.R;

/**
 * Attribute set of VerticalSeekBar: 0 background colour, 1 enabled, 2 max, 3 min, 4 progress,
 * 5 progress colour, 6 corner radius, 7 jump on touch.
 */
public class StyleableAttrs {
    public static final int[] VerticalSeekBar = R.styleable.VerticalSeekBar;
}
