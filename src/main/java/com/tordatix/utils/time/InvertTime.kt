package com.tordatix.utils.time

class InvertTime {
    companion object {
        /**
         * Time left from [currentTime] to [endTime] (0 once passed) as whole hours, then the
         * minutes, seconds and milliseconds within them; [isShowTwo] pads each to two digits.
         */
        fun invertTime(endTime: Long, isShowTwo: Boolean, currentTime: Long): InvertTimeData {
            // A negative difference becomes zero, so a passed end shows all zeros.
            val left = (endTime - currentTime).coerceAtLeast(0)
            // For 3,723,456 ms left this gives 1, 2, 3 and 456 ("01", "02", "03", "456" padded);
            // hours are never capped at 24.
            val parts = listOf(left / 3_600_000, left / 60_000 % 60, left / 1000 % 60, left % 1000)
                .map { if (isShowTwo) "$it".padStart(2, '0') else "$it" }
            return InvertTimeData(parts[0], parts[1], parts[2], parts[3])
        }
    }
}
