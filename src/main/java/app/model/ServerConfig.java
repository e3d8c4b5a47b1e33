/*
 * Holds server connection settings and picks an endpoint URL based on the global test-mode flag.
 */
package app.model;

import core.SdkSettings;
import org.json.JSONArray;

public final class ServerConfig {

    public JSONArray hosts;
    public String defaultUrl;
    public String testUrl;
    public String region;

    public int timeout;
    public int retryCount;

    public final String getEndpoint() {
        // Test mode returns testUrl and otherwise defaultUrl, so an unset field yields null.
        return SdkSettings.getInstance().isTestMode() ? testUrl : defaultUrl;
    }

}
