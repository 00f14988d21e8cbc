/*
 * ConfigUris builds the phenotype content Uri for a package, while MeasurementFlag, ConfigFlag and
 * ConfigKey keep only their default value, which FlagReader returns without consulting any Uri,
 * source or flag name.
 */
package unnamed;

import android.net.Uri;

/*
 * Stand-in for the Play services flag classes read by the bundled measurement and ad pieces
 * (phenotype flags, the ads SDK's config keys, default feature-flag values). No config is served
 * to the stand-in, so every flag reads its default.
 */

final class ConfigUris {
    static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}

final class FlagSource {
    FlagSource(Uri uri) {
    }
}

final class ConfigFlagFactory {
    ConfigFlagFactory(Uri uri) {
    }
}

abstract class MeasurementFlag<T> {
    abstract T get();

    static MeasurementFlag<Boolean> createBoolean(FlagSource source, String name, final boolean defaultValue) {
        return new MeasurementFlag<Boolean>() {
            @Override
            Boolean get() {
                return defaultValue;
            }
        };
    }
}

abstract class ConfigFlag<T> {
    abstract T get();

    static ConfigFlag<Boolean> ofBoolean(ConfigFlagFactory factory, String name, final boolean defaultValue) {
        return new ConfigFlag<Boolean>() {
            @Override
            Boolean get() {
                return defaultValue;
            }
        };
    }
}

final class ConfigKey<T> {
    final T defaultValue;

    private ConfigKey(String name, T defaultValue) {
        this.defaultValue = defaultValue;
    }

    static <T> ConfigKey<T> create(String name, T defaultValue) {
        return new ConfigKey<>(name, defaultValue);
    }
}

final class FlagReader {
    <T> T get(ConfigKey<T> key) {
        return key.defaultValue;
    }

    <T> T read(ConfigFlag<T> flag) {
        return flag.get();
    }
}

interface FreeRideFixFlags {
    boolean isFreeRideFixEnabled();

    boolean isSupported();
}

interface ScreenFlags {
    boolean isEnabled();

    boolean isManualScreenViewLoggingEnabled();

    boolean isAutomaticReportingDisabled();
}

interface ValueSupplier<T> {
    T get();
}

final class ConstantSupplier<T> implements ValueSupplier<T> {
    private final T value;

    ConstantSupplier(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}

interface FeatureFlagValues {
    boolean isEnabled();
}

/** Nothing is switched on by default. */
final class DefaultFeatureFlagValues implements FeatureFlagValues {
    @Override
    public boolean isEnabled() {
        return false;
    }
}

/** Nothing is switched on by default. */
final class DefaultFeatureFlags implements FeatureFlags {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
