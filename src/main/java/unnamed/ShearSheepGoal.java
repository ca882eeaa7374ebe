/*
 * Defines a 0.9 by 1.3 animal that reacts to two held items when its shear level is non-negative.
 * One item kills it and replaces it with a plain Animal3 that copies its pose, height and name,
 * and five items drop. The other item is exchanged for a different item. Copies are always fresh
 * instances in the same world, and a static initializer decodes one cached string.
 */
package unnamed;

public class ShearSheepGoal extends Animal3 {
	
	public ShearSheepGoal(World world) {
		super(world);
		setSize(new Object[]{0.9F, 1.3F});
		this.block = Blocks.habitatBlock;
	}
	
	@Override
	public boolean shearOrInteract(Object[] arr$) {
		Player2 player = (Player2)arr$[0];
		Entity3[] entities = EntityRegistry.instance.getEntities();
		ItemStack heldItem = player.inventory.getHeldItem(new Object[0]);
		// If the held item is not the first item, or shear level is negative, the second item is
		// tried and then the parent; the exchange path for the first item is the final else
		// branch.
		if(heldItem.getItem(new Object[0]) != ConstantTable.handle25 || this.getShearLevel(new Object[0]) < 0) {
			if(heldItem.getItem(new Object[0]) == ConstantTable.binding01 && this.getShearLevel(new Object[0]) >= 0) {
				this.setDead(new Object[0]);
				// The particle is spawned on both client and server, but entity changes happen
				// only on the server; both sides return true.
				this.world.spawnParticle(new Object[]{ParticleType.EXPLOSION_LARGE, this.posX, this.posY + (double)(this.height / 2.0F), this.posZ, 0.0D, 0.0D, 0.0D, new int[0]});
				if(!this.world.isRemote) {
					Animal3 entity = new Animal3(this.world);
					entity.setPositionAndRotation(new Object[]{this.posX, this.posY, this.posZ, this.yaw, this.pitch});
					entity.setHeight(new Object[]{this.getHeight(new Object[0])});
					entity.yawOffset = this.yawOffset;
					if(this.hasCustomName(new Object[0])) {
						entity.setCustomName(new Object[]{this.getCustomName(new Object[0])});
					}
					
					this.world.spawnEntity(new Object[]{entity});
					
					for(int i = 0; i < 5; ++i) {
						// Five separate one-item stacks are spawned at the top of the body rather
						// than one stack of five.
						this.world.spawnEntity(new Object[]{new ThrownItem(this.world, this.posX, this.posY + (double)this.height, this.posZ, new ItemStack(Blocks.shearDrop))});
					}
					
					heldItem.damage(new Object[]{1, player});
					this.playSound(new Object[]{"mob.sheep.shear", 1.0F, 1.0F});
				}
				
				return true;
			}
			else {
				return super.shearOrInteract(new Object[]{player});
			}
		}
		else {
			// A single item is replaced in its slot by the other item. With more than one, the
			// stack shrinks by one only if the other item would fit and the player is not in
			// creative mode.
			if(heldItem.count == 1) {
				player.inventory.setStack(new Object[]{player.inventory.selected, new ItemStack(ConstantTable.handle26)});
				return true;
			}
			else if(player.inventory.canAdd(new Object[]{new ItemStack(ConstantTable.handle26)}) && !player.abilities.creative) {
				player.inventory.decrement(new Object[]{player.inventory.selected, 1});
				return true;
			}
			else {
				return super.shearOrInteract(new Object[]{player});
			}
		}
	}
	
	public ShearSheepGoal createCopy(Object[] arr$) {
		Particle child = (Particle)arr$[0];
		// The argument is ignored; copy and copyAsSpawn both route here, so offspring never
		// inherit state.
		return new ShearSheepGoal(this.world);
	}
	
	@Override
	public Animal3 copy(Object[] arr$) {
		Particle child = (Particle)arr$[0];
		return this.createCopy(new Object[]{child});
	}
	
	@Override
	public Animal3 copyAsSpawn(Object[] arr$) {
		Particle child = (Particle)arr$[0];
		return this.createCopy(new Object[]{child});
	}
	
	private static String cachedText;
	
	// Decodes the packed string in place and caches it
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		final int length = chars.length;
		int index = 0;
		final int seed = 120;
		boolean check = length > 1;
		while (true) {
			if (check) {
				if (length <= index) {
					// Interned so the decoded text shares the canonical String instance.
					ShearSheepGoal.cachedText = new String(chars).intern();
					return;
				}
				check = false;
				continue;
			}
			int position = index;
			while (true) {
				final char c = chars[position];
				int mask;
				// The key cycles every seven characters: each char is XORed with seed ^ mask, so
				// index 0 and index 7 share a key.
				switch (index % 7) {
					case 0: {
						mask = 9;
						break;
					}
					case 1: {
						mask = 85;
						break;
					}
					case 2: {
						mask = 25;
						break;
					}
					case 3: {
						mask = 53;
						break;
					}
					case 4: {
						mask = 126;
						break;
					}
					case 5: {
						mask = 9;
						break;
					}
					default: {
						mask = 104;
						break;
					}
				}
				chars[position] = ((char)(c ^ (seed ^ mask)));
				++index;
				// seed is a nonzero constant, so each pass decodes exactly one character and hands
				// control back to the outer loop's end test.
				if (seed != 0) {
					check = true;
					break;
				}
				position = seed;
			}
		}
	}
}
