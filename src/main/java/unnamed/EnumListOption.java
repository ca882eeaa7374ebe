/*
 * Holds an option whose value is a list of enum constants drawn from a fixed set of allowed
 * values. Every mutator copies the current list into a new LinkedList, changes the copy and stores
 * it with setValue, so the stored list is never changed in place. Parsing turns text into a list
 * by matching serialized names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class EnumListOption extends NumericBase {
   private final Enum[] values;
   private static final String separator = "".intern();
   @SafeVarargs
   public EnumListOption(String name, Enum[] values, Enum... defaults) {
      super(name, Arrays.asList(defaults));
      this.values = values;
   }

   /**
    * Removing before adding keeps a single copy and puts the value last; for example [A, B] with B
    * stays [A, B], and with A becomes [B, A].
    */
   public void addOrMoveToEnd(Object[] args) {
      Enum value = (Enum)args[0];
      Counters.getState();
      List list = new LinkedList((Collection)this.getValue(new Object[0]));
      if (list.contains(value)) {
         list.remove(value);
      }

      list.add(value);
      this.setValue(new Object[]{list});
   }

   public List parseValues(Object[] args) {
      String text = (String)args[0];
      // Drops the first and last character before splitting, so text shorter than two characters
      // throws StringIndexOutOfBoundsException; String.split treats the separator as a regular
      // expression.
      String[] parts = text.substring(1, text.length() - 1).split(separator);
      int count = Counters.getCount();
      ArrayList result = new ArrayList();
      String[] partList = parts;
      int partCount = parts.length;

      for(int partIndex = 0; partIndex < partCount; ++partIndex) {
         String part = partList[partIndex];
         Enum[] candidates = this.values;
         int candidateCount = candidates.length;

         for(int candidateIndex = 0; candidateIndex < candidateCount; ++candidateIndex) {
            Enum candidate = candidates[candidateIndex];
            // Matching ignores case; parts that match no allowed value are dropped, and a part
            // equal to several serialized names adds each of them.
            if (((LabeledEnum)candidate).getSerializedName(new Object[0]).equalsIgnoreCase(part)) {
               result.add(candidate);
            }
         }
      }

      if (Marker.isSet()) {
         ++count;
         Counters.setCount(count);
      }

      return result;
   }

   public void add(Object[] args) {
      LabeledEnum value = (LabeledEnum)args[0];
      List list = new LinkedList((Collection)this.getValue(new Object[0]));
      // Unlike addOrMoveToEnd, this appends even when the value is already present, so duplicates
      // can arise.
      list.add((Enum)value);
      this.setValue(new Object[]{list});
   }

   public void remove(Object[] args) {
      LabeledEnum value = (LabeledEnum)args[0];
      List list = new LinkedList((Collection)this.getValue(new Object[0]));
      // Removes only the first occurrence when duplicates exist.
      list.remove(value);
      this.setValue(new Object[]{list});
   }

   public boolean contains2(Object[] args) {
      LabeledEnum value = (LabeledEnum)args[0];
      return ((List)this.getValue(new Object[0])).contains(value);
   }

   public Enum[] getValues(Object[] args) {
      return this.values;
   }

   @Override
   public Object fromString(Object[] args) {
      String text = (String)args[0];
      return this.parseValues(new Object[]{text});
   }
}
