/*
 * Defines a block whose state holds one dye color property, and that color drives its metadata,
 * its render color and its map color. getStateFromMeta and getMetaFromState convert between the
 * color's id and a state, and addSubItems lists one stack per dye color using that id as the item
 * damage. The block renders translucent, is not a full cube and drops nothing when broken. On the
 * server, placing or breaking it calls GlassBlock.scheduleCheckBelow for that position.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ColorBlock extends BaseBlock {
  public static final BiomeKey COLOR = ColoredBlock.COLOR;

  public ColorBlock(BlockRenderRule renderRule) {
    super(renderRule);
    // The default state is the base state with COLOR set to white, so a block placed without
    // metadata comes out white.
    BlockState blockState = this.stateContainer.getBaseState(new Object[0]);
    blockState = blockState.withProperty(new Object[]{COLOR, DyeColor.WHITE});
    this.setDefaultState(new Object[]{blockState});
    this.setBiome(new Object[]{Biome.DEFAULT});
  }

  @Override
  public int getColor(Object[] args) {
    BlockState state = (BlockState) args[0];
    // The render color is the dye's numeric id, the same number getMetaFromState returns.
    return ((DyeColor) state.getValue(new Object[]{COLOR})).getId(new Object[0]);
  }

  @Override
  public void addSubItems(Object[] args) {
    Item3 item = (Item3) args[0];
    Biome tab = (Biome) args[1];
    List<ItemStack> list = (List) args[2];
    ConfigHolder.instance.getColors();
    // Each DyeColor value becomes one stack whose damage is that color's id, so every color can be
    // picked.
    for (DyeColor enumDyeColor : DyeColor.values()) {
      list.add(new ItemStack(item, 1, enumDyeColor.getId(new Object[0])));
    }
  }

  @Override
  public Item4 getMapColor(Object[] args) {
    BlockState state = (BlockState) args[0];
    return ((DyeColor) state.getValue(new Object[]{COLOR})).getMapColor(new Object[0]);
  }

  @Override
  public BlockRenderLayer getRenderLayer(Object[] args) {
    return BlockRenderLayer.TRANSLUCENT;
  }

  @Override
  public int quantityDropped(Object[] args) {
    Random rand = (Random) args[0];
    // Returning 0 means breaking the block yields no item; the random source is not consulted.
    return 0;
  }

  protected boolean canSurvive(Object[] args) {
    return true;
  }

  @Override
  public boolean isFullCube(Object[] args) {
    return false;
  }

  @Override
  public BlockState getStateFromMeta(Object[] args) {
    int meta = (int) args[0];
    // This is meant to undo getMetaFromState: meta 3 goes through DyeColor.fromId to a color whose
    // getId again gives 3, as long as fromId maps each id back to its color.
    return this.getDefaultState(new Object[0]).withProperty(new Object[]{COLOR, DyeColor.fromId(new Object[]{meta})});
  }

  @Override
  public void onBlockAdded(Object[] args) {
    World world = (World) args[0];
    BlockPos pos = (BlockPos) args[1];
    BlockState state = (BlockState) args[2];
    // Only the server side (isRemote false) schedules the check, so clients do not repeat it.
    if (!world.isRemote) {
      GlassBlock.scheduleCheckBelow(new Object[]{world, pos});
    }
  }

  @Override
  public void breakBlock(Object[] args) {
    World world = (World) args[0];
    BlockPos pos = (BlockPos) args[1];
    BlockState state = (BlockState) args[2];
    if (!world.isRemote) {
      GlassBlock.scheduleCheckBelow(new Object[]{world, pos});
    }
  }


  @Override
  public int getMetaFromState(Object[] args) {
    BlockState state = (BlockState) args[0];
    return ((DyeColor) state.getValue(new Object[]{COLOR})).getId(new Object[0]);
  }


  @Override
  protected BlockStateContainer createBlockState(Object[] args) {
    // COLOR is the only property registered, so states of this block differ only by color.
    return new BlockStateContainer(this, COLOR);
  }
}
