/*
 * Checks that AttributionInfo serialises its three fields to JSON under the keys att_pl, att_ver
 * and att_inf.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class AttributionInfoTest {
    @Test
    fun toJsonKeys() {
        val a = AttributionInfo().apply { platform = AttributionInfo.PLATFORM_ANDROID; version = "2.1"; info = "ch" }
        assertEquals("""{"att_pl":1,"att_ver":"2.1","att_inf":"ch"}""", a.toJson().toString())
    }
}
