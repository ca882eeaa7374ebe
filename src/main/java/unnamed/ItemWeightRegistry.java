/*
 * Keeps one shared table that maps an input item stack to an output stack, and gives each output a
 * float weight. The private constructor fills the table once; addBlockEntry turns a block into its
 * item and passes it to addItemEntry, which wraps it in a stack of metadata 32767, and both end in
 * putEntry, the one place in this class that puts into the two maps. findValue and getWeight scan
 * those maps entry by entry, comparing item identity and metadata instead of using a hash lookup.
 * Every public method takes its arguments packed in an Object array and casts them by position.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class ItemWeightRegistry {
    /**
     * Built eagerly when the class loads, so the constructor's registrations run before
     * getInstance first returns.
     */
    private static final ItemWeightRegistry INSTANCE = new ItemWeightRegistry();
    /**
     * Input stack to output stack, written only through putEntry in this class.
     */
    private Map entries = Maps.newHashMap();
    /**
     * Output stack to its weight, filled by the same putEntry call as the matching entry.
     */
    private Map weights = Maps.newHashMap();

    /**
     * The arguments are ignored; every call returns the same instance.
     */
    public static ItemWeightRegistry getInstance(Object ... objectArray) {
        return INSTANCE;
    }

    /**
     * Reads BlockTable, ConstantTable and VariantIds fields, so those must already be set when
     * this class first loads.
     */
    private ItemWeightRegistry() {
        this.addBlockEntry(new Object[]{BlockTable.handle09Source, new ItemStack(ConstantTable.handle09), 0.7f});
        this.addBlockEntry(new Object[]{BlockTable.handle10Source, new ItemStack(ConstantTable.handle10), 1.0f});
        this.addBlockEntry(new Object[]{BlockTable.handle08Source, new ItemStack(ConstantTable.handle08), 1.0f});
        this.addBlockEntry(new Object[]{BlockTable.fusibleBlock, new ItemStack(BlockTable.fusedBlock), 0.1f});
        this.addItemEntry(new Object[]{ConstantTable.handle43, new ItemStack(ConstantTable.handle44), 0.35f});
        this.addItemEntry(new Object[]{ConstantTable.handle89, new ItemStack(ConstantTable.handle90), 0.35f});
        this.addItemEntry(new Object[]{ConstantTable.handle91, new ItemStack(ConstantTable.handle92), 0.35f});
        this.addItemEntry(new Object[]{ConstantTable.handle95, new ItemStack(ConstantTable.handle96), 0.35f});
        this.addItemEntry(new Object[]{ConstantTable.handle93, new ItemStack(ConstantTable.handle94), 0.35f});
        this.addBlockEntry(new Object[]{BlockTable.bakeableBlock, new ItemStack(BlockTable.bakedBlock), 0.1f});
        // Calls putEntry directly so the source keeps its exact metadata instead of the 32767 key
        // that addItemEntry would build.
        this.putEntry(new Object[]{new ItemStack(BlockTable.variantBlock, 1, VariantIds.SOURCE), new ItemStack(BlockTable.variantBlock, 1, VariantIds.RESULT), 0.1f});
        this.addItemEntry(new Object[]{ConstantTable.handle66, new ItemStack(ConstantTable.handle65), 0.3f});
        this.addBlockEntry(new Object[]{BlockTable.hardenableBlock, new ItemStack(BlockTable.hardenedBlock), 0.35f});
        this.addBlockEntry(new Object[]{BlockTable.greenHandle79Source, new ItemStack(ConstantTable.handle79, 1, DyeColor.GREEN.getMetadata(new Object[0])), 0.2f});
        this.addBlockEntry(new Object[]{BlockTable.firstHandle07VariantSource, new ItemStack(ConstantTable.handle07, 1, 1), 0.15f});
        this.addBlockEntry(new Object[]{BlockTable.secondHandle07VariantSource, new ItemStack(ConstantTable.handle07, 1, 1), 0.15f});
        this.addBlockEntry(new Object[]{BlockTable.handle120Source, new ItemStack(ConstantTable.handle120), 1.0f});
        this.addItemEntry(new Object[]{ConstantTable.handle124, new ItemStack(ConstantTable.handle125), 0.35f});
        this.addBlockEntry(new Object[]{BlockTable.handle135Source, new ItemStack(ConstantTable.handle135), 0.1f});
        this.putEntry(new Object[]{new ItemStack(BlockTable.restorableBlock, 1, 1), new ItemStack(BlockTable.restorableBlock, 1, 0), 0.15f});
        for (VegetationItem.VegetationType vegetationType : VegetationItem.VegetationType.values()) {
            // Only types whose isRegistrable returns true get an entry; each pair uses that type's
            // metadata on both sides.
            if (!vegetationType.isRegistrable(new Object[0])) continue;
            ItemStack itemStack = new ItemStack(ConstantTable.handle77, 1, vegetationType.getMetadata(new Object[0]));
            ItemStack itemStack2 = new ItemStack(ConstantTable.handle78, 1, vegetationType.getMetadata(new Object[0]));
            this.putEntry(new Object[]{itemStack, itemStack2, 0.35f});
        }
        this.addBlockEntry(new Object[]{BlockTable.handle07Source, new ItemStack(ConstantTable.handle07), 0.1f});
        this.addBlockEntry(new Object[]{BlockTable.handle60Source, new ItemStack(ConstantTable.handle60), 0.7f});
        this.addBlockEntry(new Object[]{BlockTable.blueHandle79Source, new ItemStack(ConstantTable.handle79, 1, DyeColor.BLUE.getMetadata(new Object[0])), 0.2f});
        this.addBlockEntry(new Object[]{BlockTable.handle136Source, new ItemStack(ConstantTable.handle136), 0.2f});
    }

    /**
     * Element 0 must be a Block4, element 1 an ItemStack and element 2 a Float; an Integer or
     * Double there throws ClassCastException at the cast.
     */
    public void addBlockEntry(Object[] objectArray) {
        Block4 block4 = (Block4)objectArray[0];
        ItemStack itemStack = (ItemStack)objectArray[1];
        float f = ((Float)objectArray[2]).floatValue();
        Item3 item3 = Item3.fromBlock(new Object[]{block4});
        this.addItemEntry(new Object[]{item3, itemStack, f});
    }

    public void addItemEntry(Object[] objectArray) {
        Item3 item3 = (Item3)objectArray[0];
        ItemStack itemStack = (ItemStack)objectArray[1];
        float f = ((Float)objectArray[2]).floatValue();
        // A key of metadata 32767 makes findValue match this item at any metadata, for example
        // handle43 with metadata 5 returns the handle44 stack.
        ItemStack itemStack2 = new ItemStack(item3, 1, 32767);
        this.putEntry(new Object[]{itemStack2, itemStack, f});
    }

    public void putEntry(Object[] objectArray) {
        ItemStack itemStack = (ItemStack)objectArray[0];
        ItemStack itemStack2 = (ItemStack)objectArray[1];
        float f = ((Float)objectArray[2]).floatValue();
        // A later put with an equal key replaces the earlier output.
        this.entries.put(itemStack, itemStack2);
        // Weights are keyed by output, so outputs equal under the map's equality share one weight
        // and the last one written wins.
        this.weights.put(itemStack2, Float.valueOf(f));
    }

    /**
     * HashMap iteration order is not fixed, so when several keys match the same stack, which
     * output is returned is not fixed either.
     */
    public ItemStack findValue(Object[] objectArray) {
        ItemStack itemStack = (ItemStack)objectArray[0];
        int[] flags = FlagTable.getFlags();
        Iterator iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            ItemStack itemStack2 = (ItemStack)entry.getKey();
            // the same item, with the same metadata or a key of any metadata (32767)
            if (itemStack2.getItem(new Object[0]) == itemStack.getItem(new Object[0]) && (itemStack2.getMetadata(new Object[0]) == 32767 || itemStack2.getMetadata(new Object[0]) == itemStack.getMetadata(new Object[0]))) {
                return (ItemStack)entry.getValue();
            }
        }
        // Null means no key matched; callers must check before using the result.
        return null;
    }

    /**
     * Returns the live map, so changes made through it change what findValue finds.
     */
    public Map getEntries(Object[] objectArray) {
        return this.entries;
    }

    public float getWeight(Object[] objectArray) {
        ItemStack itemStack = (ItemStack)objectArray[0];
        int[] flags = FlagTable.getFlags();
        Iterator iterator = this.weights.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            ItemStack itemStack2 = (ItemStack)entry.getKey();
            // the same item, with the same metadata or a key of any metadata (32767)
            if (itemStack2.getItem(new Object[0]) == itemStack.getItem(new Object[0]) && (itemStack2.getMetadata(new Object[0]) == 32767 || itemStack2.getMetadata(new Object[0]) == itemStack.getMetadata(new Object[0]))) {
                return ((Float)entry.getValue()).floatValue();
            }
        }
        // Returned when no output matches, which callers cannot tell apart from a stored weight of
        // 0.
        return 0.0f;
    }
}
