/*
 * Keys are stored lower-cased in an insertion-ordered map, so lookups, removals and puts match
 * keys in any letter case. Every write goes through the array form of put, which lower-cases the
 * key, while reads lower-case the key's toString first.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map {
   /**
    * Holds only lower-cased keys, so keySet and entrySet show the lowered forms, not the caller's
    * spelling.
    */
   private final Map entries = Maps.newLinkedHashMap();
   
   public int size() {
      return this.entries.size();
   }
   
   public boolean isEmpty() {
      return this.entries.isEmpty();
   }
   
   public boolean containsKey(Object key) {
      return this.entries.containsKey(key.toString().toLowerCase());
   }
   
   public boolean containsValue(Object value) {
      return this.entries.containsValue(value);
   }
   
   public Object get(Object key) {
      return this.entries.get(key.toString().toLowerCase());
   }
   
   // args[0] is the String key, args[1] the value
   public Object put(Object[] args) {
      // Only String keys pass this cast; reads accept any object through toString.
      String key = (String)args[0];
      Object value = args[1];
      // Putting "Foo" then "FOO" leaves one entry under "foo", and the second call returns the
      // first value.
      return this.entries.put(key.toLowerCase(), value);
   }
   
   public Object remove(Object key) {
      return this.entries.remove(key.toString().toLowerCase());
   }
   
   public void putAll(Map map) {
      Iterator iterator = map.entrySet().iterator();
      
      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         this.put(new Object[]{(String)entry.getKey(), entry.getValue()});
      }
      
   }
   
   public void clear() {
      this.entries.clear();
   }
   
   public Set keySet() {
      return this.entries.keySet();
   }
   
   public Collection values() {
      return this.entries.values();
   }
   
   public Set entrySet() {
      return this.entries.entrySet();
   }
   
   public Object put(Object key, Object value) {
      return this.put(new Object[]{(String)key, value});
   }
}
