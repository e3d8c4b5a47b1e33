/*
 * Pairs a value and id with a timestamp: ordering uses only the timestamp, while equality and
 * hashing use the id, so compareTo can return 0 for unequal objects.
 */
package app.model;

public class TimedValue implements Comparable {

    public long timeStamp;
    public String value;
    public String id;

    @Override
    public int compareTo(Object o) {
        // A non-TimedValue argument raises ClassCastException.
        return compareTimeStamp((TimedValue) o);
    }

    public final int compareTimeStamp(TimedValue timedValue) {
        // Long.compare avoids the int overflow that subtracting the timestamps could cause.
        return Long.compare(timeStamp, timedValue.timeStamp);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimedValue) {
            if (this == o) {
                return true;
            } else if (id != null && id.equals(((TimedValue) o).id)) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        try {
            // Numeric ids hash to their own value, other ids to their string hash; a missing id
            // falls back to identity hash.
            return Integer.parseInt(id);
        } catch (Throwable e) {
            // Reached for null and non-numeric ids, printing a trace on every call.
            e.printStackTrace();
        }
        return id != null ? id.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        return TimedValue.class.getSimpleName() + " [ id: " + id + ", value: " + value + ", timeStamp: " + timeStamp + " ]";
    }

}
