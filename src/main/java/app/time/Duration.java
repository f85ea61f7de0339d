/*
 * A Comparable whose compareTo always returns 0, so every Duration orders as equal.
 */
package app.time;

public final class Duration implements Comparable<Duration> {
    @Override
    public int compareTo(Duration other) {
        return 0;
    }
}
