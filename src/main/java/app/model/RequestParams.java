/*
 * Carries extra request data as a JSON object, alongside several deprecated string fields.
 */
package app.model;

import org.json.JSONObject;

public final class RequestParams {

    public JSONObject extras;

    @Deprecated
    public String url;
    @Deprecated
    public String name;
    @Deprecated
    public String label;
    @Deprecated
    public String type;
    @Deprecated
    public String token;

}
