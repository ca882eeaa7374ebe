/*
 * Checks four client paths on a started GameSession: the progress screen shown while the
 * singleplayer world loads, the resource pack screen's list, the colour, alpha and sprites of each
 * spell particle kind, and the texture coordinates of a compiled mob model's faces. Each test
 * builds and starts its own session before reading any state. The asserts read either the strings
 * the session's text renderer recorded as drawn or the particles and models the world's rendering
 * holds after a tick.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class ScreensRenderJoinsTest {
    /**
     * Tolerance for the float texture coordinates compared in the model test.
     */
    private static final float EPS = 1.0E-5F;

    /**
     * JUnit gives each test a fresh empty folder, used here as the game folder so that the pack
     * scan finds only the zip made below.
     */
    @TempDir
    File dir;

    @Test
    void theSingleplayerWorldLoadsBehindTheProgressScreenWhichClosesOnceItIsIn() {
        GameSession game = new GameSession();
        game.start();
        // Drawn as the server has its world (its colours are hidden), then closed, so the first key goes to the game.
        assertEquals(List.of("menu.loadingLevel", "Working... 100"), game.textRenderer.drawn);
        assertNull(game.currentScreen);
        // Start leaves exactly one world on the integrated server.
        assertEquals(1, game.server.worlds.size());
    }

    @Test
    void theResourcePackScreenListsThePacksTheGameReadsThroughUnderTheirTitles() throws Exception {
        File packs = new File(dir, "resourcepacks");
        packs.mkdir();
        // A zip holding only an empty pack.mcmeta entry is enough for the pack to be found, and it
        // is listed by its file name, pack.zip.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(packs, "pack.zip")))) {
            out.putNextEntry(new ZipEntry("pack.mcmeta"));
            out.closeEntry();
        }
        GameSession game = new GameSession();
        // Set before start, since start is when the folder's resourcepacks directory is read.
        game.gameDir = dir;
        game.start();
        // As Main's ':resourcepacks' line: the packs in use are selected, none is left available.
        game.displayScreen(new Object[]{new PackScreen()});
        // One tick draws the screen, so the last three drawn strings are then the two headings
        // followed by the one pack name.
        game.runTick();
        // Headings carry the underline and bold codes before their keys, while the pack name is
        // drawn without them.
        String title = ChatFormatting.UNDERLINE + "" + ChatFormatting.BOLD;
        assertEquals(List.of(title + "resourcePack.available.title", title + "resourcePack.selected.title", "pack.zip"),
                game.textRenderer.drawn.subList(game.textRenderer.drawn.size() - 3, game.textRenderer.drawn.size()));
    }

    @Test
    void eachSpellParticleKindSpawnsWithItsColourFadeOrSprites() {
        GameSession game = new GameSession();
        game.start();
        List<Particle2> particles = game.renderGlobal.particles;
        // A mob's effect: its colour comes as the speed.
        game.world.spawnParticle(new Object[]{ParticleType.SPELL_MOB, 1.0, 65.0, 3.0, 0.25, 0.5, 0.75, new int[0]});
        // Particles join the render list in spawn order, so index 0 is the first spawned; the mob
        // spell keeps full alpha 1.0, while the ambient one below gets 0.15.
        Particle2 mob = particles.get(0);
        assertArrayEquals(new float[]{0.25F, 0.5F, 0.75F, 1.0F}, new float[]{mob.particleRed, mob.particleGreen, mob.particleBlue, mob.alpha});
        game.world.spawnParticle(new Object[]{ParticleType.SPELL_MOB_AMBIENT, 1.0, 65.0, 3.0, 0.25, 0.5, 0.75, new int[0]});
        Particle2 ambient = particles.get(1);
        assertArrayEquals(new float[]{0.25F, 0.5F, 0.75F, 0.15F}, new float[]{ambient.particleRed, ambient.particleGreen, ambient.particleBlue, ambient.alpha});
        // Instant and witch spells are given zero speed, so their colours cannot come from it.
        game.world.spawnParticle(new Object[]{ParticleType.SPELL_INSTANT, 1.0, 65.0, 3.0, 0.0, 0.0, 0.0, new int[0]});
        game.world.spawnParticle(new Object[]{ParticleType.SPELL_WITCH, 1.0, 65.0, 3.0, 0.0, 0.0, 0.0, new int[0]});
        Particle2 witch = particles.get(3);
        // A witch spell's colour is random, but red always equals blue, green is 0, and red falls
        // in [0.35, 0.85).
        assertEquals(witch.particleRed, witch.particleBlue);
        assertEquals(0.0F, witch.particleGreen);
        assertTrue(witch.particleRed >= 0.35F && witch.particleRed < 0.85F);
        // Sprites are read after one tick; each must lie within eight values counting down from
        // its start, e.g. 144 to 151 for a start of 151.
        game.runTick();
        // Instant and witch spells count down the sprites from 151; the others from 135.
        assertTrue(particles.get(2).sprite >= 144 && particles.get(2).sprite <= 151);
        assertTrue(witch.sprite >= 144 && witch.sprite <= 151);
        assertTrue(mob.sprite >= 128 && mob.sprite <= 135);
    }

    @Test
    void aMobsModelIsDrawnAsTexturedFacesLaidOnItsSkin() {
        GameSession game = new GameSession();
        game.start();
        // The zombie is spawned and ticked once so that its renderer has compiled the head model,
        // which isCompiled then confirms.
        ZombieMob zombie = new ZombieMob(game.world);
        game.world.spawnEntity(zombie);
        game.runTick();
        // The head is reached through the render manager's renderer for the zombie, then that
        // renderer's main model cast to BipedModel.
        ModelPart head = ((BipedModel) ((BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{zombie})).getMainModel(new Object[0])).head;
        assertTrue(head.isCompiled(new Object[0]));
        ModelBox box = (ModelBox) head.cubes.get(0);
        // The head's top face: its four corners at the box's top, the skin's square right of its side's.
        TexturedQuad top = box.quads[2];
        Vertex corner = top.vertices[0];
        // Corner 0 sits at the box's largest x and z and its smallest y.
        assertArrayEquals(new double[]{box.x + box.width, box.y, box.z + box.depth},
                new double[]{corner.position.x, corner.position.y, corner.position.z}, 1.0E-6);
        // The top square starts after a strip depth texels wide and is width texels wide, so its
        // right edge is textureX + depth + width; e.g. textureX 0, depth 8, width 8 gives u 16,
        // which is then divided by texWidth.
        float u = box.textureX + box.depth + box.width;
        assertArrayEquals(new float[]{u / head.texWidth, box.textureY / head.texHeight}, new float[]{corner.u, corner.v}, EPS);
        // Corner 1 is at the square's left edge, textureX + depth, and corner 2 at its lower edge,
        // textureY + depth, so the square spans width by depth texels.
        assertEquals((box.textureX + box.depth) / head.texWidth, top.vertices[1].u, EPS);
        assertEquals((box.textureY + box.depth) / head.texHeight, top.vertices[2].v, EPS);
    }
}
