/*
 * Keeps a two-way mapping between objects and integer ids. An identity-keyed map answers lookups
 * by object, and a list indexed by id answers lookups by id. register writes both sides and pads
 * the list with nulls so that the id is a valid index. getId and get read them back and return -1
 * or null when nothing is there, and iteration skips the null padding.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class IdentityRegistry implements ItemSequence {
   /**
    * Keys are compared by reference, not equals, so two equal but distinct objects can hold
    * different ids.
    */
   private final IdentityHashMap idMap = new IdentityHashMap(512);
   private final List entries = Lists.newArrayList();
   private static final String registryKey;

   // Decodes the obfuscated string constant
   static {
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         byte key;
         switch(i % 7) {
         case 0:
            key = 67;
            break;
         case 1:
            key = 66;
            break;
         case 2:
            key = 113;
            break;
         case 3:
            key = 28;
            break;
         case 4:
            key = 47;
            break;
         case 5:
            key = 16;
            break;
         default:
            key = 93;
         }

         chars[i] = (char)(chars[i] ^ (6 ^ key));
      }

      registryKey = (new String(chars)).intern();
   }

   public void register(Object[] params) {
      Object object = params[0];
      int id = ((Integer)params[1]).intValue();
      ArrayUtil.getFlags();
      // Registering the same object again replaces its id in the map, while the list slot under
      // its former id still holds it.
      this.idMap.put(object, Integer.valueOf(id));
      // Adds null placeholders until index id exists; e.g. registering id 3 into an empty list
      // adds four nulls (indexes 0 to 3) before the set.
      while(this.entries.size() <= id) {
         this.entries.add((Object)null);
      }

      this.entries.set(id, object);
   }

   public int getId(Object[] params) {
      Object object = params[0];
      Integer id = (Integer)this.idMap.get(object);
      return id == null ? -1 : id.intValue();
   }

   public final Object get(Object[] params) {
      int id = ((Integer)params[0]).intValue();
      // Ids past the end of the list give null, while a negative id reaches entries.get and
      // throws.
      return id < this.entries.size()?this.entries.get(id):null;
   }

   @Override
   public Iterator iterator() {
      // Skips the null padding so callers see only registered objects, in id order.
      return Iterators.filter(this.entries.iterator(), Predicates.notNull());
   }

   public List getAll(Object[] params) {
      // Hands out the backing list itself, null slots included, so changes made through it change
      // the registry.
      return this.entries;
   }
}
