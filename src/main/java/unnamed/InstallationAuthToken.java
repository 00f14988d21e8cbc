package unnamed;

import com.google.auto.value.AutoValue;

/** Installation entry holding the registration status and the token timing values. */
@AutoValue
public abstract class InstallationAuthToken {

  // Checks the default values of the required properties; both are set, so this never throws.
  static {
    Long defaultValue = 0L;
    String missing;
    if (defaultValue == null) {
      missing = " expiresInSecs";
    } else {
      missing = "";
    }
    if (defaultValue == null) {
      missing = missing + " tokenCreationEpochInSecs";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    defaultValue.longValue();
    defaultValue.longValue();
  }

  /** @return whether the installation still has to be registered. */
  public boolean needsRegistration() {
    // Reads the field of the generated AutoValue class directly, so this throws ClassCastException
    // for any other subclass.
    RegistrationStatus.Status status = ((AutoValue_InstallationAuthToken) this).registrationStatus;
    // Both NOT_GENERATED and ATTEMPT_MIGRATION count as unregistered, so a fresh builder() entry
    // reports true here.
    return status == RegistrationStatus.Status.NOT_GENERATED
        || status == RegistrationStatus.Status.ATTEMPT_MIGRATION;
  }

  /** @return True if the registration status is a registration error. */
  public boolean isRegisterError() {
    return ((AutoValue_InstallationAuthToken) this).registrationStatus
        == RegistrationStatus.Status.REGISTER_ERROR;
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setRegistrationStatus(RegistrationStatus.Status status);

    public abstract Builder setTokenCreationEpochInSecs(long creationTime);

    public abstract Builder setExpiresInSecs(long expiresInSecs);

    public abstract InstallationAuthToken build();
  }

  /**
   * Presets every property, so build() succeeds with no further setters: times 0 and status
   * ATTEMPT_MIGRATION.
   */
  public static Builder builder() {
    return new AutoValue_InstallationAuthToken.Builder()
        .setTokenCreationEpochInSecs(0)
        .setRegistrationStatus(RegistrationStatus.Status.ATTEMPT_MIGRATION)
        .setExpiresInSecs(0);
  }

  /**
   * Copies the current values so one field can change without resetting the rest.
   */
  public abstract Builder toBuilder();
}
