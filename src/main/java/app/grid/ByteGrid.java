/*
 * Keeps either a byte matrix or an object ring buffer in one Object field, chosen by mode at
 * construction. The two-int constructor makes a height-by-width matrix that getCell, setCell and
 * setFlag index as [y][x] and toString prints row by row. The no-argument constructor makes a
 * 16-slot Object array that grow enlarges.
 */
package app.grid;

public class ByteGrid {
    // 0: byte matrix in data, 1: object ring buffer in data
    public final int mode;
    public Object data;
    public int width;
    public int height;

    public ByteGrid() {
        this.mode = 1;
        this.data = new Object[16];
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Each cell prints two characters, and values other than 0 and 1 print as two
                // spaces, so a cell set to 2 shows blank.
                StringBuilder sb = new StringBuilder((this.width * 2) * this.height + 2);
                int rows = this.height;
                for (int row = 0; row < rows; row++) {
                    int columns = this.width;
                    for (int column = 0; column < columns; column++) {
                        switch (((byte[][]) this.data)[row][column]) {
                            case 1:
                                sb.append(" 1");
                                break;
                            case 0:
                                sb.append(" 0");
                                break;
                            default:
                                sb.append("  ");
                                break;
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public ByteGrid(int width, int height) {
        this.mode = 0;
        this.data = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    // Doubles the backing array and unwraps the ring so the head starts at index 0.
    public void grow() {
        Object[] oldArray = (Object[]) this.data;
        int length = oldArray.length;
        Object[] newArray = new Object[length << 1];
        // With 16 slots and width 5, old[5..16) lands at new[0..11) and old[0..5) at new[11..16).
        kotlin.collections.ArraysKt.copyInto(oldArray, newArray, 0, this.width, length);
        kotlin.collections.ArraysKt.copyInto(oldArray, newArray, length - this.width, 0, this.width);
        this.data = newArray;
        this.width = 0;
        this.height = length;
    }

    public byte getCell(int x, int y) {
        // Needs mode 0: on a mode-1 grid the cast of Object[] to byte[][] throws
        // ClassCastException.
        return ((byte[][]) this.data)[y][x];
    }

    /**
     * The (byte) cast keeps only the low 8 bits, so 300 is stored as 44.
     */
    public void setCell(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean value) {
        ((byte[][]) this.data)[y][x] = (byte) (value ? 1 : 0);
    }
}
