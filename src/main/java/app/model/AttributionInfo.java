/*
 * Holds attribution details (a platform code, version and info text) and turns them into a JSON
 * object under short keys.
 */
package app.model;

import org.json.JSONObject;

public final class AttributionInfo {

    public static final int PLATFORM_ANDROID = 1;
    public static final int PLATFORM_IOS = 2;

    public int platform;
    public String version;
    public String info;

    public final JSONObject toJson() {

        try {

            JSONObject json = new JSONObject();

            json.put("att_pl", platform);
            json.put("att_ver", version);
            json.put("att_inf", info);

            return json;

        } catch (Exception ignore) {
        }

        // Reached only if building the object throws, so callers of toJson must handle null.
        return null;

    }
}
