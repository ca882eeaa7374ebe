/*
 * Replaces the inherited model setup: the inner model is built with 0.5F and the outer with 1.0F,
 * with the other arguments equal.
 */
package unnamed;

public class ShapeDefaults extends EnchantLayer {
   public ShapeDefaults(BaseRenderer2 parent) {
      super(parent);
   }

   @Override
   protected void initModels(Object[] arguments) {
      this.innerModel = new ArmorModel2(0.5F, 0.0F, true);
      this.outerModel = new ArmorModel2(1.0F, 0.0F, true);
   }
}
