/*
 * Immutable wrapper of one long reading, equal to another mark and hashed by that reading alone.
 */
package app.time;

public final class ValueTimeMark {
    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ValueTimeMark) && this.reading == ((ValueTimeMark) other).reading;
    }

    @Override
    public int hashCode() {
        int lowBits = (int) this.reading;
        // XORs the high and low 32 bits, so a reading of 0x100000001 hashes to 1 ^ 1 = 0.
        return lowBits ^ (int) (this.reading >>> 32);
    }

    @Override
    public String toString() {
        return "ValueTimeMark(reading=" + this.reading + ')';
    }
}
