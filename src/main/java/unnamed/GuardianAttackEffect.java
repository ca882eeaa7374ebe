/*
 * Keeps an effect anchored to a guardian and follows its position and attack animation on each
 * update. The constructor sets mode NONE, makes the effect visible and gives it zero duration.
 * While the guardian is alive, updateAnimation copies its coordinates as the target and derives
 * pulse and scale from its attack animation. Once the guardian is dead or not alive, it only sets
 * updated. A static initializer builds decodedValue once, when the class loads.
 */
package unnamed;

public class GuardianAttackEffect extends AnimatedEffect {
   private final BirdEntity guardian;
   private static final String decodedValue;

   public GuardianAttackEffect(BirdEntity guardian) {
      super(new NamespacedId("minecraft:mob.guardian.attack"));
      this.guardian = guardian;
      this.mode = EffectSettings.Mode.NONE;
      this.visible = true;
      this.duration = 0;
   }

   @Override
   public void updateAnimation(Object[] args) {
      Constants.flowFlags();
      if (!this.guardian.dead && this.guardian.isAlive(new Object[0])) {
         this.targetX = (float)this.guardian.posX;
         this.targetY = (float)this.guardian.posY;
         this.targetZ = (float)this.guardian.posZ;
         float attackAnim = this.guardian.getAttackAnim(new Object[]{Float.valueOf(0.0F)});
         // Pulse grows with the square of the attack animation and scale grows linearly with it;
         // for an attackAnim of 0.5, pulse is 0.25 and scale is 0.95.
         this.pulse = 0.0F + 1.0F * attackAnim * attackAnim;
         this.scale = 0.7F + 0.5F * attackAnim;
      } else {
      // This is reached only once the guardian is dead or not alive, so target, pulse and scale
      // keep their last values.
      this.updated = true;
      }
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      if (length <= 1) {
         limit = 0;
         buffer = chars;
      }

      int key = 23;

      while(true) {
         int currentLimit = limit;
         char[] target = buffer;
         int position = index;
         int currentKey = key;
         char[] source = buffer;

         decode:
         while(index < currentLimit) {
            char current = source[position];
            byte mask;
            switch(index % 7) {
            case 0:
               mask = 70;
               break;
            case 1:
               mask = 6;
               break;
            case 2:
               mask = 36;
               break;
            case 3:
               mask = 100;
               break;
            case 4:
               mask = 40;
               break;
            case 5:
               mask = 27;
               break;
            default:
               mask = 97;
            }

            // Each character is XORed with key 23 and a mask chosen by its index modulo 7, and the
            // result overwrites the array in place before it is interned.
            target[position] = (char)(current ^ currentKey ^ mask);
            ++index;
            if (key != 0) {
               break decode;
            }

            currentKey = key;
            source = buffer;
            position = key;
         }

         if (currentLimit <= index) {
            decodedValue = (new String(buffer)).intern();
            break;
         }
      }
   }
}
