package app.model;

public class TimedValue implements Comparable {

    public long timeStamp;
    public String value;
    public String id;

    @Override
    public int compareTo(Object o) {
        return compareTimeStamp((TimedValue) o);
    }

    public final int compareTimeStamp(TimedValue timedValue) {
        return Long.compare(timeStamp, timedValue.timeStamp);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimedValue) {
            if (this == o) {
                return true;
            } else if (id.equals(((TimedValue) o).id)) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        try {
            // Numeric ids hash to their own value; other ids fall back to identity hash.
            return Integer.parseInt(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return super.hashCode();
    }

    @Override
    public String toString() {
        return TimedValue.class.getSimpleName() + " [ id: " + id + ", value: " + value + ", timeStamp: " + timeStamp + " ]";
    }

}
