package core;

/**
 * Process-wide SDK settings; test mode makes app.model.ServerConfig pick its test endpoint.
 */
public final class SdkSettings {

    private static final SdkSettings INSTANCE = new SdkSettings();

    /**
     * volatile, so a change made on one thread is seen by readers on the others.
     */
    private volatile boolean testMode;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

}
