package unnamed;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class WorldgenJoinsTest {
    // The overworld's biome layers run the edge pass: rivers are drawn where land areas meet, not over all land.
    @Test
    void theOverworldsBiomesHaveRiversBetweenLandAreas() {
        GameSession game = new GameSession();
        game.world.setSeed(1L);
        Set<Integer> ids = new HashSet<>();
        int rivers = 0;
        // Sixteen areas spread apart by 1000 and -700 blocks a step, so both ocean and land edges
        // turn up.
        for (int i = 0; i < 16; i++) {
            Block[] biomes = game.dimension.getFog(new Object[0]).getBiomes(new Object[]{null, i * 1000, -i * 700, 16, 16});
            for (Block biome : biomes) {
                ids.add(biome.id);
                rivers += biome == Block.EDGE ? 1 : 0;
            }
        }
        assertTrue(rivers > 0);
        // 16 areas of 16 by 16 give 4096 cells; rivers must cover fewer than 409 of them, a tenth,
        // so they cannot fill all land.
        assertTrue(rivers < 16 * 256 / 10);
        assertTrue(ids.containsAll(Set.of(Block.OCEAN_BASE.id, Block.OCEAN_PRIMARY.id)));
    }

    // Each block's property holds only its own kinds (the tree's filters where the property is made): old and new
    // logs and leaves their wood types, the stem no facing down, the hopper none up, each flower its colour's types.
    @Test
    void blockPropertiesHoldOnlyTheirBlocksKinds() {
        assertEquals(Set.of(WoodType.OAK, WoodType.SPRUCE, WoodType.BIRCH, WoodType.JUNGLE), Set.copyOf(ForestBiome.woodTypeKey.getPossibleValues(new Object[0])));
        assertEquals(Set.copyOf(ForestBiome.woodTypeKey.getPossibleValues(new Object[0])), Set.copyOf(SaplingBlock.woodType.getPossibleValues(new Object[0])));
        assertEquals(Set.of(WoodType.ACACIA, WoodType.DARK_OAK), Set.copyOf(LeavesBlock2.woodProperty.getPossibleValues(new Object[0])));
        assertEquals(Set.of(WoodType.ACACIA, WoodType.DARK_OAK), Set.copyOf(LeavesBlock.variantProperty.getPossibleValues(new Object[0])));
        // OAK is not among variantProperty's values, so setting it must throw rather than store
        // it.
        assertThrows(IllegalArgumentException.class, () -> Blocks.LEAVES2.getDefaultState(new Object[0]).withProperty(new Object[]{LeavesBlock.variantProperty, WoodType.OAK}));
        // The sapling's property, which holds the same values as the forest biome's key, reads the
        // leaves' metadata back.
        assertEquals(WoodType.BIRCH, Blocks.LEAVES.getStateFromMeta(new Object[]{2}).getValue(new Object[]{SaplingBlock.woodType}));

        assertFalse(CropBlock5.FACING.getPossibleValues(new Object[0]).contains(Direction.DOWN));
        // Five is the six directions less DOWN; for the hanging sign, less UP.
        assertEquals(5, CropBlock5.FACING.getPossibleValues(new Object[0]).size());
        assertFalse(HangingSignBlock.FACING.getPossibleValues(new Object[0]).contains(Direction.UP));
        assertEquals(5, HangingSignBlock.FACING.getPossibleValues(new Object[0]).size());

        assertEquals(Set.of(Plant.FlowerType.DANDELION), Set.copyOf(Blocks.YELLOW_FLOWER.getBlockType(new Object[0]).getPossibleValues(new Object[0])));
        assertEquals(EnumSet.complementOf(EnumSet.of(Plant.FlowerType.DANDELION)), EnumSet.copyOf(Plant.FlowerType.POPPY.build(new Object[0]).getBlockType(new Object[0]).getPossibleValues(new Object[0])));
        assertSame(Blocks.YELLOW_FLOWER, Plant.FlowerType.DANDELION.build(new Object[0]));
    }
}
