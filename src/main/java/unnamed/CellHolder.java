/*
 * Wraps a CellStorage that the constructor builds from this holder and the five sizes, and
 * forwards cell writes, size and length queries, refresh and limit changes to it. Callers pass
 * arguments as positional boxed values, and each method casts them back before forwarding.
 */
package unnamed;

public class CellHolder {
   /**
    * Set once in the constructor and never replaced, so every forwarding call reaches the same
    * storage.
    */
   private final CellStorage core;

   public CellHolder(int first, int second, int third, int fourth, int fifth) {
      this.core = new CellStorage(this, first, second, third, fourth, fifth);
   }

   /**
    * Expects (Integer x, Integer y, Float value). A wrong type or a short array throws
    * ClassCastException or ArrayIndexOutOfBoundsException before the storage is touched.
    */
   public void setCell(Object... args) {
      int x = ((Integer)args[0]).intValue();
      int y = ((Integer)args[1]).intValue();
      float value = ((Float)args[2]).floatValue();
      this.core.setValue(Integer.valueOf(x), Integer.valueOf(y), Float.valueOf(value));
   }

   public int getWidth(Object... args) {
      return this.core.getWidth();
   }

   public int getHeight(Object... args) {
      return this.core.getHeight();
   }

   public int getDepth(Object... args) {
      return this.core.getDepth();
   }

   protected void configure(Object... args) {
      ((Integer)args[0]).intValue();
      ((Integer)args[1]).intValue();
      ((Integer)args[2]).intValue();
      ((Integer)args[3]).intValue();
      Variant variant = (Variant)args[4];
      ((Integer)args[5]).intValue();
      ((Integer)args[6]).intValue();
   }

   /**
    * Takes six Integers and calls configure with Variant.DEFAULT inserted as the fifth argument,
    * so the fifth and sixth inputs move to the sixth and seventh positions.
    */
   public void configureDefault(Object... args) {
      int first = ((Integer)args[0]).intValue();
      int second = ((Integer)args[1]).intValue();
      int third = ((Integer)args[2]).intValue();
      int fourth = ((Integer)args[3]).intValue();
      int fifth = ((Integer)args[4]).intValue();
      int sixth = ((Integer)args[5]).intValue();
      this.configure(Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third), Integer.valueOf(fourth), Variant.DEFAULT, Integer.valueOf(fifth), Integer.valueOf(sixth));
   }

   public int getBase(Object... args) {
      return 0;
   }

   public void update(Object... args) {
      ((Integer)args[0]).intValue();
      ((Boolean)args[1]).booleanValue();
      ((Integer)args[2]).intValue();
      ((Integer)args[3]).intValue();
   }

   public boolean canPlace(Object... args) {
      ((Integer)args[0]).intValue();
      return false;
   }

   public void reset(Object... args) {
   }

   public int getLevel(Object... args) {
      return 0;
   }

   public int getMidpoint(Object... args) {
      // Adds a fixed 124 to half the storage width, using integer division: a width of 16 gives 8
      // + 124 = 132, and a width of 17 also gives 132.
      return this.core.getWidth() / 2 + 124;
   }

   public void refresh(Object... args) {
      this.core.refresh();
   }

   public void setLimit(Object... args) {
      int limit = ((Integer)args[0]).intValue();
      this.core.setLimit(Integer.valueOf(limit));
   }

   public int getLength(Object... args) {
      return this.core.getLength();
   }

   protected void configureSimple(Object... args) {
      ((Integer)args[0]).intValue();
      ((Integer)args[1]).intValue();
      ((Integer)args[2]).intValue();
      ((Integer)args[3]).intValue();
   }
}
