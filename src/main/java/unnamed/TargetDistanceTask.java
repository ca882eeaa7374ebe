/*
 * Task that, on each update while the player rides the living target, sets its strength from the
 * target's horizontal speed. It loops with no delay and the lowest rank. Its id comes from a
 * string built once in the static block.
 */
package unnamed;

public class TargetDistanceTask extends TargetTask {

	private final Player2 player;
	
	private final BlockEntity2 target;
	
	private static final String label;
	
	static {
		// decodes the id string
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 7) {
				case 0:
					key = 74;
					break;
				case 1:
					key = 84;
					break;
				case 2:
					key = 2;
					break;
				case 3:
					key = 98;
					break;
				case 4:
					key = 67;
					break;
				case 5:
					key = 5;
					break;
				default:
					key = 89;
					break;
			}
			// Each character is XOR-ed with 41 XOR a key chosen by its position modulo 7.
			chars[index] = (char) (chars[index] ^ (41 ^ key));
			index++;
		}
		label = new String(chars).intern();
	}
	
	public TargetDistanceTask(Player2 player, BlockEntity2 target){
		
		super(new NamespacedId(label));
		this.player = player;
		this.target = target;
		
		this.rank = Ranks.DontationRank.NONE;
		this.looping = true;
		this.delay = 0;
		
	}
	
	@Override
	public void update(Object[] args){
		
		Constants.check();
		
		// If the target is dead or the player is not riding it, strength keeps its previous value.
		if(!this.target.dead && this.player.isMounted(new Object[0]) && this.player.vehicle == this.target){
			
			// Only X and Z motion count, so vertical movement does not raise strength.
			double speedSquared = this.target.motionX * this.target.motionX + this.target.motionZ * this.target.motionZ;
			
			float dist = MathHelper.sqrt(new Object[]{speedSquared});
			
			// Speeds under 0.01 give zero; others are clamped to 1 and scaled by 0.75, so speed
			// 0.4 gives 0.3 and speed 2 gives 0.75.
			if(dist >= 0.01) this.strength = 0.0F + MathHelper.clampFloat(new Object[]{dist, 0.0F, 1.0F}) * 0.75F;
			else this.strength = 0.0F;
			
		}
		
		// Marked updated on every call, whether or not strength changed.
		this.updated = true;
		
	}
	
}
