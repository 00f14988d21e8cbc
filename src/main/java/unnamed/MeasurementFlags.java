/*
 * Screen-reporting flags read from package-scoped configuration. Two boolean flags, both
 * defaulting to true, are created once in the static block, and the getters read their current
 * values on each call.
 */
package unnamed;

public final class MeasurementFlags implements ScreenFlags {
    public static final ConfigFlag<Boolean> disablingAutomaticReporting;
    public static final ConfigFlag<Boolean> manualScreenViewLogging;

    static {
        // Both flags share this factory, so they resolve against the same configuration package.
        ConfigFlagFactory factory = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"));

        // The third argument is the default used when configuration has no value.
        manualScreenViewLogging = ConfigFlag.ofBoolean(factory, "measurement.sdk.screen.manual_screen_view_logging", true);
        disablingAutomaticReporting = ConfigFlag.ofBoolean(factory, "measurement.sdk.screen.disabling_automatic_reporting", true);
    }

    @Override
    public final boolean isEnabled() {
        // Fixed at true whatever the configuration says.
        return true;
    }

    @Override
    public final boolean isManualScreenViewLoggingEnabled() {
        return manualScreenViewLogging.get().booleanValue();
    }

    @Override
    public final boolean isAutomaticReportingDisabled() {
        return disablingAutomaticReporting.get().booleanValue();
    }
}
