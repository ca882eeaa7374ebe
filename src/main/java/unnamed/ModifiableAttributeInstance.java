/*
 * Holds one attribute's base value and its modifiers, and computes the final value lazily.
 * Modifiers sit in three indexes at once: by operation (0 to 2), by key and by UUID. applyModifier
 * and removeModifier update all three indexes, then call markDirty, which flags the cache and
 * reports this instance to the registry. getAttributeValue recomputes only when dirty. It applies
 * additive, base-multiplying and total-multiplying modifiers in that order, including those on
 * each parent attribute's instance found through the registry, and then clamps the result through
 * the attribute.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttributeInstance implements AttributeContainer {
   private final AttributeRegistry registry;
   private final AttributeBase base;
   /**
    * Maps each operation number to its live modifier set; only keys 0, 1 and 2 exist, so any other
    * operation makes lookups return null.
    */
   private final Map modifiersByOperation = Maps.newHashMap();
   /**
    * Groups modifiers by key; an entry is dropped as soon as its set empties, so every present key
    * maps to a non-empty set.
    */
   private final Map modifiersByKey = Maps.newHashMap();
   private final Map modifiersById = Maps.newHashMap();
   private double baseValue;
   /**
    * Starts true so the first getAttributeValue call computes the value instead of returning
    * cachedValue's default of 0.0.
    */
   private boolean dirty = true;
   private double cachedValue;
   private static final String textConstant;

   public ModifiableAttributeInstance(AttributeRegistry registry, AttributeBase base) {
      AttributeModifier.currentKey();
      this.registry = registry;
      this.base = base;
      // The base value is assigned directly rather than through setBaseValue, so construction
      // sends no registry notification.
      this.baseValue = base.getDefaultValue(new Object[0]);

      // one modifier set per operation (0: add, 1: multiply base, 2: multiply total)
      for (int i = 0; i < 3; ++i) {
         this.modifiersByOperation.put(i, Sets.newHashSet());
      }

      if (!Entity3.isFlagSet()) {
         AttributeModifier.setKey("");
      }
   }

   @Override
   public AttributeBase getAttribute(Object[] args) {
      return this.base;
   }

   @Override
   public double getBaseValue(Object[] args) {
      return baseValue;
   }

   @Override
   public void setBaseValue(Object[] args) {
      // The argument must be a boxed Double; an equal value leaves the cache and registry
      // untouched.
      double value = (Double) args[0];
      if (value != this.getBaseValue(new Object[0])) {
         this.baseValue = value;
         this.markDirty(new Object[0]);
      }
   }

   @Override
   public Collection getModifiersForOperation(Object[] args) {
      int operation = (Integer) args[0];
      // Returns the stored set itself, so callers see later changes, and changes made through it
      // do not mark the instance dirty.
      return (Collection) this.modifiersByOperation.get(operation);
   }

   @Override
   public Collection getModifiers(Object[] args) {
      AttributeModifier.currentKey();
      Set result = Sets.newHashSet();

      for (int i = 0; i < 3; ++i) {
         result.addAll(this.getModifiersForOperation(new Object[] { i }));
      }

      return result;
   }

   @Override
   public AttributeModifier getModifier(Object[] args) {
      UUID id = (UUID) args[0];
      return (AttributeModifier) this.modifiersById.get(id);
   }

   @Override
   public boolean hasModifier(Object[] args) {
      AttributeModifier modifier = (AttributeModifier) args[0];
      // Matches by UUID only, so a different modifier object with the same id also counts as
      // present.
      return this.modifiersById.get(modifier.getId(new Object[0])) != null;
   }

   @Override
   public void applyModifier(Object[] args) {
      AttributeModifier modifier = (AttributeModifier) args[0];
      AttributeModifier.currentKey();
      UUID id = modifier.getId(new Object[0]);
      // Ids must be unique on one instance; a repeated id is rejected before any index changes.
      if (this.getModifier(new Object[] { id }) != null) {
         throw new IllegalArgumentException("Modifier is already applied on this attribute!");
      }
      Set keySet = (Set) this.modifiersByKey.get(modifier.getKey(new Object[0]));
      if (keySet == null) {
         keySet = Sets.newHashSet();
         this.modifiersByKey.put(modifier.getKey(new Object[0]), keySet);
      }
      ((Set) this.modifiersByOperation.get(modifier.getOperation(new Object[0]))).add(modifier);
      keySet.add(modifier);
      this.modifiersById.put(modifier.getId(new Object[0]), modifier);
      this.markDirty(new Object[0]);
      Entity3.setFlag(!Entity3.isFlagSet());
   }

   protected void markDirty(Object[] args) {
      this.dirty = true;
      // Notifies the registry on every change, so one removeAllModifiers call reports once per
      // removed modifier.
      this.registry.onRegister(new Object[] { this });
   }

   @Override
   public void removeModifier(Object[] args) {
      AttributeModifier modifier = (AttributeModifier) args[0];
      AttributeModifier.currentKey();

      for (int i = 0; i < 3; ++i) {
         ((Set) this.modifiersByOperation.get(i)).remove(modifier);
      }

      // Requires the modifier's key to have an entry; for a key never applied the lookup is null
      // and set.remove throws NullPointerException.
      Set set = (Set) this.modifiersByKey.get(modifier.getKey(new Object[0]));
      set.remove(modifier);
      if (set.isEmpty()) {
         this.modifiersByKey.remove(modifier.getKey(new Object[0]));
      }

      this.modifiersById.remove(modifier.getId(new Object[0]));
      this.markDirty(new Object[0]);
   }

   @Override
   public void removeAllModifiers(Object[] args) {
      AttributeModifier.currentKey();
      // iterate over a copy, removal changes the underlying sets
      Iterator iterator = Lists.newArrayList(this.getModifiers(new Object[0])).iterator();

      while (iterator.hasNext()) {
         AttributeModifier modifier = (AttributeModifier) iterator.next();
         // Each removal marks the instance dirty; with no modifiers the loop is skipped and the
         // cache stays valid.
         this.removeModifier(new Object[] { modifier });
      }

   }

   @Override
   public double getAttributeValue(Object[] args) {
      if (this.dirty) {
         // Clearing the flag lets repeated reads reuse cachedValue until a base or modifier change
         // calls markDirty.
         this.cachedValue = this.computeValue(new Object[0]);
         this.dirty = false;
      }

      return this.cachedValue;
   }

   private double computeValue(Object[] args) {
      // Example: base 10, one operation 0 modifier of 2, two operation 1 modifiers of 0.5 and one
      // operation 2 modifier of 0.1 give 12, then 12 + 6 + 6 = 24, then 24 × 1.1 = 26.4 before
      // clamping.
      double value = this.getBaseValue(new Object[0]);
      AttributeModifier.currentKey();
      Iterator operation = this.getModifiersForOperationAll(new Object[] { 0 }).iterator();
      AttributeModifier modifier;
      while (operation.hasNext()) {
         modifier = (AttributeModifier) operation.next();
         value += modifier.getAmount(new Object[0]);
      }

      // Operation 1 amounts all scale the post-addition value, so they add up rather than
      // compound.
      double total = value;
      operation = this.getModifiersForOperationAll(new Object[] { 1 }).iterator();

      while (operation.hasNext()) {
         modifier = (AttributeModifier) operation.next();
         total += value * modifier.getAmount(new Object[0]);
      }

      operation = this.getModifiersForOperationAll(new Object[] { 2 }).iterator();

      while (operation.hasNext()) {
         modifier = (AttributeModifier) operation.next();
         // Operation 2 amounts compound, each multiplying the running total by one plus its
         // amount.
         total *= 1.0D + modifier.getAmount(new Object[0]);
      }

      // The clamp is applied once, to the final total only, not between operations.
      return this.base.clampValue(new Object[] { total });
   }

   private Collection getModifiersForOperationAll(Object[] args) {
      int operation = (Integer) args[0];
      AttributeModifier.currentKey();
      // Copies into a new set so that adding parent modifiers leaves this instance's stored set
      // unchanged.
      Set modifiers = Sets.newHashSet(this.getModifiersForOperation(new Object[] { Integer.valueOf(operation) }));
      for (AttributeBase attributeBase = this.base.getParent(new Object[0]); attributeBase != null; attributeBase = attributeBase.getParent(new Object[0])) {
         // Each ancestor's instance must be registered, otherwise the null result throws; a
         // modifier present on both levels counts once because the set drops duplicates.
         modifiers.addAll(this.registry.getAttribute(new Object[] { attributeBase }).getModifiersForOperation(new Object[] { operation }));
      }
      return modifiers;
   }

   static {
      // each character is masked with 127 and a key repeating every 7 characters
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 7) {
            case 0:
               key = 86;
               break;
            case 1:
               key = 85;
               break;
            case 2:
               key = 22;
               break;
            case 3:
               key = 101;
               break;
            case 4:
               key = 37;
               break;
            case 5:
               key = 55;
               break;
            default:
               key = 40;
               break;
         }
         chars[i] = (char) (chars[i] ^ (127 ^ key));
      }
      textConstant = new String(chars).intern();
   }
}
