package app.model.attrs;

/**
 * Entries are read by index, so their order must stay as it is.
 */
public final class StyleAttrs {
   // Attribute ids of a styleable, in index order
   public static final int[] attrIds = new int[]{
      16842948,
      16842987,
      16842993,
      2130968947,
      2130968948,
      2130968949,
      2130968950,
      2130968951,
      2130969084,
      2130969369,
      2130969416,
      2130969427
   };
}
