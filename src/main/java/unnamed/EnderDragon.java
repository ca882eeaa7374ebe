package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class EnderDragon extends Mob implements MultiPartBoss, Damageable, Selectable
{
	public double targetX;
	public double targetY;
	public double targetZ;
	public double[][] positionHistory;
	public int historyIndex;
	public EntityTrigger[] dragonParts;
	public EntityTrigger head;
	public EntityTrigger body;
	public EntityTrigger tail1;
	public EntityTrigger tail2;
	public EntityTrigger tail3;
	public EntityTrigger leftWing;
	public EntityTrigger rightWing;
	public float prevWingPhase;
	public float wingPhase;
	public boolean needsNewTarget;
	public boolean hasBrokenBlocks;
	private Entity3 target;
	public int deathTimer;
	public CrystalEntity nearestCrystal;
	
	public EnderDragon(World world)
	{
		super(world);
		StringTable.initStrings();
		
		positionHistory = new double[64][3];
		historyIndex = -1;
		dragonParts = new EntityTrigger[] {
				head = new EntityTrigger(this,"head",6.0F,6.0F),
				body = new EntityTrigger(this,"body",8.0F,8.0F),
				tail1 = new EntityTrigger(this,"tail",4.0F,4.0F),
				tail2 = new EntityTrigger(this,"tail",4.0F,4.0F),
				tail3 = new EntityTrigger(this,"tail",4.0F,4.0F),
				leftWing = new EntityTrigger(this,"wing",4.0F,4.0F),
				rightWing = new EntityTrigger(this,"wing",4.0F,4.0F) };
		setHealth(new Object[] { getMaxHealth(new Object[0]) });
		setSize(new Object[] { 16.0F, 8.0F });
		noPhysics = true;
		ignoreFrustumCheck = true;
		targetY = 100.0D;
		persistenceRequired = true;
		Entity3.setNoAi(Entity3.isNoAi() == false);
	}
	
	@Override
	protected void registerAttributes(Object[] args)
	{
		super.registerAttributes(new Object[0]);
		AttributeBase attribute = Attributes2.MAX_HEALTH;
		getAttribute(new Object[] { attribute }).setBaseValue(new Object[] { Double.valueOf(200.0D) });
	}
	
	@Override
	protected void onSpawn(Object[] args)
	{
		super.onSpawn(new Object[0]);
	}
	
	public double[] getHistoricalPose(Object[] args)
	{
		int framesAgo = ((Integer) args[0]).intValue();
		float inverseTime = ((Float) args[1]).floatValue();
		if (getHealth(new Object[0]) <= 0.0F) {
			inverseTime = 0.0F;
		}
		inverseTime = 1.0F - inverseTime;
		int i = historyIndex - framesAgo * 1 & 0x3F;
		int j = historyIndex - framesAgo * 1 - 1 & 0x3F;
		double[] needle = new double[3];
		double d1 = positionHistory[i][0];
		double d2 = MathHelper.wrapAngle(new Object[] { Double.valueOf(positionHistory[j][0] - d1) });
		needle[0] = (d1 + d2 * inverseTime);
		d1 = positionHistory[i][1];
		d2 = positionHistory[j][1] - d1;
		needle[1] = (d1 + d2 * inverseTime);
		needle[2] = (positionHistory[i][2] + (positionHistory[j][2] - positionHistory[i][2]) * inverseTime);
		return needle;
	}
	
	@Override
	public void tickLiving(Object[] args)
	{
		StringTable.initStrings();
		if (this.world.isClientSide) {
			float f = wingPhase * 3.1415927F * 2.0F;
			float f1 = MathHelper.sin(new Object[] { Float.valueOf(f) });
			if ((MathHelper.sin(new Object[] { Float.valueOf(prevWingPhase * 3.1415927F * 2.0F) }) <= -0.3F) && (f1 >= -0.3F) && (
					!isSilent(new Object[0]))) {
				this.world.playSound(new Object[] { posX, posY, posZ, "mob.enderdragon.wings", 5.0F, 0.8F + random.nextFloat() * 0.3F, false });
			}
		}
		prevWingPhase = wingPhase;
		if (getHealth(new Object[0]) <= 0.0F) {
			float f = (random.nextFloat() - 0.5F) * 8.0F;
			float f1 = (random.nextFloat() - 0.5F) * 4.0F;
			float f2 = (random.nextFloat() - 0.5F) * 8.0F;
			this.world.addParticle(new Object[] { ParticleType.EXPLOSION_LARGE, posX + f, posY + 2.0D + f1, posZ + f2, 0.0D, 0.0D, 0.0D, new int[0] });
		}
		findNearestCrystal(new Object[0]);
		float f = 0.2F / (MathHelper.sqrt(new Object[] { Double.valueOf(motionX * motionX + motionZ * motionZ) }) * 10.0F + 1.0F);
		f *= (float) Math.pow(2.0D, motionY);
		if (hasBrokenBlocks) {
			wingPhase += f * 0.5F;
		}
		wingPhase += f;
		yaw = MathHelper.wrapDegrees(new Object[] { Float.valueOf(yaw) });
		if (isOnGround(new Object[0])) {
			wingPhase = 0.5F;
		}
		if (historyIndex < 0) {
			int i = 0;
			while (i < positionHistory.length) {
				positionHistory[i][0] = yaw;
				positionHistory[i][1] = posY;
				i++;
			}
		}
		if (++historyIndex == positionHistory.length) {
			historyIndex = 0;
		}
		positionHistory[historyIndex][0] = yaw;
		positionHistory[historyIndex][1] = posY;
		// on the client this block only runs while interpolation steps remain
		aiUpdate:
		{
			if (this.world.isClientSide) {
				if (lerpSteps <= 0) {
					break aiUpdate;
				}
				double d0 = posX + (lerpX - posX) / lerpSteps;
				double d1 = posY + (lerpY - posY) / lerpSteps;
				double d2 = posZ + (lerpZ - posZ) / lerpSteps;
				double d3 = MathHelper.wrapAngle(new Object[] { Double.valueOf(lerpYRot - yaw) });
				yaw = (float) (yaw + d3 / lerpSteps);
				pitch = (float) (pitch + (lerpXRot - pitch) / lerpSteps);
				lerpSteps -= 1;
				setPos(new Object[] { d0, d1, d2 });
				setRot(new Object[] { yaw, pitch });
			}
			double d0 = targetX - posX;
			double d1 = targetY - posY;
			double d2 = targetZ - posZ;
			double d3 = d0 * d0 + d1 * d1 + d2 * d2;
			if (target != null) {
				targetX = target.posX;
				targetZ = target.posZ;
				double d4 = targetX - posX;
				double d5 = targetZ - posZ;
				double d6 = 0.4000000059604645D + Math.sqrt(d4 * d4 + d5 * d5) / 80.0D - 1.0D;
				if (d6 > 10.0D) {
					d6 = 10.0D;
				}
				targetY = (target.getBoundingBox(new Object[0]).minY + d6);
			}
			targetX += random.nextGaussian() * 2.0D;
			targetZ += random.nextGaussian() * 2.0D;
			if ((needsNewTarget) || (d3 < 100.0D) || (d3 > 22500.0D) || (horizontalCollision) || (verticalCollision)) {
				pickNewTarget(new Object[0]);
			}
			d1 /= MathHelper.sqrt(new Object[] { Double.valueOf(d0 * d0 + d2 * d2) });
			float f3 = 0.6F;
			d1 = MathHelper.clampDouble(new Object[] { Double.valueOf(d1), Double.valueOf(-f3), Double.valueOf(f3) });
			motionY += d1 * 0.10000000149011612D;
			this.yaw = MathHelper.wrapDegrees(new Object[] { Float.valueOf(this.yaw) });
			double d7 = 180.0D - MathHelper.atan2(new Object[] { d0, d2 }) * 180.0D / 3.141592653589793D - this.yaw;
			double d8 = MathHelper.wrapAngle(new Object[] { Double.valueOf(d7) });
			if (d8 > 50.0D) {
				d8 = 50.0D;
			}
			if (d8 < -50.0D) {
				d8 = -50.0D;
			}
			Vec3 vec3 = new Vec3(targetX - posX, targetY - posY, targetZ - posZ).normalize(new Object[0]);
			float f6 = -MathHelper.sin(new Object[] { this.yaw * 3.1415927F / 180.0F });
			float f7 = MathHelper.cos(new Object[] { this.yaw * 3.1415927F / 180.0F });
			Vec3 vec31 = new Vec3(f7, motionY, f6).normalize(new Object[0]);
			float f8 = ((float) vec31.dot(new Object[] { vec3 }) + 0.5F) / 1.5F;
			if (f8 < 0.0F) {
				f8 = 0.0F;
			}
			randomYawVelocity *= 0.8F;
			float f9 = MathHelper.sqrt(new Object[] { Double.valueOf(motionX * motionX + motionZ * motionZ) }) * 1.0F + 1.0F;
			double d10 = Math.sqrt(motionX * motionX + motionZ * motionZ) * 1.0D + 1.0D;
			if (d10 > 40.0D) {
				d10 = 40.0D;
			}
			randomYawVelocity = (float) (randomYawVelocity + d8 * (0.699999988079071D / d10 / f9));
			this.yaw += randomYawVelocity * 0.1F;
			float f10 = (float) (2.0D / (d10 + 1.0D));
			float f11 = 0.06F;
			moveRelative(new Object[] { 0.0F, -1.0F, f11 * (f8 * f10 + (1.0F - f10)) });
			if (hasBrokenBlocks) {
				move(new Object[] { motionX * 0.800000011920929D, motionY * 0.800000011920929D, motionZ * 0.800000011920929D });
			}
			move(new Object[] { motionX, motionY, motionZ });
			Vec3 vec32 = new Vec3(motionX, motionY, motionZ).normalize(new Object[0]);
			float f12 = ((float) vec32.dot(new Object[] { vec31 }) + 1.0F) / 2.0F;
			f12 = 0.8F + 0.15F * f12;
			motionX *= f12;
			motionZ *= f12;
			motionY *= 0.9100000262260437D;
		}
		prevYaw = this.yaw;
		head.width = (head.height = 3.0F);
		tail1.width = (tail1.height = 2.0F);
		tail2.width = (tail2.height = 2.0F);
		tail3.width = (tail3.height = 2.0F);
		body.width = 3.0F;
		body.height = 5.0F;
		leftWing.width = 2.0F;
		leftWing.height = 4.0F;
		rightWing.width = 3.0F;
		rightWing.height = 4.0F;
		
		double[] adouble1 = getHistoricalPose(new Object[] { Integer.valueOf(5), Float.valueOf(1.0F) });
		
		double[] adouble = getHistoricalPose(new Object[] { Integer.valueOf(10), Float.valueOf(1.0F) });
		
		float f13 = (float) (adouble1[1] - adouble[1]) * 10.0F / 180.0F * 3.1415927F;
		float f14 = MathHelper.sin(new Object[] { Float.valueOf(f13) });
		float f15 = -MathHelper.cos(new Object[] { Float.valueOf(f13) });
		float f16 = yaw * 3.1415927F / 180.0F;
		float f17 = MathHelper.cos(new Object[] { Float.valueOf(f16) });
		float f18 = MathHelper.sin(new Object[] { Float.valueOf(f16) });
		body.saveOldPosition(new Object[0]);
		body.moveTo(new Object[] { posX + f17 * 0.5F, posY, posZ - f18 * 0.5F, 0.0F, 0.0F });
		leftWing.saveOldPosition(new Object[0]);
		leftWing.moveTo(new Object[] { posX + f18 * 4.5F, posY + 2.0D, posZ + f17 * 4.5F, 0.0F, 0.0F });
		rightWing.saveOldPosition(new Object[0]);
		rightWing.moveTo(new Object[] { posX - f18 * 4.5F, posY + 2.0D, posZ - f17 * 4.5F, 0.0F, 0.0F });
		if ((!this.world.isClientSide) && (attackCooldown == 0)) {
			List list = this.world.getEntitiesInBox(new Object[] { this, leftWing.getBoundingBox(new Object[0]).inflate(new Object[] { 4.0D, 2.0D, 4.0D }).move(new Object[] { 0.0D, -2.0D, 0.0D }) });
			knockbackEntities(new Object[] { list });
			list = this.world.getEntitiesInBox(new Object[] { this, rightWing.getBoundingBox(new Object[0]).inflate(new Object[] { 4.0D, 2.0D, 4.0D }).move(new Object[] { 0.0D, -2.0D, 0.0D }) });
			knockbackEntities(new Object[] { list });
			list = this.world.getEntitiesInBox(new Object[] { this, head.getBoundingBox(new Object[0]).inflate(new Object[] { 1.0D, 1.0D, 1.0D }) });
			attackFirstEntity(new Object[] { list });
		}
		double[] adouble2 = getHistoricalPose(new Object[] { Integer.valueOf(5), Float.valueOf(1.0F) });
		
		double[] adouble3 = getHistoricalPose(new Object[] { Integer.valueOf(0), Float.valueOf(1.0F) });
		
		float f19 = yaw * 3.1415927F / 180.0F - randomYawVelocity * 0.01F;
		float f20 = MathHelper.cos(new Object[] { Float.valueOf(f19) });
		float f21 = MathHelper.sin(new Object[] { Float.valueOf(f19) });
		head.saveOldPosition(new Object[0]);
		head.moveTo(new Object[] { posX + f20 * 5.5F * f14, posY + (adouble3[1] - adouble2[1]) * 1.0D + f15 * 5.5F, posZ - f21 * 5.5F * f14, 0.0F, 0.0F });
		int i = 0;
		while (i < 3) {
			EntityTrigger partDragon = null;
			if (i == 0) {
				partDragon = tail1;
			}
			if (i == 1) {
				partDragon = tail2;
			}
			if (i == 2) {
				partDragon = tail3;
			}
			double[] pose3 = getHistoricalPose(new Object[] { Integer.valueOf(12 + i * 2), Float.valueOf(1.0F) });
			
			float f24 = yaw * 3.1415927F / 180.0F + doubleToFloat(new Object[] { Double.valueOf(pose3[0] - adouble2[0]) }) * 3.1415927F / 180.0F * 1.0F;
			float f25 = MathHelper.cos(new Object[] { Float.valueOf(f24) });
			float f26 = MathHelper.sin(new Object[] { Float.valueOf(f24) });
			float f22 = 1.5F;
			float f23 = (i + 1) * 2.0F;
			partDragon.saveOldPosition(new Object[0]);
			partDragon.moveTo(new Object[] { posX - (f17 * f22 + f25 * f23) * f14, posY + (pose3[1] - adouble2[1]) * 1.0D - (f23 + f22) * f15 + 1.5D, posZ + (f18 * f22 + f26 * f23) * f14, 0.0F, 0.0F });
			i++;
		}
		if (!this.world.isClientSide) {
			hasBrokenBlocks = (destroyBlocksInBox(new Object[] { head.getBoundingBox(new Object[0]) }) | destroyBlocksInBox(new Object[] { body.getBoundingBox(new Object[0]) }));
		}
	}
	
	private void findNearestCrystal(Object[] args)
	{
		StringTable.initStrings();
		if (nearestCrystal != null) {
			if (nearestCrystal.dead) {
				if (!this.world.isClientSide) {
					attackFromPart(new Object[] { head, DamageSourceInfo.explosion(new Object[] { (Explosion) null }), 10.0F });
				}
				nearestCrystal = null;
			}
			if ((ticksExisted % 10 == 0) && (getHealth(new Object[0]) < getMaxHealth(new Object[0]))) {
				setHealth(new Object[] { Float.valueOf(getHealth(new Object[0]) + 1.0F) });
			}
		}
		if (random.nextInt(10) == 0) {
			float f = 32.0F;
			List list = this.world.getEntitiesOfClass(new Object[] {
					CrystalEntity.class,
					getBoundingBox(new Object[0]).inflate(new Object[] { Double.valueOf(f), Double.valueOf(f), Double.valueOf(f) })
			});
			CrystalEntity entityenderCrystal = null;
			double d0 = Double.MAX_VALUE;
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				CrystalEntity entityenderCrystal1 = (CrystalEntity) iterator.next();
				double d1 = entityenderCrystal1.distanceToSqr(new Object[] { this });
				if (d1 < d0) {
					entityenderCrystal = entityenderCrystal1;
				}
			}
			nearestCrystal = entityenderCrystal;
		}
	}
	
	private void knockbackEntities(Object[] args)
	{
		List list = (List) args[0];
		double d0 = (body.getBoundingBox(new Object[0]).minX + body.getBoundingBox(new Object[0]).maxX) / 2.0D;
		StringTable.initStrings();
		
		double d1 = (body.getBoundingBox(new Object[0]).minZ + body.getBoundingBox(new Object[0]).maxZ) / 2.0D;
		
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			Entity3 entity1 = (Entity3) iterator.next();
			if ((entity1 instanceof Entity2)) {
				double d2 = entity1.posX - d0;
				double d3 = entity1.posZ - d1;
				double d4 = d2 * d2 + d3 * d3;
				entity1.push(new Object[] { d2 / d4 * 4.0D, 0.20000000298023224D, d3 / d4 * 4.0D });
			}
		}
	}
	
	private void attackFirstEntity(Object[] args)
	{
		List list = (List) args[0];
		StringTable.initStrings();
		int i = 0;
		while (i < list.size()) {
			Entity3 entity1 = (Entity3) list.get(i);
			if ((entity1 instanceof Entity2)) {
				entity1.hurt(new Object[] { DamageSourceInfo.mob(new Object[] { this }), 10.0F });
				doEnchantDamageEffects(new Object[] { this, entity1 });
			}
			i++;
		}
	}
	
	private void pickNewTarget(Object[] args)
	{
		StringTable.initStrings();
		needsNewTarget = false;
		List list = Lists.newArrayList(this.world.getPlayers(new Object[0]));
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			if (((Player2) iterator.next()).isCreativeOrSpectator(new Object[0])) {
				iterator.remove();
				break;
			}
		}
		if ((random.nextInt(2) == 0) && (!list.isEmpty())) {
			target = ((Entity3) list.get(random.nextInt(list.size())));
		}
		targetX = 0.0D;
		targetY = (70.0F + random.nextFloat() * 50.0F);
		targetZ = 0.0D;
		targetX += random.nextFloat() * 120.0F - 60.0F;
		targetZ += random.nextFloat() * 120.0F - 60.0F;
		target = null;
	}
	
	private float doubleToFloat(Object[] args)
	{
		double pDouble = ((Double) args[0]).doubleValue();
		pDouble = MathHelper.wrapAngle(new Object[] { Double.valueOf(pDouble) });
		return (float) pDouble;
	}
	
	private boolean destroyBlocksInBox(Object[] args)
	{
		BoundingBox par1AxisAlignedBB = (BoundingBox) args[0];
		StringTable.initStrings();
		int minX = MathHelper.floor(new Object[] { Double.valueOf(par1AxisAlignedBB.minX) });
		int minY = MathHelper.floor(new Object[] { Double.valueOf(par1AxisAlignedBB.minY) });
		int minZ = MathHelper.floor(new Object[] { Double.valueOf(par1AxisAlignedBB.minZ) });
		int maxX = MathHelper.floor(new Object[] { Double.valueOf(par1AxisAlignedBB.maxX) });
		int maxY = MathHelper.floor(new Object[] { Double.valueOf(par1AxisAlignedBB.maxY) });
		int maxZ = MathHelper.floor(new Object[] { Double.valueOf(par1AxisAlignedBB.maxZ) });
		boolean flag = false;
		boolean flag1 = false;
		int i = minX;
		while (i <= maxX) {
			int j = minY;
			while (j <= maxY) {
				int k = minZ;
				while (k <= maxZ) {
					BlockPos pos = new BlockPos(i, j, k);
					Block4 block5 = world.getBlockState(new Object[] { pos }).getBlock(new Object[0]);
					if (block5.getMaterial(new Object[0]) != BlockRenderRule.NO_RULE) {
						if ((block5 != Blocks.BARRIER) && (block5 != Blocks.OBSIDIAN) &&
								(block5 != Blocks.END_STONE) &&
								(block5 != Blocks.BEDROCK) &&
								(block5 != Blocks.COMMAND_BLOCK) &&
								world.getGameRules(new Object[0]).getBoolean(new Object[] { "mobGriefing" })) {
							world.setBlockToAir(new Object[] { pos });
							flag1 = true;
						}
						flag = true;
					}
					k++;
				}
				j++;
			}
			i++;
		}
		if (flag1) {
			double d0 = par1AxisAlignedBB.minX + (par1AxisAlignedBB.maxX - par1AxisAlignedBB.minX) * random.nextFloat();
			
			double d1 = par1AxisAlignedBB.minY + (par1AxisAlignedBB.maxY - par1AxisAlignedBB.minY) * random.nextFloat();
			
			double d2 = par1AxisAlignedBB.minZ + (par1AxisAlignedBB.maxZ - par1AxisAlignedBB.minZ) * random.nextFloat();
			
			world.addParticle(new Object[] { ParticleType.EXPLOSION_LARGE, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0] });
		}
		return flag;
	}
	
	@Override
	public boolean attackFromPart(Object[] args)
	{
		EntityTrigger part = (EntityTrigger) args[0];
		DamageSourceInfo source = (DamageSourceInfo) args[1];
		float f = ((Float) args[2]).floatValue();
		if (part != head) {
			f = f / 4.0F + 1.0F;
		}
		float f1 = yaw * 3.1415927F / 180.0F;
		float f2 = MathHelper.cos(new Object[] { Float.valueOf(f1) });
		float f3 = MathHelper.sin(new Object[] { Float.valueOf(f1) });
		targetX = (posX + f2 * 5.0F + (random.nextFloat() - 0.5F) * 2.0F);
		targetY = (posY + random.nextFloat() * 3.0F + 1.0D);
		targetZ = (posZ - f3 * 5.0F + (random.nextFloat() - 0.5F) * 2.0F);
		target = null;
		if (((source.getEntity(new Object[0]) instanceof Player2)) || (source.isExplosion(new Object[0]))) {
			hurtEntityBase(new Object[] { source, f });
		}
		return true;
	}
	
	@Override
	public boolean hurt(Object[] args)
	{
		DamageSourceInfo source = (DamageSourceInfo) args[0];
		float f = ((Float) args[1]).floatValue();
		if (((source instanceof Projectile)) && (((Projectile) source).isFireball(new Object[0]))) {
			hurtEntityBase(new Object[] { source, f });
		}
		return false;
	}
	
	protected boolean hurtEntityBase(Object[] args)
	{
		DamageSourceInfo source = (DamageSourceInfo) args[0];
		float f = ((Float) args[1]).floatValue();
		return super.hurt(new Object[] { source, f });
	}
	
	@Override
	public void updateDeath(Object[] args)
	{
		remove(new Object[0]);
	}
	
	@Override
	protected void updateDeathAnimation(Object[] args)
	{
		StringTable.initStrings();
		
		deathTimer += 1;
		if ((deathTimer >= 180) && (deathTimer <= 200)) {
			float f = (random.nextFloat() - 0.5F) * 8.0F;
			float f1 = (random.nextFloat() - 0.5F) * 4.0F;
			float f2 = (random.nextFloat() - 0.5F) * 8.0F;
			this.world.addParticle(new Object[] { ParticleType.EXPLOSION_HUGE, posX + f, posY + 2.0D + f1, posZ + f2, 0.0D, 0.0D, 0.0D, new int[0] });
		}
		this.world.getGameRules(new Object[0]).getBoolean(new Object[] { "" });
		
		if (!this.world.isClientSide) {
			if ((deathTimer > 150) && (deathTimer % 5 == 0)) {
				int i = 1000;
				int j = ExperienceOrb.getExperienceValue(new Object[] { Integer.valueOf(i) });
				this.world.addFreshEntity(new Object[] { new ExperienceOrb(this.world, posX, posY, posZ, j) });
			}
			if (deathTimer == 1) {
				this.world.levelEvent(new Object[] { Integer.valueOf(1018), new BlockPos(this), Integer.valueOf(0) });
			}
		}
		move(new Object[] { 0.0D, 0.10000000149011612D, 0.0D });
		prevYaw = (this.yaw += 20.0F);
		if ((deathTimer == 200) &&
				(!this.world.isClientSide)) {
			int i = 2000;
			int j = ExperienceOrb.getExperienceValue(new Object[] { Integer.valueOf(i) });
			this.world.addFreshEntity(new Object[] { new ExperienceOrb(this.world, posX, posY, posZ, j) });
			BlockPos blockpos = new BlockPos(posX, 64.0D, posZ);
			buildExitPortal(new Object[] { blockpos });
			remove(new Object[0]);
		}
	}
	
	private void buildExitPortal(Object[] args)
	{
		BlockPos blockPos = (BlockPos) args[0];
		StringTable.initStrings();
		
		int y = -1;
		if (y <= 32) {
			int x = -4;
			if (x <= 4) {
				int z = -4;
				if (z <= 4) {
					double d0 = x * x + z * z;
					if (d0 <= 12.25D) {
						BlockPos blockpos2 = blockPos.add(new Object[] { x, y, z });
						if (d0 <= 6.25D) {
							world.setBlock(new Object[] { blockpos2, Blocks.BEDROCK.defaultBlockState(new Object[0]) });
							world.setBlock(new Object[] { blockpos2, Blocks.END_PORTAL.defaultBlockState(new Object[0]) });
							if (d0 > 6.25D) {
								world.setBlock(new Object[] { blockpos2, Blocks.BEDROCK.defaultBlockState(new Object[0]) });
							}
							world.setBlock(new Object[] { blockpos2, Blocks.AIR.defaultBlockState(new Object[0]) });
						}
					}
					z++;
				}
				x++;
			}
			y++;
		}
		world.setBlock(new Object[] { blockPos, Blocks.BEDROCK.defaultBlockState(new Object[0]) });
		
		world.setBlock(new Object[] { blockPos.below(new Object[0]), Blocks.BEDROCK.defaultBlockState(new Object[0]) });
		
		BlockPos blockpos1 = blockPos.above(new Object[] { Integer.valueOf(2) });
		world.setBlock(new Object[] {
				blockpos1,
				Blocks.BEDROCK.defaultBlockState(new Object[0])
		});
		world.setBlock(new Object[] {
				blockpos1.east(new Object[0]),
				Blocks.TORCH.defaultBlockState(new Object[0]).setValue(new Object[] { PropertyHolder.FACING, Direction.EAST })
		});
		world.setBlock(new Object[] {
				blockpos1.west(new Object[0]),
				Blocks.TORCH.defaultBlockState(new Object[0]).setValue(new Object[] { PropertyHolder.FACING, Direction.WEST })
		});
		world.setBlock(new Object[] {
				blockpos1.south(new Object[0]),
				Blocks.TORCH.defaultBlockState(new Object[0]).setValue(new Object[] { PropertyHolder.FACING, Direction.SOUTH })
		});
		world.setBlock(new Object[] {
				blockpos1.north(new Object[0]),
				Blocks.TORCH.defaultBlockState(new Object[0]).setValue(new Object[] { PropertyHolder.FACING, Direction.NORTH })
		});
		world.setBlock(new Object[] {
				blockPos.above(new Object[] { Integer.valueOf(3) }),
				Blocks.BEDROCK.defaultBlockState(new Object[0])
		});
		world.setBlock(new Object[] {
				blockPos.above(new Object[] { Integer.valueOf(4) }),
				Blocks.DRAGON_EGG.defaultBlockState(new Object[0])
		});
	}
	
	@Override
	protected void dropDeathLoot(Object[] args) {}
	
	@Override
	public Entity3[] getDragonParts(Object[] args)
	{
		return dragonParts;
	}
	
	@Override
	public boolean canBeCollidedWith(Object[] args)
	{
		return false;
	}
	
	@Override
	public World getWorld(Object[] args)
	{
		return this.world;
	}
	
	@Override
	protected String getAmbientSound(Object[] args)
	{
		return "mob.enderdragon.growl";
	}
	
	@Override
	protected String getHurtSound(Object[] args)
	{
		return "mob.enderdragon.hit";
	}
	
	@Override
	protected float getSoundVolume(Object[] args)
	{
		return 5.0F;
	}
	
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;
	
	// Decodes an entry of the string table on first use and caches it
	private static String decodeString(int code, int key)
	{
		int arrayIndex = code ^ 0x1BA3;
		arrayIndex &= 0xFFFF;
		if (decodedStrings[arrayIndex] == null)
		{
			char[] chars = encodedStrings[arrayIndex].toCharArray();
			
			int mask = 0;
			switch ((chars[0] & 0xff))
			{
			case 1:
				mask = 156;
				break;
			case 2:
				mask = 182;
				break;
			case 3:
				mask = 76;
				break;
			case 4:
				mask = 251;
				break;
			case 5:
				mask = 5;
				break;
			case 6:
				mask = 142;
				break;
			case 7:
				mask = 144;
				break;
			case 8:
				mask = 27;
				break;
			case 9:
				mask = 158;
				break;
			case 10:
				mask = 45;
				break;
			case 11:
				mask = 145;
				break;
			case 12:
				mask = 155;
				break;
			case 13:
				mask = 176;
				break;
			case 14:
				mask = 94;
				break;
			case 15:
				mask = 55;
				break;
			case 16:
				mask = 239;
				break;
			case 17:
				mask = 248;
				break;
			case 18:
				mask = 193;
				break;
			case 19:
				mask = 233;
				break;
			case 20:
				mask = 69;
				break;
			case 21:
				mask = 188;
				break;
			case 22:
				mask = 252;
				break;
			case 23:
				mask = 95;
				break;
			case 24:
				mask = 130;
				break;
			case 25:
				mask = 211;
				break;
			case 26:
				mask = 79;
				break;
			case 27:
				mask = 202;
				break;
			case 28:
				mask = 77;
				break;
			case 29:
				mask = 33;
				break;
			case 30:
				mask = 254;
				break;
			case 31:
				mask = 212;
				break;
			case 32:
				mask = 128;
				break;
			case 33:
				mask = 74;
				break;
			case 34:
				mask = 1;
				break;
			case 35:
				mask = 23;
				break;
			case 36:
				mask = 99;
				break;
			case 37:
				mask = 7;
				break;
			case 38:
				mask = 97;
				break;
			case 39:
				mask = 29;
				break;
			case 40:
				mask = 238;
				break;
			case 41:
				mask = 215;
				break;
			case 42:
				mask = 90;
				break;
			case 43:
				mask = 235;
				break;
			case 44:
				mask = 61;
				break;
			case 45:
				mask = 236;
				break;
			case 46:
				mask = 10;
				break;
			case 47:
				mask = 58;
				break;
			case 48:
				mask = 12;
				break;
			case 49:
				mask = 163;
				break;
			case 50:
				mask = 186;
				break;
			case 51:
				mask = 37;
				break;
			case 52:
				mask = 165;
				break;
			case 53:
				mask = 92;
				break;
			case 54:
				mask = 86;
				break;
			case 55:
				mask = 198;
				break;
			case 56:
				mask = 192;
				break;
			case 57:
				mask = 143;
				break;
			case 58:
				mask = 53;
				break;
			case 59:
				mask = 242;
				break;
			case 60:
				mask = 42;
				break;
			case 61:
				mask = 24;
				break;
			case 62:
				mask = 11;
				break;
			case 63:
				mask = 240;
				break;
			case 64:
				mask = 135;
				break;
			case 65:
				mask = 81;
				break;
			case 66:
				mask = 174;
				break;
			case 67:
				mask = 47;
				break;
			case 68:
				mask = 138;
				break;
			case 69:
				mask = 170;
				break;
			case 70:
				mask = 21;
				break;
			case 71:
				mask = 72;
				break;
			case 72:
				mask = 167;
				break;
			case 73:
				mask = 132;
				break;
			case 74:
				mask = 237;
				break;
			case 75:
				mask = 159;
				break;
			case 76:
				mask = 204;
				break;
			case 77:
				mask = 51;
				break;
			case 78:
				mask = 20;
				break;
			case 79:
				mask = 56;
				break;
			case 80:
				mask = 78;
				break;
			case 81:
				mask = 147;
				break;
			case 82:
				mask = 164;
				break;
			case 83:
				mask = 208;
				break;
			case 84:
				mask = 203;
				break;
			case 85:
				mask = 107;
				break;
			case 86:
				mask = 68;
				break;
			case 87:
				mask = 213;
				break;
			case 88:
				mask = 231;
				break;
			case 89:
				mask = 30;
				break;
			case 90:
				mask = 35;
				break;
			case 91:
				mask = 26;
				break;
			case 92:
				mask = 9;
				break;
			case 93:
				mask = 115;
				break;
			case 94:
				mask = 65;
				break;
			case 95:
				mask = 101;
				break;
			case 96:
				mask = 41;
				break;
			case 97:
				mask = 218;
				break;
			case 98:
				mask = 216;
				break;
			case 99:
				mask = 36;
				break;
			case 100:
				mask = 60;
				break;
			case 101:
				mask = 157;
				break;
			case 102:
				mask = 22;
				break;
			case 103:
				mask = 200;
				break;
			case 104:
				mask = 197;
				break;
			case 105:
				mask = 126;
				break;
			case 106:
				mask = 73;
				break;
			case 107:
				mask = 15;
				break;
			case 108:
				mask = 232;
				break;
			case 109:
				mask = 118;
				break;
			case 110:
				mask = 31;
				break;
			case 111:
				mask = 196;
				break;
			case 112:
				mask = 123;
				break;
			case 113:
				mask = 91;
				break;
			case 114:
				mask = 191;
				break;
			case 115:
				mask = 151;
				break;
			case 116:
				mask = 96;
				break;
			case 117:
				mask = 184;
				break;
			case 118:
				mask = 199;
				break;
			case 119:
				mask = 6;
				break;
			case 120:
				mask = 223;
				break;
			case 121:
				mask = 148;
				break;
			case 122:
				mask = 175;
				break;
			case 123:
				mask = 230;
				break;
			case 124:
				mask = 121;
				break;
			case 125:
				mask = 152;
				break;
			case 126:
				mask = 19;
				break;
			case 127:
				mask = 85;
				break;
			case 128:
				mask = 57;
				break;
			case 129:
				mask = 3;
				break;
			case 130:
				mask = 80;
				break;
			case 131:
				mask = 84;
				break;
			case 132:
				mask = 177;
				break;
			case 133:
				mask = 140;
				break;
			case 134:
				mask = 54;
				break;
			case 135:
				mask = 131;
				break;
			case 136:
				mask = 139;
				break;
			case 137:
				mask = 250;
				break;
			case 138:
				mask = 105;
				break;
			case 139:
				mask = 64;
				break;
			case 140:
				mask = 160;
				break;
			case 141:
				mask = 220;
				break;
			case 142:
				mask = 162;
				break;
			case 143:
				mask = 134;
				break;
			case 144:
				mask = 181;
				break;
			case 145:
				mask = 243;
				break;
			case 146:
				mask = 14;
				break;
			case 147:
				mask = 100;
				break;
			case 148:
				mask = 226;
				break;
			case 149:
				mask = 129;
				break;
			case 150:
				mask = 50;
				break;
			case 151:
				mask = 127;
				break;
			case 152:
				mask = 136;
				break;
			case 153:
				mask = 109;
				break;
			case 154:
				mask = 149;
				break;
			case 155:
				mask = 125;
				break;
			case 156:
				mask = 229;
				break;
			case 157:
				mask = 171;
				break;
			case 158:
				mask = 59;
				break;
			case 159:
				mask = 39;
				break;
			case 160:
				mask = 124;
				break;
			case 161:
				mask = 247;
				break;
			case 162:
				mask = 102;
				break;
			case 163:
				mask = 173;
				break;
			case 164:
				mask = 244;
				break;
			case 165:
				mask = 114;
				break;
			case 166:
				mask = 32;
				break;
			case 167:
				mask = 195;
				break;
			case 168:
				mask = 219;
				break;
			case 169:
				mask = 116;
				break;
			case 170:
				mask = 221;
				break;
			case 171:
				mask = 83;
				break;
			case 172:
				mask = 117;
				break;
			case 173:
				mask = 150;
				break;
			case 174:
				mask = 89;
				break;
			case 175:
				mask = 169;
				break;
			case 176:
				mask = 49;
				break;
			case 177:
				mask = 246;
				break;
			case 178:
				mask = 122;
				break;
			case 179:
				mask = 88;
				break;
			case 180:
				mask = 120;
				break;
			case 181:
				mask = 104;
				break;
			case 182:
				mask = 154;
				break;
			case 183:
				mask = 87;
				break;
			case 184:
				mask = 98;
				break;
			case 185:
				mask = 227;
				break;
			case 186:
				mask = 187;
				break;
			case 187:
				mask = 17;
				break;
			case 188:
				mask = 180;
				break;
			case 189:
				mask = 43;
				break;
			case 190:
				mask = 106;
				break;
			case 191:
				mask = 110;
				break;
			case 192:
				mask = 253;
				break;
			case 193:
				mask = 224;
				break;
			case 194:
				mask = 228;
				break;
			case 195:
				mask = 194;
				break;
			case 196:
				mask = 205;
				break;
			case 197:
				mask = 201;
				break;
			case 198:
				mask = 0;
				break;
			case 199:
				mask = 209;
				break;
			case 200:
				mask = 93;
				break;
			case 201:
				mask = 62;
				break;
			case 202:
				mask = 241;
				break;
			case 203:
				mask = 34;
				break;
			case 204:
				mask = 40;
				break;
			case 205:
				mask = 16;
				break;
			case 206:
				mask = 189;
				break;
			case 207:
				mask = 166;
				break;
			case 208:
				mask = 18;
				break;
			case 209:
				mask = 13;
				break;
			case 210:
				mask = 234;
				break;
			case 211:
				mask = 67;
				break;
			case 212:
				mask = 71;
				break;
			case 213:
				mask = 2;
				break;
			case 214:
				mask = 222;
				break;
			case 215:
				mask = 44;
				break;
			case 216:
				mask = 8;
				break;
			case 217:
				mask = 52;
				break;
			case 218:
				mask = 25;
				break;
			case 219:
				mask = 172;
				break;
			case 220:
				mask = 214;
				break;
			case 221:
				mask = 66;
				break;
			case 222:
				mask = 161;
				break;
			case 223:
				mask = 70;
				break;
			case 224:
				mask = 108;
				break;
			case 225:
				mask = 168;
				break;
			case 226:
				mask = 207;
				break;
			case 227:
				mask = 249;
				break;
			case 228:
				mask = 38;
				break;
			case 229:
				mask = 28;
				break;
			case 230:
				mask = 185;
				break;
			case 231:
				mask = 133;
				break;
			case 232:
				mask = 141;
				break;
			case 233:
				mask = 63;
				break;
			case 234:
				mask = 137;
				break;
			case 235:
				mask = 82;
				break;
			case 236:
				mask = 183;
				break;
			case 237:
				mask = 217;
				break;
			case 238:
				mask = 206;
				break;
			case 239:
				mask = 225;
				break;
			case 240:
				mask = 103;
				break;
			case 241:
				mask = 153;
				break;
			case 242:
				mask = 46;
				break;
			case 243:
				mask = 255;
				break;
			case 244:
				mask = 210;
				break;
			case 245:
				mask = 111;
				break;
			case 246:
				mask = 245;
				break;
			case 247:
				mask = 112;
				break;
			case 248:
				mask = 4;
				break;
			case 249:
				mask = 178;
				break;
			case 250:
				mask = 113;
				break;
			case 251:
				mask = 190;
				break;
			case 252:
				mask = 119;
				break;
			case 253:
				mask = 146;
				break;
			case 254:
				mask = 179;
				break;
			case 0:
				mask = 48;
				break;
			default:
				mask = 75;
			}
			int subkey = (key & 0xFF) - mask;
			subkey += 256;
			
			for (int i = 0; i < chars.length; i++)
			{
				chars[i] = ((char)(chars[i] ^ subkey));
				
				subkey = ((subkey >>> 3 | subkey << 5) ^ chars[i]) & 0xff;
			}
			decodedStrings[arrayIndex] = new String(chars).intern();
		}
		return decodedStrings[arrayIndex];
	}
	
	// Unpacks the string table: two packed parts of length-prefixed chunks, each part XOR-ed with its own key
	static
	{
		String[] strings = new String[11];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0004';
		int position = -1;
		int partKey = 86;
		boolean secondPart = false;
		while (position + 1 < packedLength)
		{
			position++;
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			int j = 0;
			do
			{
				int mask;
				switch (j % 7)
				{
				case 0:
					mask = 121;
					break;
				case 1:
					mask = 60;
					break;
				case 2:
					mask = 81;
					break;
				case 3:
					mask = 109;
					break;
				case 4:
					mask = 99;
					break;
				case 5:
					mask = 96;
					break;
				default:
					mask = 84;
					break;
				}
				chars[j] = (char) (chars[j] ^ (partKey ^ mask));
				j++;
			} while (j < chars.length);
			strings[count++] = new String(chars).intern();
			if ((position += chunkLength) < packedLength)
			{
				chunkLength = packed.charAt(position);
				continue;
			}
			if (secondPart)
			{
				break;
			}
			packed = "";
			packedLength = "".length();
			chunkLength = '\u0004';
			position = -1;
			partKey = 88;
			secondPart = true;
		}
		encodedStrings = strings;
		decodedStrings = new String[11];
	}
}
