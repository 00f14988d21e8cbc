/*
 * Writes the stored version string into a Bundle under the key omid_v. A null version leaves the
 * bundle unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class OmidVersionBundler implements BundleWriter {
    public final String omidVersion;

    public OmidVersionBundler(String omidVersion) {
        this.omidVersion = omidVersion;
    }

    @Override // unnamed.BundleWriter
    public final void populate(Object obj) {
        Bundle bundle = (Bundle) obj;
        String version = this.omidVersion;
        if (version != null) {
            bundle.putString("omid_v", version);
        }
    }
}
