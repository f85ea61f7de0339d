/*
 * Holds five public static int arrays of attribute IDs, grouped as color, dimension, layout, size
 * and text sets and fixed when the class initializes.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] colorAttrs = new int[]{
            16843173,
            16843551,
            2130968622};
    /**
     * The seven dimension IDs run consecutively, 2130968978 through 2130968984.
     */
    public static final int[] dimensionAttrs = new int[]{
            2130968978,
            2130968979,
            2130968980,
            2130968981,
            2130968982,
            2130968983,
            2130968984};
    public static final int[] layoutAttrs = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051};
    /**
     * Its first ID, 16843173, is also the first entry of colorAttrs, so that ID sits in two sets.
     */
    public static final int[] sizeAttrs = new int[]{
            16843173,
            16844052};
    public static final int[] textAttrs = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968976,
            2130968985,
            2130968986,
            2130968987,
            2130969597};
}
