/*
 * Represents a sized part entity tied to an owning Damageable. It lives in the owner's world and
 * accepts hits only by forwarding them to the owner. Self checks treat both the part and its owner
 * as the same attacker.
 */
package unnamed;

public class EntityTrigger extends Entity3 {
	public final Damageable owner;
	public final String name;
	
	public EntityTrigger(Damageable owner, String name, float width, float height) {
		super(owner.getWorld(new Object[0]));
		setSize(new Object[]{width, height});
		this.owner = owner;
		this.name = name;
	}
	
	@Override
	protected void onStart(Object[] arr$) {
	}
	
	@Override
	protected void onTick(Object[] arr$) {
		CompoundTag tag = (CompoundTag)arr$[0];
	}
	
	@Override
	protected void onStop(Object[] arr$) {
		CompoundTag tag = (CompoundTag)arr$[0];
	}
	
	@Override
	public boolean isEnabled(Object[] arr$) {
		return true;
	}
	
	@Override
	public boolean isValidTarget(Object[] arr$) {
		DamageSourceInfo source = (DamageSourceInfo)arr$[0];
		float amount = (Float)arr$[1];
		// A hit counts only if this part is not immune and the owner's attackFromPart accepts it,
		// so the owner decides whether damage lands.
		return !isImmune(new Object[]{source}) && owner.attackFromPart(new Object[]{this, source, amount});
	}
	
	@Override
	public boolean isSelfOrOwner(Object[] arr$) {
		Entity3 attacker = (Entity3)arr$[0];
		return this == attacker || owner == attacker;
	}
}
