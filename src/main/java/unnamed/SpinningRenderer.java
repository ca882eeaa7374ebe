/*
 * Animated texture whose frame follows an angle. Each update reads the current session; if a world
 * and player exist, it aims at the world spawn point from the player's position and yaw, and
 * otherwise it updates with no direction. updateRotation eases currentAngle toward the target with
 * damped velocity and maps it to one of the frames. It uploads that frame only when the frame
 * index changes.
 */
package unnamed;

public class SpinningRenderer extends BiomeState
{
	public double currentAngle;
	/**
	 * Angular speed carried between updates, giving the needle momentum instead of jumps.
	 */
	public double angleDelta = 0d;
	
	public SpinningRenderer(String location)
	{
		super(location);
		
		// label is static, so every instance shares it and the last one constructed sets it.
		this.label = location;
	}
	
	@Override
	public void update(Object[] params)
	{
		TextureManager.getEntries();
		GameSession clock = GameSession.getInstance(new Object[0]);
		
		//Compass
		if(clock.world != null && clock.player != null)
		{
			this.updateRotation(new Object[]{clock.world, clock.player.posX, clock.player.posZ, (double) clock.player.rotationYaw, false, false});
		}
		else
		this.updateRotation(new Object[]{null, 0.0, 0.0, 0.0, true, false});
	}
	
	public void updateRotation(Object[] params)
	{
		World worldIn = (World) params[0];
		double posX = (Double) params[1];
		double posZ = (Double) params[2];
		double yaw = (Double) params[3];
		boolean noDirection = (Boolean) params[4];
		boolean snap = ((Boolean) params[5]).booleanValue();
		TextureManager.getEntries();
		
		if (!this.frames.isEmpty())
		{
			double d0 = 0.0D;
			
			if (worldIn != null && !noDirection)
			{
				BlockPos blockpos = worldIn.getSpawnPoint(new Object[0]);
				double d1 = blockpos.getX(new Object[0]) - posX;
				double d2 = blockpos.getZ(new Object[0]) - posZ;
				// Angle in radians from the player's facing to the spawn point; yaw is reduced mod
				// 360 and shifted by 90 degrees before the atan2 direction is subtracted.
				d0 = -((yaw % 360.0D - 90.0D) * Math.PI / 180.0D - Math.atan2(d2, d1));
				
				// When isPaused returns false, the target is a new random angle on each update, so
				// the needle wanders.
				if (!worldIn.dimension.isPaused(new Object[0]))
				{
					d0 = Math.random() * Math.PI * 2.0D;
				}
			}
			
			if (snap)
			{
			this.currentAngle = d0;
			}
			else
			{
            double da = d0 - this.currentAngle;
            
            // Wraps the difference into [-pi, pi) so the needle turns the short way; e.g. 3pi/2
            // becomes -pi/2.
            while (da < -Math.PI)
            {
            	da += (Math.PI * 2D);
            }

            while (da >= Math.PI)
            {
            	da -= (Math.PI * 2D);
            }

            // Clamped to [-1, 1], scaled by 0.1 into the velocity, then damped by 0.8; e.g. from
            // rest with da = 2, angleDelta becomes 0.1 * 0.8 = 0.08.
            double db = MathUtil.clamp(new Object[]{da, -1d, 1d});
            
            double AIAlt = 0.1d;
            angleDelta += db * AIAlt;
            angleDelta *= 0.8d;
            
            this.currentAngle += angleDelta;
			}
            
            int i1 = this.frames.size();
            // One full turn spans all frames; e.g. 32 frames at angle pi gives (0.5 + 1) * 32 =
            // 48, mod 32 = 16.
            int j = (int)((this.currentAngle / (Math.PI * 2D) + 1.0D) * i1) % i1;

            // Angles below -2pi still give negative indices, which this folds back; e.g. -5pi
            // gives -16, then 16.
            if (j < 0)
            {
                j = (j + i1) % i1;
            }

            // angularVelocity holds the index of the last uploaded frame, so uploads happen only
            // when it changes.
            if (j != this.angularVelocity)
            {
                this.angularVelocity = j;
                
                if(Config.isEnabled(new Object[0]))
	            {
	            	// Goes through Renderer only when Config.isEnabled, and through Network on
	            	// every frame change.
	            	Renderer.uploadTexture(new Object[]{(int[][]) this.frames.get(this.angularVelocity), this.originX, this.originY, this.originZ, this.mode, false, false});
	            }
                
                Network.uploadTexture(new Object[]{(int[][]) this.frames.get(this.angularVelocity), this.originX, this.originY, this.originZ, this.mode, false, false});
            }
		}
	}
	
	public static String label;
	private static final String decodedKey;

	// Decodes the obfuscated string constant
	static 
	{
	    char[] chars = "".toCharArray();
	    
	    for(int i = 0; i < chars.length; i++)
	    {
	        int key;
	        switch(i % 7)
	        {
	            case 0:
	                key = 18;
	                break;
	            case 1:
	                key = 35;
	                break;
	            case 2:
	                key = 61;
	                break;
	            case 3:
	                key = 62;
	                break;
	            case 4:
	                key = 96;
	                break;
	            case 5:
	                key = 6;
	                break;
	            default:
	                key = 122;
	                break;
	        }
	        // Each character is XORed with a key picked by its index modulo 7, combined with 72.
	        chars[i] = (char) (chars[i] ^ (72 ^ key));
	    }
	    
	    decodedKey = (new String(chars)).intern();
	}
}
