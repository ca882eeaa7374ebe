/*
 * Models one explosion of a given size at a fixed point in a world. computeAffectedBlocks casts
 * rays outward to collect the block positions whose remaining power stays positive. It then
 * damages and pushes the entities within twice the size, recording a knockback vector for each
 * player. applyExplosionEffects plays the sound and particles, replaces the collected blocks with
 * air when smoking is set, and may place fire when flaming is set. The block list and knockback
 * map are shared state: the first pass fills them, and the second pass and the getters read them,
 * so computeAffectedBlocks must run first unless a list was given to a constructor.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Explosion {

    private final World world;
    private final double posX;
    private final double posY;
    private final double posZ;
    private final Entity3 exploder;
    private final float size;
    /**
     * Holds BlockPos entries from a constructor copy and from computeAffectedBlocks; both append,
     * so a second compute call can add positions already present.
     */
    private final List affectedBlocks = Lists.newArrayList();
    /**
     * Maps each Player2 hit, whose abilities are not disabled, to a Vec3 knockback.
     */
    private final Map knockbackMap = Maps.newHashMap();
    private final boolean isFlaming;
    private final boolean isSmoking;
    /**
     * Used only by the fire pass; every other random draw comes from world.random.
     */
    private final Random random = new Random();

    /**
     * Defaults to not flaming and smoking, with precomputed blocks.
     */
    public Explosion(World world, Entity3 exploder, double posX, double posY, double posZ, float size, List affectedBlocks) {
      this(world, exploder, posX, posY, posZ, size, false, true, affectedBlocks);
    }

    /**
     * Copies the entries into this object's own list, so clearAffectedBlocks never empties the
     * caller's list.
     */
    public Explosion(World world, Entity3 exploder, double posX, double posY, double posZ, float size, boolean isFlaming, boolean isSmoking, List affectedBlocks) {
      this(world, exploder, posX, posY, posZ, size, isFlaming, isSmoking);
      this.affectedBlocks.addAll(affectedBlocks);
    }

    public Explosion(World world, Entity3 exploder, double posX, double posY, double posZ, float size, boolean isFlaming, boolean isSmoking) {
      this.world = world;
      this.exploder = exploder;
      this.size = size;
      this.posX = posX;
      this.posY = posY;
      this.posZ = posZ;
      this.isFlaming = isFlaming;
      this.isSmoking = isSmoking;
    }

    public void computeAffectedBlocks(Object[] args) {
    	 // Many rays cross the same block; the set keeps each position once per call.
    	 Set hash = Sets.newHashSet();
    	        int[] parr = World.getCache();
         int l;
         int j1;
         int j;
         float f;
         
         // cast a ray from the centre towards every point on the surface of a 16x16x16 cube
         for (int k = 0; k < 16; ++k) {
              for (j = 0; j < 16; ++j) {
                   for (l = 0; l < 16; ++l) {
                        // Only cells on the cube's faces start a ray: 4096 - 2744 = 1352 rays.
                        if (k == 0 || k == 15 || j == 0 || j == 15 || l == 0 || l == 15) {
                             // Maps index 0..15 onto -1..1, e.g. 0 gives -1, 15 gives 1, 5 gives
                             // about -0.333.
                             double d3 = (double)((float)k / 15.0F * 2.0F - 1.0F);
                             double d4 = (double)((float)j / 15.0F * 2.0F - 1.0F);
                             double d5 = (double)((float)l / 15.0F * 2.0F - 1.0F);
                             // Length is never zero, because one coordinate on a face is always
                             // ±1; after normalising, each 0.3 step moves 0.3 blocks.
                             double d6 = Math.sqrt(d3 * d3 + d4 * d4 + d5 * d5);
                             d3 /= d6;
                             d4 /= d6;
                             d5 /= d6;
                             // Starting power lies between 0.7 and 1.3 times the size, e.g. 2.8 to
                             // 5.2 for size 4.
                             float f1 = this.size * (0.7F + this.world.random.nextFloat() * 0.6F);
                             double d0 = this.posX;
                             double d1 = this.posY;
                             double d2 = this.posZ;

                             // Each step costs 0.225 power. A ray of power 4 through empty space
                             // checks 18 positions, the farthest 5.1 blocks out, and then stops at
                             // -0.05.
                             for (float f2 = 0.3F; f1 > 0.0F; f1 -= f2 * 0.75F) {
                                  BlockPos blockpos = new BlockPos(d0, d1, d2);
                                  BlockState iblockstate = this.world.getBlockState(new Object[] {blockpos});
                                  // Positions whose block has NO_RULE cost no resistance.
                                  if (iblockstate.getBlock(new Object[0]).getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                                       float f3;
                                       if (this.exploder != null) {
                                            f3 = this.exploder.getBlockExplosionResistance(new Object[] {this, this.world, blockpos, iblockstate});
                                       } else {
                                            f3 = iblockstate.getBlock(new Object[0]).getExplosionResistance(new Object[] {(Entity3)null});
                                       }

                                       // Resistance 0 removes 0.09 power; resistance 10 removes
                                       // 3.09.
                                       f1 -= (f3 + 0.3F) * 0.3F;
                                  }

                                  // A block is collected only if power remains after its own
                                  // resistance; an exploder can still veto each block.
                                  if (f1 > 0.0F) {
                                       if (this.exploder != null) {
                                            if (this.exploder.shouldBlockExplode(new Object[] {this, this.world, blockpos, iblockstate, f1})) {
                                                 hash.add(blockpos);
                                            }
                                       } else {
                                            hash.add(blockpos);
                                       }
                                  }

                                  d0 += d3 * (double)f2;
                                  d1 += d4 * (double)f2;
                                  d2 += d5 * (double)f2;
                             }
                        }
                   }
              }
         }

         // HashSet order is unspecified, so the list does not follow ray order.
         this.affectedBlocks.addAll(hash);
         
         
         // Entities are searched within twice the size, with the box widened one block more on
         // each side and floored to whole coordinates.
         f = this.size * 2.0F;
         j1 = MathHelper.floor(new Object[] {this.posX - (double)f - 1.0D});
         l = MathHelper.floor(new Object[] {this.posX + (double)f + 1.0D});
         int i1 = MathHelper.floor(new Object[] {this.posY - (double)f - 1.0D});
         int j2 = MathHelper.floor(new Object[] {this.posY + (double)f + 1.0D});
         int k1 = MathHelper.floor(new Object[] {this.posZ - (double)f - 1.0D});
         int k2 = MathHelper.floor(new Object[] {this.posZ + (double)f + 1.0D});
         List list = this.world.getEntitiesInBox(new Object[] {this.exploder, new BoundingBox((double)j1, (double)i1, (double)k1, (double)l, (double)j2, (double)k2)});
         Vec3 vec3 = new Vec3(this.posX, this.posY, this.posZ);
         
         for (int l1 = 0; l1 < list.size(); ++l1) {
              Entity3 entity = (Entity3)list.get(l1);
              if (!entity.isImmuneToExplosions(new Object[0])) {
                   // The getDensity value is divided by the radius; above 1 the entity is skipped,
                   // and values nearer 0 give stronger effects.
                   double d7 = entity.getDensity(new Object[] {this.posX, this.posY, this.posZ}) / (double)f;
                   if (d7 <= 1.0D) {
                        double d8 = entity.posX - this.posX;
                        // The direction points at the entity's eye height, not its feet.
                        double d10 = entity.posY + (double)entity.getEyeHeight(new Object[0]) - this.posY;
                        double d11 = entity.posZ - this.posZ;
                        double d9 = (double)MathHelper.sqrt(new Object[] {d8 * d8 + d10 * d10 + d11 * d11});
                        // Guards the division when the eye point sits exactly on the centre.
                        if (d9 != 0.0D) {
                             d8 /= d9;
                             d10 /= d9;
                             d11 /= d9;
                             double d12 = this.world.getBlockDensity(new Object[] {vec3, entity.getBoundingBox(new Object[0])});
                             // Scales closeness by world.getBlockDensity, e.g. 0.5 closeness and
                             // density 1 give 0.5.
                             double d13 = (1.0D - d7) * d12;
                             // Damage is truncated to a whole number: with 0.5 and size 4 (f = 8),
                             // (0.25 + 0.5) / 2 * 8 * 8 + 1 = 25.
                             entity.hurt(new Object[] {DamageSourceInfo.explosion(new Object[] {this}), (float)((int)((d13 * d13 + d13) / 2.0D * 8.0D * (double)f + 1.0D))});
                             // The push along the unit direction uses the calculator's scale, not
                             // d13 directly.
                             double d14 = DamageCalculator.calculate(new Object[] {entity, d13});
                             entity.motionX += d8 * d14;
                             entity.motionY += d10 * d14;
                             entity.motionZ += d11 * d14;
                             if (entity instanceof Player2 && !((Player2)entity).abilities.disabled) {
                                  // Player knockback is stored with d13 as the scale, so it can
                                  // differ from the motion added just above.
                                  this.knockbackMap.put((Player2)entity, new Vec3(d8 * d13, d10 * d13, d11 * d13));
                             }
                        }
                   }
              }
         }
    }

    /**
     * args[0] must be a Boolean; it decides whether each block spawns particles.
     */
    public void applyExplosionEffects(Object[] args) {
    	 boolean flag = (Boolean)args[0];
    	 int[] parr = World.getCache();
          // Pitch ranges from 0.56 to 0.84 around a base of 0.7.
          this.world.playSound(new Object[] {this.posX, this.posY, this.posZ, "random.explode", 4.0F, (1.0F + (this.world.random.nextFloat() - this.world.random.nextFloat()) * 0.2F) * 0.7F});
          // The huge particle needs both size 2 or more and smoking; the large one is always
          // added.
          if (this.size >= 2.0F && this.isSmoking) {
               this.world.addParticle(new Object[] {ParticleType.EXPLOSION_HUGE, this.posX, this.posY, this.posZ, 1.0D, 0.0D, 0.0D, new int[0]});
          }

          this.world.addParticle(new Object[] {ParticleType.EXPLOSION_LARGE, this.posX, this.posY, this.posZ, 1.0D, 0.0D, 0.0D, new int[0]});

          Iterator iterator;
          // Blocks are only destroyed when smoking is set; a flaming-only explosion leaves them in
          // place.
          if (this.isSmoking) {
               iterator = this.affectedBlocks.iterator();

               while (iterator.hasNext()) {
                    BlockPos blockpos = (BlockPos)iterator.next();
                    Block4 block = this.world.getBlockState(new Object[] {blockpos}).getBlock(new Object[0]);
                    if (flag) {
                         // A random point inside the block cell becomes the particle origin.
                         double d0 = (double)((float)blockpos.getX(new Object[0]) + this.world.random.nextFloat());
                         double d1 = (double)((float)blockpos.getY(new Object[0]) + this.world.random.nextFloat());
                         double d2 = (double)((float)blockpos.getZ(new Object[0]) + this.world.random.nextFloat());
                         double d3 = d0 - this.posX;
                         double d4 = d1 - this.posY;
                         double d5 = d2 - this.posZ;
                         double d6 = (double)MathHelper.sqrt(new Object[] {d3 * d3 + d4 * d4 + d5 * d5});
                         d3 /= d6;
                         d4 /= d6;
                         d5 /= d6;
                         // Speed falls with distance: 5 at the centre and about 0.455 at one size
                         // away, then it is multiplied by 0.3 to 1.3.
                         double d7 = 0.5D / (d6 / (double)this.size + 0.1D);
                         d7 *= (double)(this.world.random.nextFloat() * this.world.random.nextFloat() + 0.3F);
                         d3 *= d7;
                         d4 *= d7;
                         d5 *= d7;
                         // The explosion particle starts halfway between the random point and the
                         // centre.
                         this.world.addParticle(new Object[] {ParticleType.EXPLOSION_NORMAL, (d0 + this.posX * 1.0D) / 2.0D, (d1 + this.posY * 1.0D) / 2.0D, (d2 + this.posZ * 1.0D) / 2.0D, d3, d4, d5, new int[0]});
                         this.world.addParticle(new Object[] {ParticleType.SMOKE_NORMAL, d0, d1, d2, d3, d4, d5, new int[0]});
                    }

                    if (block.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                         if (block.canDropFromExplosion(new Object[] {this})) {
                              // The state is read again before the block becomes air; the drop
                              // chance is 1 / size, e.g. 0.25 for size 4.
                              block.dropBlockWithChance(new Object[] {this.world, blockpos, this.world.getBlockState(new Object[] {blockpos}), 1.0F / this.size, 0});
                         }

                         this.world.setBlockWithFlags(new Object[] {blockpos, Blocks.AIR.getDefaultState(new Object[0]), 3});
                         // onBlockExploded runs after the position already holds air.
                         block.onBlockExploded(new Object[] {this.world, blockpos, this});
                    }
               }
          }

          // This pass runs after destruction, so destroyed positions now read as NO_RULE and can
          // qualify for fire.
          if (this.isFlaming) {
               iterator = this.affectedBlocks.iterator();

               while (iterator.hasNext()) {
                    BlockPos blockpos1 = (BlockPos)iterator.next();
                    // set fire to one in three emptied positions, depending on the block next to it
                    if (this.world.getBlockState(new Object[] {blockpos1}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                         BlockPos below = blockpos1.down(new Object[0]);
                         // The block below must report isAir; nextInt(3) is drawn only when that
                         // check passes, because && stops at the first false test.
                         if (this.world.getBlockState(new Object[] {below}).getBlock(new Object[0]).isAir(new Object[0]) && this.random.nextInt(3) == 0) {
                              this.world.setBlock(new Object[] {blockpos1, Blocks.FIRE.getDefaultState(new Object[0])});
                         }
                    }
               }
          }
    }

    /**
     * Returns the field itself, so changes made by a caller show up here.
     */
    public Map getKnockbackMap(Object[] args) {
    	 return this.knockbackMap;
    }

    public Entity2 getExplosivePlacedBy(Object[] args) {
    	 // EffectState is checked first and yields its source; an Entity2 exploder yields itself;
    	 // anything else, or no exploder, yields null.
    	 return this.exploder == null ? null : (this.exploder instanceof EffectState ? ((EffectState)this.exploder).getSource(new Object[0]) : (this.exploder instanceof Entity2 ? (Entity2)this.exploder : null));
    }

    public void clearAffectedBlocks(Object[] args) {
    	 // Only the block list is emptied; the knockback map keeps its entries.
    	 this.affectedBlocks.clear();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getAffectedBlocks(Object[] args) {
    	 return this.affectedBlocks;
    }
}
