/*
 * Maps attributes to containers made by the subclass's createAttribute, storing each container
 * under both the attribute object and its name. register refuses a name already present, then
 * records the attribute under every ancestor in its parent chain. The two apply methods walk a
 * multimap from names to modifiers, look each container up by name and pass it the modifier, so
 * every name in that multimap must already be registered.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class AttributeRegistry {
   /**
    * Filled only by register, together with attributesByName, so both maps hold the same
    * containers.
    */
   protected final Map attributesByKey = Maps.newHashMap();
   protected final Map attributesByName = new CaseInsensitiveMap();
   /**
    * Each ancestor maps to every registered attribute below it: with C under B under A,
    * registering C adds (B, C) and (A, C); HashMultimap keeps one copy of a repeated pair.
    */
   protected final Multimap childrenByParent = HashMultimap.create();
   private static final String label;

   // decodes the obfuscated string constant
   static {
      char[] chars = "".toCharArray();
      int index = 0;
      boolean decode = chars.length <= 1;
      while (index < chars.length) {
         if (decode) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 66;
                  break;
               case 1:
                  mask = 123;
                  break;
               case 2:
                  mask = 88;
                  break;
               case 3:
                  mask = 63;
                  break;
               case 4:
                  mask = 75;
                  break;
               case 5:
                  mask = 7;
                  break;
               default:
                  mask = 75;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (105 ^ mask));
            index++;
         }

         if (chars.length <= index) {
            break;
         }

         decode = true;
      }

      label = new String(chars).intern();
   }

   /**
    * args[0] must be an AttributeBase; an unregistered one gives null from the HashMap.
    */
   public AttributeContainer getAttribute(Object[] args) {
      AttributeBase attribute = (AttributeBase)args[0];
      return (AttributeContainer)this.attributesByKey.get(attribute);
   }

   public AttributeContainer getAttributeByName(Object[] args) {
      String name = (String)args[0];
      return (AttributeContainer)this.attributesByName.get(name);
   }

   public AttributeContainer register(Object[] args) {
      AttributeBase attribute = (AttributeBase)args[0];
      AttributeModifier.getMarker();
      // The name check runs before createAttribute, so a rejected attribute leaves both maps and
      // the parent multimap unchanged.
      if (this.attributesByName.containsKey(attribute.getName(new Object[0]))) {
         throw new IllegalArgumentException("Attribute is already registered!");
      } else {
         AttributeContainer container = this.createAttribute(new Object[]{attribute});
         this.attributesByName.put(attribute.getName(new Object[0]), container);
         this.attributesByKey.put(attribute, container);
         // Climbs getParent until it returns null, so ancestors at every depth are linked, not
         // just the direct parent.
         for (AttributeBase parent = attribute.getParent(new Object[0]); parent != null; parent = parent.getParent(new Object[0])) {
            this.childrenByParent.put(parent, attribute);
         }
         return container;
      }
   }

   protected abstract AttributeContainer createAttribute(Object[] args);

   public Collection getAllAttributes(Object[] args) {
      // The containers held in the name map, one per registered name.
      return this.attributesByName.values();
   }

   public void onRegister(Object[] args) {
      AttributeContainer container = (AttributeContainer)args[0];
   }

   public void applyFirstModifier(Object[] args) {
      Multimap modifiers = (Multimap)args[0];
      AttributeModifier.getMarker();
      Iterator iterator = modifiers.entries().iterator();

      // Every entry is applied, including several modifiers under one name; a name with no
      // container makes the lookup return null and applyModifier throw NullPointerException.
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String name = (String)entry.getKey();
         AttributeContainer container = this.getAttributeByName(new Object[]{name});
         AttributeModifier modifier = (AttributeModifier)entry.getValue();
         container.applyModifier(new Object[]{modifier});
      }

   }

   public void applyFirstModifierWithValue(Object[] args) {
      Multimap modifiers = (Multimap)args[0];
      AttributeModifier.getMarker();
      Iterator iterator = modifiers.entries().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String name = (String)entry.getKey();
         AttributeContainer container = this.getAttributeByName(new Object[]{name});
         AttributeModifier modifier = (AttributeModifier)entry.getValue();
         // After applying, the same modifier is read from the entry again and passed to
         // updateModifier, so each container gets both calls in that order.
         container.applyModifier(new Object[]{modifier});
         modifier = (AttributeModifier)entry.getValue();
         container.updateModifier(new Object[]{modifier});
      }

   }

   private static IllegalArgumentException passThrough(IllegalArgumentException e) {
      return e;
   }
}
