/*
 * Singleton time source that records System.nanoTime once in startNanos, when the class
 * initializes.
 */
package app.time;

public final class MonotonicTimeSource {
    public static final MonotonicTimeSource instance;
    public static final long startNanos;

    static {
        instance = new MonotonicTimeSource();
        startNanos = System.nanoTime();
    }

    @Override
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
