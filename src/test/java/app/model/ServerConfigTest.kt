/*
 * Checks that ServerConfig.endpoint follows the process-wide SdkSettings flag at each read:
 * testUrl when set, defaultUrl otherwise.
 */
package app.model

import core.SdkSettings
import org.junit.Assert.assertEquals
import org.junit.Test

class ServerConfigTest {
    @Test
    fun endpointFollowsTestMode() {
        val c = ServerConfig().apply { defaultUrl = "https://api/"; testUrl = "https://test/" }
        SdkSettings.getInstance().isTestMode = true
        assertEquals("https://test/", c.endpoint)
        SdkSettings.getInstance().isTestMode = false
        assertEquals("https://api/", c.endpoint)
    }
}
