package unnamed;

/**
 * Marker type: the holder casts the object back to the view that implements it.
 */
public interface VolumeChangeListener {
}
