/*
 * Builds a cube body and twelve thin segments, and animates the segments as three rings of four
 * circling the body. applyOffsets recomputes every segment offset from the third value, so
 * positions never build up between calls, and it turns the body from degree angles. applyBounds
 * runs applyOffsets, then renders the body and each segment with the seventh value.
 */
package unnamed;

public class SpinePart extends SpawnTable {
  private ModelPart[] segments;
  private ModelPart body;
  
  public SpinePart() {
    var label = SpawnTable.getLabel();
    
    segments = new ModelPart[12];
    for(int i = 0; i < segments.length; i++) {
      segments[i] = new ModelPart(this, 0, 16);
      segments[i].addCube(new Object[] {0.0F, 0.0F, 0.0F, 2, 8, 2});
    }
    
    body = new ModelPart(this, 0, 0);
    body.addCube(new Object[] {-4.0F, -4.0F, -4.0F, 8, 8, 8});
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
    
    var label = SpawnTable.getLabel();
    
    applyOffsets(new Object[] {
      float1, float2, float3, float4, float5, float6, entity0});
    
    body.render(new Object[] {float6});
    
    for(int i = 0; ; i++) {
      if(i < segments.length) {
        segments[i].render(new Object[] {float6});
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
    
    // Each group of segments circles at its own radius and height
    float offset = float3 * 3.1415927f * -0.1f;
    
    for(int i = 0; ; i++) {
      if(i < 4) {
        segments[i].offsetY = -2 +
          MathHelper.cos(new Object[] {(float3 + i * 2) * 0.25f});
        segments[i].offsetX =
          MathHelper.cos(new Object[] {offset}) * 9;
        segments[i].offsetZ =
          MathHelper.sin(new Object[] {offset}) * 9;
        
        offset += 1f;
      } else if(i < 8) {
        // The start angle is reset at the first segment of each ring, so a ring does not inherit
        // the 4 rad the previous ring advanced; this ring starts from pi/4.
        if(i == 4) offset = 
          0.785398163f + float3 * 3.1415927f * 0.03f;
        
        segments[i].offsetY = 2 + 
          MathHelper.cos(new Object[] {(float3 + i * 2) * 0.25f});
        segments[i].offsetX =
          MathHelper.cos(new Object[] {offset}) * 7;
        segments[i].offsetZ =
          MathHelper.sin(new Object[] {offset}) * 7;
        
        offset += 1f;
      } else if(i < 12) {
        if(i == 8) offset = 
          0.47123894f + float3 * 3.1415927f * -0.05f;
          
        // The top ring bobs twice as fast, with its phase scaled by 0.5 and stepping 1.5 per
        // index.
        segments[i].offsetY = 11 +
          MathHelper.cos(new Object[] {(float3 + i * 1.5f) * 0.5f});
        segments[i].offsetX =
          MathHelper.cos(new Object[] {offset}) * 5;
        segments[i].offsetZ =
          MathHelper.sin(new Object[] {offset}) * 5;
        
        offset += 1f;
      } else break;
    }
    
    // Dividing by 180/pi turns degrees into radians, so 45 gives about 0.785.
    body.rotateY = float4 / (180f / (float)Math.PI);
    body.rotateX = float5 / (180f / (float)Math.PI);
  }
}
