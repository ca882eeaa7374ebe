/*
 * Backs an enchanting-table screen: a two-slot table inventory (slot 0 for the item, slot 1 for
 * fuel items) plus 36 player inventory slots, with three offers held in enchantLevels and
 * enchantIds. When the table inventory changes, onCraftMatrixChanged counts bookshelves around
 * position, reseeds random from seed, recomputes the three offers and pushes them to listeners as
 * seven progress-bar values, which updateProgressBar writes back on the receiving side.
 * enchantItem checks the fuel and experience cost, applies enchantments regenerated from the same
 * seed, spends the cost, takes a new seed from the player and recomputes the offers.
 * generateEnchantments reseeds with seed + slot on every call, so the preview and the applied list
 * start from the same random sequence while seed is unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class EnchantmentContainer extends Container3 {
    /**
     * Table inventory; its markDirty calls back into onCraftMatrixChanged, so any change to slot 0
     * or 1 recomputes the offers.
     */
    public Container tileEntity;
    private World world;
    private BlockPos position;

    /**
     * Shared by the offer computation and generateEnchantments; it is reseeded before each use, so
     * the results depend only on seed.
     */
    private Random random;

    /**
     * Taken from the player's getXpSeed at construction and after each enchant; listeners receive
     * it with its low four bits cleared.
     */
    public int seed;

    /**
     * Required level for offer slots 0 to 2; 0 means the slot offers nothing.
     */
    public int[] enchantLevels;
    /**
     * Previewed enchantment per slot, packed as id | level << 8, or -1 for none; for example id 16
     * at level 3 packs to 16 | 768 = 784.
     */
    public int[] enchantIds;

    private static final String tileName = "";

    /**
     * Uses BlockPos.ZERO as the table position, so the bookshelf scan and the distance check in
     * canInteractWith work around the origin.
     */
    public EnchantmentContainer(Context2 context, World world) {
        this(context, world, BlockPos.ZERO);
    }

    public EnchantmentContainer(Context2 context, World world, BlockPos position) {
        int[] ids = getSyncIds();
        // Two-slot inventory that gets this container so its markDirty can notify it.
        this.tileEntity = new EnchantmentTableEntity(this, tileName, true, 2);
        this.random = new Random();
        this.enchantLevels = new int[3];
        // -1 marks that no enchantment is previewed in any of the three slots yet.
        this.enchantIds = new int[] { -1, -1, -1 };
        this.world = world;
        this.position = position;

        int[] ids1 = ids;
        this.seed = context.player.getXpSeed(new Object[0]);

        // Slot 0 at (15, 47) accepts any item but holds a stack of at most one.
        Slot inputSlot = new Slot(this.tileEntity, 0, 15, 47) {
            @Override
            public boolean isItemValid(Object[] params) {
                ItemStack stack = (ItemStack) params[0];
                return true;
            }

            @Override
            public int getSlotStackLimit(Object[] params) {
                return 1;
            }
        };
        this.addSlot(new Object[]{inputSlot});

        // Slot 1 at (35, 47) accepts only ConstantTable.handle79 items whose damage value maps to
        // DyeColor.BLUE.
        Slot fuelSlot = new Slot(this.tileEntity, 1, 35, 47) {
            @Override
            public boolean isItemValid(Object[] params) {
                ItemStack stack = (ItemStack) params[0];
                if (stack.getItem(new Object[0]) == ConstantTable.handle79) {
                    int damage = stack.getDamage(new Object[0]);
                    if (DyeColor.byId(new Object[]{damage}) == DyeColor.BLUE) {
                        return true;
                    }
                }
                return false;
            }
        };
        this.addSlot(new Object[]{fuelSlot});

        // Main inventory: player indices 9 to 35 in three rows at y 84, 102 and 120, x stepping by
        // 18 from 8; row 1, column 2 is index 20 at (44, 102).
        int row = 0;
        for(; row < 3; ++row) {
            for(int j = 0; j < 9; ++j) {
                Slot playerSlot = new Slot(context, j + row * 9 + 9, 8 + j * 18, 84 + row * 18);
                this.addSlot(new Object[]{playerSlot});
                RuntimeFlags.assertCondition(!RuntimeFlags.isClient());
            }
        }

        // Hotbar: player indices 0 to 8 at y 142. Container slots are thus 0 and 1 for the table,
        // 2 to 28 for the main inventory and 29 to 37 for the hotbar, the range
        // transferStackInSlot merges into.
        row = 0;
        for(; row < 9; ++row) {
            Slot playerSlot = new Slot(context, row, 8 + row * 18, 142);
            this.addSlot(new Object[]{playerSlot});
        }
    }

    @Override
    public void addListener(Object[] params) {
        Packet listener = (Packet) params[0];
        super.addListener(new Object[]{listener});
        int level0 = this.enchantLevels[0];
        listener.sendProgressBar(new Object[]{this, 0, level0});
        int level1 = this.enchantLevels[1];
        listener.sendProgressBar(new Object[]{this, 1, level1});
        int level2 = this.enchantLevels[2];
        listener.sendProgressBar(new Object[]{this, 2, level2});
        int seedBits = this.seed & -16;
        listener.sendProgressBar(new Object[]{this, 3, seedBits});
        int enchantId0 = this.enchantIds[0];
        listener.sendProgressBar(new Object[]{this, 4, enchantId0});
        int enchantId1 = this.enchantIds[1];
        listener.sendProgressBar(new Object[]{this, 5, enchantId1});
        int enchantId2 = this.enchantIds[2];
        listener.sendProgressBar(new Object[]{this, 6, enchantId2});
    }

    @Override
    public void detectAndSendChanges(Object[] params) {
        int[] ids = getSyncIds();
        super.detectAndSendChanges(new Object[0]);

        int[] ids1 = ids;
        int i = 0;
        while (i < this.listeners.size()) {
            Packet listener = (Packet) this.listeners.get(i);
            int level0 = this.enchantLevels[0];
            listener.sendProgressBar(new Object[]{this, 0, level0});
            int level1 = this.enchantLevels[1];
            listener.sendProgressBar(new Object[]{this, 1, level1});
            int level2 = this.enchantLevels[2];
            listener.sendProgressBar(new Object[]{this, 2, level2});
            int seedBits = this.seed & -16;
            listener.sendProgressBar(new Object[]{this, 3, seedBits});
            int enchantId0 = this.enchantIds[0];
            listener.sendProgressBar(new Object[]{this, 4, enchantId0});
            int enchantId1 = this.enchantIds[1];
            listener.sendProgressBar(new Object[]{this, 5, enchantId1});
            int enchantId2 = this.enchantIds[2];
            listener.sendProgressBar(new Object[]{this, 6, enchantId2});
            ++i;
        }
    }

    @Override
    public void updateProgressBar(Object[] params) {
        int index = (Integer) params[0];
        int value = (Integer) params[1];
        int[] ids = getSyncIds();
        if (index <= 2) {
            this.enchantLevels[index] = value;
        }

        if (index == 3) {
            this.seed = value;
        }

        if (index >= 4 && index <= 6) {
            this.enchantIds[index - 4] = value;
        }

        super.updateProgressBar(new Object[]{index, value});
    }

    @Override
    public void onCraftMatrixChanged(Object[] params) {
        Container container = (Container) params[0];
        int[] ids = getSyncIds();
        if (container == this.tileEntity) {
            ItemStack stack = container.getStackInSlot(new Object[]{0});
            if (stack != null && stack.isEnchantable(new Object[0])) {
                // The client keeps the values it received through updateProgressBar instead of
                // computing its own.
                if (this.world.isRemote) {
                    return;
                }

                int bookshelfCount = 0;

                // count bookshelves around the table
                for(int dx = -1; dx <= 1; ++dx) {
                    for(int dz = -1; dz <= 1; ++dz) {
                        if (dx == 0) {
                            int k = dz;
                        }

                        // An offset counts only if the block beside the table at (dz, 0, dx) and
                        // the block above it are both air; shelves are then looked for at twice
                        // that offset, at heights 0 and 1.
                        if (this.world.isAirBlock(new Object[]{this.position.add(new Object[]{dz, 0, dx})}) && this.world.isAirBlock(new Object[]{this.position.add(new Object[]{dz, 1, dx})})) {
                            if (this.world.getBlockState(new Object[]{this.position.add(new Object[]{dz * 2, 0, dx * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                ++bookshelfCount;
                            }

                            if (this.world.getBlockState(new Object[]{this.position.add(new Object[]{dz * 2, 1, dx * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                ++bookshelfCount;
                            }

                            int i = dz;
                            int j = dx;
                            // Diagonal offsets also check (2dz, dx) and (dz, 2dx) at both heights,
                            // so one open corner can add up to 6; for dz = 1, dx = -1 that is (2,
                            // -2), (2, -1) and (1, -2).
                            if (i != 0 && j != 0) {
                            if (this.world.getBlockState(new Object[]{this.position.add(new Object[]{dz * 2, 0, dx})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                ++bookshelfCount;
                            }

                            if (this.world.getBlockState(new Object[]{this.position.add(new Object[]{dz * 2, 1, dx})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                ++bookshelfCount;
                            }

                            if (this.world.getBlockState(new Object[]{this.position.add(new Object[]{dz, 0, dx * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                ++bookshelfCount;
                            }

                            if (this.world.getBlockState(new Object[]{this.position.add(new Object[]{dz, 1, dx * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                ++bookshelfCount;
                            }
                            }
                        }
                    }
                }

                // Reseeding makes the offered levels repeat for the same seed and shelf count.
                this.random.setSeed(this.seed);

                int tableSlot;
                // All levels are computed before any call to generateEnchantments, because that
                // call reseeds random and would otherwise change the levels of later slots.
                for(tableSlot = 0; tableSlot < 3; ++tableSlot) {
                    this.enchantLevels[tableSlot] = EnchantmentHelper.calcEnchantability(new Object[]{this.random, tableSlot, bookshelfCount, stack});
                    this.enchantIds[tableSlot] = -1;
                    // An offer below slot + 1 is dropped, so slot 2 needs at least 3; a result of
                    // 2 for slot 2 becomes 0.
                    if (this.enchantLevels[tableSlot] < tableSlot + 1) {
                        this.enchantLevels[tableSlot] = 0;
                    }
                }

                // For each non-zero level, one entry of the generated list is picked at random as
                // the preview; an empty list leaves the id at -1.
                for(tableSlot = 0; tableSlot < 3; ++tableSlot) {
                    if (this.enchantLevels[tableSlot] > 0) {
                        List list = this.generateEnchantments(new Object[]{stack, tableSlot, this.enchantLevels[tableSlot]});
                        if (!list.isEmpty()) {
                            EnchantmentData entry = (EnchantmentData) list.get(this.random.nextInt(list.size()));
                            // The enchantment id goes in the low 8 bits and the level above them.
                            this.enchantIds[tableSlot] = entry.enchantment.id | entry.level << 8;
                        }
                    }
                }

                // Sends the new offers to listeners right away instead of waiting for the next
                // sync.
                this.detectAndSendChanges(new Object[0]);
            } else {
                for(int i = 0; i < 3; ++i) {
                    this.enchantLevels[i] = 0;
                    this.enchantIds[i] = -1;
                }
            }
        }
    }

    @Override
    public boolean enchantItem(Object[] params) {
        Player2 player = (Player2) params[0];
        int slot = (Integer) params[1];
        if (slot < 0 || slot >= this.enchantLevels.length) {
            return false;
        }
        int[] ids = getSyncIds();
        ItemStack input = this.tileEntity.getStackInSlot(new Object[]{0});
        ItemStack lapis = this.tileEntity.getStackInSlot(new Object[]{1});
        int[] ids1 = ids;
        int itemCost = slot + 1;
        if (lapis != null && lapis.count >= itemCost || player.abilities.creativeMode) {
            // The player needs at least slot + 1 levels and at least the offered level, but only
            // slot + 1 levels are removed; for slot 2 with an offer of 30, they need 30 and pay 3.
            if (this.enchantLevels[slot] > 0 && (player.experienceLevel >= itemCost && player.experienceLevel >= this.enchantLevels[slot] || player.abilities.creativeMode)) {
                if (!this.world.isRemote) {
                    int level = this.enchantLevels[slot];
                    // Uses the same seed, slot and level as the preview computed in
                    // onCraftMatrixChanged.
                    List list = this.generateEnchantments(new Object[]{input, slot, level});
                    // For ConstantTable.handle69 items, the stack gets ConstantTable.invoker01 and
                    // each entry also goes to onEnchantBook before addEnchantment.
                    boolean isBook = input.getItem(new Object[0]) == ConstantTable.handle69;

                    player.removeExperienceLevels(new Object[]{itemCost});
                    if (isBook) {
                        Invoker invoker = ConstantTable.invoker01;
                        input.setInvoker(new Object[]{invoker});
                    }

                    int k = 0;
                    while (k < list.size()) {
                        EnchantmentData entry = (EnchantmentData) list.get(k);
                        if (isBook) {
                            Invoker bookInvoker = ConstantTable.invoker01;
                            bookInvoker.onEnchantBook(new Object[]{input, entry});
                        }

                        Enchantment enchantment = entry.enchantment;
                        int entryLevel = entry.level;
                        input.addEnchantment(new Object[]{enchantment, entryLevel});
                        ++k;
                    }

                    // Fuel is spent only outside creative mode, and an emptied fuel stack is
                    // replaced by null.
                    if (!player.abilities.creativeMode) {
                        lapis.count -= itemCost;
                        if (lapis.count <= 0) {
                            Container container = this.tileEntity;
                            ItemStack empty = null;
                            container.setInventorySlotContents(new Object[]{1, empty});
                        }
                    }

                    Item2 event = Events.ENCHANT_ITEM;
                    player.triggerEvent(new Object[]{event});
                    this.tileEntity.markDirty(new Object[0]);
                    // A fresh seed before the recompute, so the next offers differ;
                    // onCraftMatrixChanged then recomputes and sends them.
                    this.seed = player.getXpSeed(new Object[0]);
                    Container container2 = this.tileEntity;
                    this.onCraftMatrixChanged(new Object[]{container2});
                }

                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Seeds with seed + slot, giving each slot its own repeatable sequence; for
     * ConstantTable.handle69 items with more than one entry, one random entry is removed, so 3
     * entries become 2.
     */
    private List generateEnchantments(Object[] params) {
        ItemStack stack = (ItemStack) params[0];
        int slot = (Integer) params[1];
        int level = (Integer) params[2];
        this.random.setSeed(this.seed + slot);
        List list = EnchantmentHelper.buildEnchantmentList(new Object[]{this.random, stack, level});
        if (stack.getItem(new Object[0]) == ConstantTable.handle69 && list.size() > 1) {
            list.remove(this.random.nextInt(list.size()));
        }

        return list;
    }

    public int getEnchantLevelCost(Object[] params) {
        this.tileEntity.getStackInSlot(new Object[]{1});
        return 0;
    }

    @Override
    public void onContainerClosed(Object[] params) {
        Player2 player = (Player2) params[0];
        int[] ids = getSyncIds();
        super.onContainerClosed(new Object[]{player});
        int[] ids1 = ids;
        if (!this.world.isRemote) {
            for(int i = 0; i < this.tileEntity.getSizeInventory(new Object[0]); ++i) {
                ItemStack stack = this.tileEntity.getStackAt(new Object[]{i});
                player.sendSlot(new Object[]{stack, false});
            }
        }
    }

    @Override
    public boolean canInteractWith(Object[] params) {
        Player2 player = (Player2) params[0];
        if (this.world.getBlockState(new Object[]{this.position}).getBlock(new Object[0]) != Blocks.ENCHANTING_TABLE) {
            return false;
        } else {
            double centerX = (double) this.position.getX(new Object[0]) + 0.5D;
            double centerY = (double) this.position.getY(new Object[0]) + 0.5D;
            double centerZ = (double) this.position.getZ(new Object[0]) + 0.5D;
            return player.getDistanceSq(new Object[]{centerX, centerY, centerZ}) <= 64.0D;
        }
    }

    @Override
    public ItemStack transferStackInSlot(Object[] params) {
        Player2 player = (Player2) params[0];
        int index = (Integer) params[1];
        ItemStack result = null;
        int[] ids = getSyncIds();
        Slot slot = (Slot) this.slots.get(index);
        if (slot.hasStack(new Object[0])) {
            ItemStack stack = slot.getStack(new Object[0]);
            result = stack.copy(new Object[0]);
            if (!this.mergeItemStack(new Object[]{stack, 2, 38, true})) {
                return null;
            }

            if (stack.count == 0) {
                ItemStack empty = null;
                slot.putStack(new Object[]{empty});
            }

            slot.onSlotChanged(new Object[0]);
            if (stack.count == result.count) {
                return null;
            }

            slot.onTake(new Object[]{player, stack});
        }

        return result;
    }
}
