package unnamed;

/*
 * Stand-in for the class the AutoValue processor would generate for InstallationAuthToken (the
 * processor stays off: the abstract class declares setters without property getters), and for the
 * installations library's registration status.
 */

interface RegistrationStatus {
    enum Status {
        NOT_GENERATED, ATTEMPT_MIGRATION, REGISTER_ERROR
    }
}

/**
 * AutoValue also generates property getters, toString, and an equals and hashCode over all three
 * properties. This stub generates none of them, so two tokens with equal values are equal only if
 * they are the same object.
 */
final class AutoValue_InstallationAuthToken extends InstallationAuthToken {
    final RegistrationStatus.Status registrationStatus;
    final long tokenCreationEpochInSecs;
    final long expiresInSecs;

    private AutoValue_InstallationAuthToken(RegistrationStatus.Status registrationStatus, long tokenCreationEpochInSecs, long expiresInSecs) {
        this.registrationStatus = registrationStatus;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
    }

    @Override
    public InstallationAuthToken.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends InstallationAuthToken.Builder {
        private RegistrationStatus.Status registrationStatus;
        private Long tokenCreationEpochInSecs;
        private Long expiresInSecs;

        Builder() {
        }

        private Builder(AutoValue_InstallationAuthToken source) {
            this.registrationStatus = source.registrationStatus;
            this.tokenCreationEpochInSecs = source.tokenCreationEpochInSecs;
            this.expiresInSecs = source.expiresInSecs;
        }

        @Override
        public InstallationAuthToken.Builder setRegistrationStatus(RegistrationStatus.Status registrationStatus) {
            if (registrationStatus == null) {
                throw new NullPointerException("Null registrationStatus");
            }
            this.registrationStatus = registrationStatus;
            return this;
        }

        @Override
        public InstallationAuthToken.Builder setTokenCreationEpochInSecs(long tokenCreationEpochInSecs) {
            this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
            return this;
        }

        @Override
        public InstallationAuthToken.Builder setExpiresInSecs(long expiresInSecs) {
            this.expiresInSecs = expiresInSecs;
            return this;
        }

        @Override
        public InstallationAuthToken build() {
            String missing = "";
            if (registrationStatus == null) {
                missing += " registrationStatus";
            }
            if (tokenCreationEpochInSecs == null) {
                missing += " tokenCreationEpochInSecs";
            }
            if (expiresInSecs == null) {
                missing += " expiresInSecs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_InstallationAuthToken(registrationStatus, tokenCreationEpochInSecs, expiresInSecs);
        }
    }
}
