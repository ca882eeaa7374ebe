/*
 * A pressure-plate style block whose output level tracks how many Entity3 instances stand inside
 * its detection box, scaled onto a 0 to 15 property. getNearbyScore computes that level from the
 * world. readValue and createValue read the level from a BlockState and write it into one, and
 * createAge and getAge do the same. All of them go through the single static ageKey, which is also
 * the property registered by createBlockState.
 */
package unnamed;

import java.util.List;

public class CountingCropBlock extends PressurePlateBlock {
   /**
    * Shared by every instance; its range is fixed at 0 to 15 when the class initializes.
    */
   public static final AgeProperty ageKey;
   /**
    * Entity count that maps to the top level of 15; set once per block in the constructor and used
    * as the divisor in getNearbyScore.
    */
   private final int limit;

   // Decodes the property name (nothing, the data is blank) and creates the power property.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      boolean checkFirst = length > 1;
      // Each character is XORed with a key picked by its index modulo 7. With more than one
      // character, the first pass skips the transform and only clears checkFirst. The loop can
      // only exit through the branch that creates the property, so the property is created exactly
      // once.
      while (true) {
         if (!checkFirst && index < length) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 55;
                  break;
               case 1:
                  mask = 23;
                  break;
               case 2:
                  mask = 66;
                  break;
               case 3:
                  mask = 105;
                  break;
               case 4:
                  mask = 125;
                  break;
               case 5:
                  mask = 103;
                  break;
               default:
                  mask = 40;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (76 ^ mask));
            index++;
         }
         if (length <= index) {
            String name = new String(chars).intern();
            // The name plus the bounds 0 and 15 set the property's range, matching the 15.0F scale
            // used in getNearbyScore.
            Object[] propertyArgs = new Object[]{name, 0, 15};
            ageKey = AgeProperty.create(propertyArgs);
            break;
         }
         checkFirst = false;
      }
   }

   protected CountingCropBlock(BlockRenderRule rule, int limit) {
      // Derives the context from the rule, then delegates to the full constructor.
      this(rule, limit, rule.getContext(new Object[0]));
   }

   protected CountingCropBlock(BlockRenderRule rule, int limit, Item4 context) {
      super(rule, context);
      // The default state starts at level 0, so a freshly placed block reports no entities.
      BlockState baseState = stateContainer.getBaseState(new Object[0]);
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key, 0};
      this.setDefaultState(baseState.withProperty(keyArgs));
      this.limit = limit;
   }

   @Override
   protected int getNearbyScore(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      Class entityClass = Entity3.class;
      Object[] boxArgs = new Object[]{pos};
      // Only Entity3 instances inside the box from getDetectionBox count toward the score.
      BoundingBox box = this.getDetectionBox(boxArgs);
      Object[] queryArgs = new Object[]{entityClass, box};
      List entities = world.getEntitiesWithinAABB(queryArgs);
      int found = entities.size();
      // Clamps the count so a crowd larger than limit still yields at most 15.
      int count = Math.min(this.limit, found);
      // Worked example with limit 10: three entities give 3 / 10 * 15 = 4.5, which ceil rounds up
      // to 5; twenty entities clamp to 10 and give 15. For a positive limit, rounding up means a
      // single entity always gives at least 1.
      float fraction = (float)Math.min(this.limit, count) / (float)this.limit * 15.0F;
      Object[] roundArgs = new Object[]{fraction};
      return MathHelper.ceil(roundArgs);
   }

   @Override
   protected int readValue(Object[] args) {
      BlockState state = (BlockState)args[0];
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key};
      return (Integer)state.getValue(keyArgs);
   }

   @Override
   protected BlockState createValue(Object[] args) {
      BlockState state = (BlockState)args[0];
      int value = ((Integer)args[1]).intValue();
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key, value};
      return state.withProperty(keyArgs);
   }

   @Override
   public int getTickRate(Object[] args) {
      World world = (World)args[0];
      // A fixed interval of 10, whatever world is passed in.
      return 10;
   }

   @Override
   public BlockState createAge(Object[] args) {
      int age = ((Integer)args[0]).intValue();
      Object[] noArgs = new Object[0];
      BlockState defaultState = this.getDefaultState(noArgs);
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key, age};
      // Builds from the default state rather than from an existing one, so only the level differs
      // from the default.
      return defaultState.withProperty(keyArgs);
   }

   @Override
   public int getAge(Object[] args) {
      BlockState state = (BlockState)args[0];
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key};
      return (Integer)state.getValue(keyArgs);
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      AgeProperty key = ageKey;
      // ageKey is the only property this block's states carry.
      return new BlockStateContainer(this, key);
   }
}
