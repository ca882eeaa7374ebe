/*
 * Builds a central box and eight thin bars spaced evenly on a circle of radius 5 around it, each
 * turned on its y axis by its place in the ring. applyBounds first runs applyOffsets, which sets
 * every bar's x rotation to the third value it receives (the fourth of applyBounds). It then
 * renders the core and each bar with the seventh value.
 */
package unnamed;

public class OrbRing extends SpawnTable {
  ModelPart core;
  ModelPart[] orbs = new ModelPart[8];
  
  public OrbRing() {
    var label = SpawnTable.getLabel();
    
    int offset = -16;
    
    core = new ModelPart(this, 0, 0);
    core.addCube(new Object[] {-6.0F, -8.0F, -6.0F, 12, 16, 12});
    // offset + 24 adds 8 to offsetY, and the bars get 31 + offset, which is 15.
    core.offsetY += offset + 24;
    
    for(int i = 0; ; i++) {
      if(i < orbs.length) {
        orbs[i] = new ModelPart(this, 48, 0);
        
        // Angles step by 2pi/8 = pi/4, so bar 2 sits at pi/2, giving tX about 0 and tZ 5.
        double angle = ((i * Math.PI * 2D) / orbs.length);
        float tX = (float)Math.cos(angle) * 5F;
        float tZ = (float)Math.sin(angle) * 5F;
        
        orbs[i].addCube(new Object[] {-1.0F, 0.0F, -1.0F, 2, 18, 2});
        orbs[i].offsetX = tX;
        orbs[i].offsetZ = tZ;
        orbs[i].offsetY = 31 + offset;
        
        // Yaw runs opposite to the placement angle, plus pi/2: bar 0 gets pi/2 and bar 2 gets
        // -pi/2.
        angle = (i * Math.PI * -2D) / orbs.length + Math.PI / 2D;
        orbs[i].rotateY = (float)angle;
      } else break;
    }
  }
  
  @Override
  public void applyOffsets(Object[] bounds) {
    float float1 = (Float)bounds[0];
    float float2 = (Float)bounds[1];
    float float3 = (Float)bounds[2];
    float float4 = (Float)bounds[3];
    float float5 = (Float)bounds[4];
    float float6 = (Float)bounds[5];
    var entity0 = (Entity3)bounds[6];
    
    var label = SpawnTable.getLabel();
    
    for(var part : orbs) {
      part.rotateX = float3;
    }
  }
  
  @Override
  public void applyBounds(Object[] bounds) {
    var entity0 = (Entity3)bounds[0];
    float float1 = (Float)bounds[1];
    float float2 = (Float)bounds[2];
    float float3 = (Float)bounds[3];
    float float4 = (Float)bounds[4];
    float float5 = (Float)bounds[5];
    float float6 = (Float)bounds[6];
    
    applyOffsets(new Object[] {
      float1, float2, float3, float4, float5, float6, entity0});
    
    var label = SpawnTable.getLabel();
    
    core.render(new Object[] {float6});
    
    for(int i = 0; ; i++) {
      if(i < orbs.length) {
        orbs[i].render(new Object[] {float6});
      } else break;
    }
  }
}
