/*
 * Pins TimedValue's contract as asserted here: sorting follows timeStamp, while equality and
 * hashing use only the id.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TimedValueTest {
    private fun tv(id: String, t: Long) = TimedValue().apply { this.id = id; timeStamp = t; value = "v$t" }

    @Test
    fun orderAndEquality() {
        assertEquals(listOf("1", "2", "3"), listOf(tv("3", 30), tv("1", 10), tv("2", 20)).sorted().map { it.id })
        // Equal ids with different timestamps compare equal, so a set keeps one of them.
        assertEquals(tv("7", 1), tv("7", 2))
        assertNotEquals(tv("7", 1), tv("8", 1))
        assertNotEquals(tv("7", 1), "7")
        assertEquals(setOf(tv("7", 1)), setOf(tv("7", 2), tv("7", 3)))
        // The id "7" must hash to 7, which differs from the String hash of "7" (55).
        assertEquals(7, tv("7", 1).hashCode())
        assertEquals(1, setOf(tv("a", 1), tv("a", 2)).size)
    }

    @Test
    fun equalTimeStampsCompareEqual() {
        val same = tv("1", 5)
        assertEquals(0, same.compareTo(same))
        val r = java.util.Random(1)
        // Random(1) repeats the same sequence; with only three timestamp values, many ties must
        // still sort consistently.
        val sorted = List(200) { tv("$it", r.nextInt(3).toLong()) }.sorted().map { it.timeStamp }
        assertEquals(sorted.sortedBy { it }, sorted)
    }
}
