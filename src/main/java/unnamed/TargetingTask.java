/*
 * Gives a mob a home position with a radius, where a radius of -1 means unrestricted. Each task
 * update ties that home to a chased entity. While a target exists in the same world, the home
 * follows it with radius 5 and the idleTimer goal is registered once. The mob is then steered,
 * pulled and made aggressive according to distance. When the target is lost, the goal is removed,
 * a tamable controller sits again and the radius is cleared. Static fields hold a session UUID, a
 * modifier and an entity cache set up by the static initializer.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public abstract class TargetingTask extends Mob {
	private BlockPos target;
	private float range;
	private Goal idleTimer;
	/**
	 * True while idleTimer is registered in taskList; guards against adding or removing it twice.
	 */
	private boolean attacking;
	public static UUID sessionId;
	public static AttributeModifier session;
	private static Entity3[] targetCache;
	
	public TargetingTask(World world) {
		super(world);
		this.target = BlockPos.ORIGIN;
		// -1 is the sentinel for no radius; isInRange, hasRange and resetRange all compare to it.
		this.range = -1.0F;
		this.idleTimer = new MoveTowardsRestrictionGoal(this, 1.0D);
	}
	
	public float getAttackReach(Object[] arr$) {
		BlockPos pos = (BlockPos)arr$[0];
		return 0.0F;
	}
	
	@Override
	public boolean canStart(Object[] arr$) {
		if(super.canStart(new Object[0])) {
			BlockPos pos = new BlockPos(this.posX, this.getBoundingBox(new Object[0]).minY, this.posZ);
			// The base getAttackReach returns 0, so this passes whenever super.canStart does,
			// unless a subclass returns a negative reach.
			if(this.getAttackReach(new Object[]{pos}) >= 0.0F) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isPathBlocked(Object[] arr$) {
		return !this.navigation.isClear(new Object[0]);
	}
	
	public boolean isInRangeOfSelf(Object[] arr$) {
		BlockPos pos = new BlockPos(this);
		return this.isInRange(new Object[]{pos});
	}
	
	public boolean isInRange(Object[] arr$) {
		BlockPos pos = (BlockPos)arr$[0];
		// Squared distances avoid a square root; for example, radius 5 accepts positions less than
		// 25 squared blocks from the home.
		return this.range == -1.0F ? true : this.target.distanceSq(new Object[]{pos}) < this.range * this.range;
	}
	
	public void setTarget(Object[] arr$) {
		BlockPos pos = (BlockPos)arr$[0];
		int range = (Integer)arr$[1];
		this.target = pos;
		this.range = (float)range;
	}
	
	public BlockPos getTarget(Object[] arr$) {
		return this.target;
	}
	
	public float getRange(Object[] arr$) {
		return this.range;
	}
	
	public void resetRange(Object[] arr$) {
		this.range = -1.0F;
	}
	
	public boolean hasRange(Object[] arr$) {
		return this.range != -1.0F;
	}
	
	@Override
	protected void updateTask(Object[] arr$) {
		boolean b = Attributes2.isActive();
		super.updateTask(new Object[0]);
		
		// findTarget is called up to three times. A target in another world is treated like no
		// target for this block, but the lost-target branch below still runs only when hasTarget
		// is false.
		if(this.hasTarget(new Object[0]) && !(this.findTarget(new Object[0]) == null) && this.findTarget(new Object[0]).world == this.world) {
			Entity3 target = this.findTarget(new Object[0]);
			// The int casts truncate toward zero, so -0.5 maps to 0 rather than -1.
			BlockPos pos = new BlockPos((int)target.posX, (int)target.posY, (int)target.posZ);
			this.setTarget(new Object[]{pos, 5});
			float distance = this.distanceTo(new Object[]{target});
			// An animal in love skips steering and goal setup; it only turns aggressive beyond 10
			// blocks.
			if(this instanceof Animal && ((Animal)this).isInLove(new Object[0])) {
				if(distance > 10.0F) {
					this.setAggressive(new Object[]{true, true});
				}
				return;
			}
			
			if(!this.attacking) {
				// Priority 2; registered only on the transition into attacking.
				this.taskList.addTask(new Object[]{2, this.idleTimer});
				if(this.getController(new Object[0]) instanceof TamableAnimal) {
					((TamableAnimal)this.getController(new Object[0])).setSitting(new Object[]{false});
				}
				
				this.attacking = true;
			}
			
			this.onDistanceUpdate(new Object[]{distance});
			// Thresholds stack: beyond 4 the controller paths toward the target, beyond 6 the mob
			// is also pushed, and beyond 10 it also becomes aggressive.
			if(distance > 4.0F) {
				this.getController(new Object[0]).moveTo(new Object[]{target, 1.0D});
			}
			
			if(distance > 6.0F) {
				double tx = (target.posX - this.posX) / (double)distance;
				double ty = (target.posY - this.posY) / (double)distance;
				double tz = (target.posZ - this.posZ) / (double)distance;
				// Each direction component is squared with its sign kept, so the pull favors the
				// main axis. A target straight east adds 0.4 to motionX, while one diagonal in the
				// horizontal plane adds about 0.2 on each axis.
				this.motionX += tx * Math.abs(tx) * 0.4D;
				this.motionY += ty * Math.abs(ty) * 0.4D;
				this.motionZ += tz * Math.abs(tz) * 0.4D;
			}
			
			if(distance > 10.0F) {
				this.setAggressive(new Object[]{true, true});
			}
		}
		
		// Runs in the same update in which the target disappears, undoing what the attacking
		// transition set up and restoring the unrestricted radius.
		if(!this.hasTarget(new Object[0]) && this.attacking) {
			this.attacking = false;
			this.taskList.removeTask(new Object[]{this.idleTimer});
			if(this.getController(new Object[0]) instanceof TamableAnimal) {
				((TamableAnimal)this.getController(new Object[0])).setSitting(new Object[]{true});
			}
			
			this.resetRange(new Object[0]);
		}
	}
	
	protected void onDistanceUpdate(Object[] arr$) {
		float distance = (Float)arr$[0];
	}
	
	public static void setTargetCache(Entity3[] cache) {
		targetCache = cache;
	}
	
	public static Entity3[] getTargetCache() {
		return targetCache;
	}
	
	// Decodes the packed string table chunk by chunk, then sets up the static session fields
	static void clinitProxy() throws UnsupportedEncodingException {
		final String[] decoded = new String[2];
		int count = 0;
		// The cache is cleared before the string table is read.
		TargetingTask.setTargetCache(null);
		final String packed = "";
		final int packedLength = packed.length();
		// The first chunk is 19 characters long. Each later chunk length is read from the
		// character just after the previous chunk, which the offset++ at the loop top then skips.
		char chunkLength = '\u0013';
		int offset = -1;
		while (true) {
			offset++;
			final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			final int length = chars.length;
			int index = 0;
			final int seed = 19;
			boolean check = length > 1;
			while (true) {
				if (check) {
					if (length <= index) {
						decoded[count++] = new String(chars).intern();
						// After storing a chunk the offset moves past it; if characters remain,
						// the next length is read and the outer loop starts a new chunk.
						if ((offset += chunkLength) < packedLength) {
							chunkLength = packed.charAt(offset);
							break;
						}
						// The second decoded string is parsed as a UUID and the first is read as a
						// modifier name; session is left null.
						TargetingTask.sessionId = UUID.fromString(decoded[1]);
						final UUID sessionId = TargetingTask.sessionId;
						final String modifierName = decoded[0];
						(new Object[1])[0] = false;
						TargetingTask.session = null;
						return;
					}
					check = false;
					continue;
				}
				int position = index;
				while (true) {
					final char c = chars[position];
					int mask;
					// Same seven-step key cycle as the single-string decoder, with different mask
					// values and seed 19.
					switch (index % 7) {
						case 0: {
							mask = 74;
							break;
						}
						case 1: {
							mask = 90;
							break;
						}
						case 2: {
							mask = 124;
							break;
						}
						case 3: {
							mask = 120;
							break;
						}
						case 4: {
							mask = 71;
							break;
						}
						case 5: {
							mask = 115;
							break;
						}
						default: {
							mask = 122;
							break;
						}
					}
					chars[position] = (char)(c ^ (seed ^ mask));
					index++;
					if (seed != 0) {
						check = true;
						break;
					}
					position = seed;
				}
			}
		}
	}
}
