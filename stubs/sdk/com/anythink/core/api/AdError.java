// Stand-in for the TopOn ad SDK's error: every load in this build ends in no fill.
package com.anythink.core.api;

public class AdError {

    public String getFullErrorInfo() {
        return "no fill in this build: ads are not served";
    }
}
