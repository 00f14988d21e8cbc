/*
 * Always reports the fix as supported. Whether it is enabled is read on each call from one boolean
 * measurement flag, built once in the static initializer and shared by all instances.
 */
package unnamed;

public final class FreeRideFixFlag implements FreeRideFixFlags {
    public static final MeasurementFlag<Boolean> enabledFlag;

    @Override // unnamed.FreeRideFixFlags
    public final boolean isFreeRideFixEnabled() {
        return enabledFlag.get().booleanValue();
    }

    @Override // unnamed.FreeRideFixFlags
    public final boolean isSupported() {
        return true;
    }

    static {
        enabledFlag = MeasurementFlag.createBoolean(new FlagSource(ConfigUris.forPackage("com.google.android.gms.measurement")), "measurement.client.freeride_engagement_fix", true);
    }
}
