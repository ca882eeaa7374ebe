/*
 * Builds a model piece from textured boxes and flat planes, records them once into an OpenGL
 * display list, and replays that list under the part's own pivot, offset and rotation. Geometry is
 * added through the add methods, which read the texture offset current at the time of the call.
 * The first render, postRender or renderSelf call compiles the list with the scale it is given,
 * and geometry added later only appears after recompile. Only render draws child parts, and it
 * draws them inside the parent's transform. Most methods take an Object array and unbox it by
 * position, so a wrong boxed type, such as an Integer where a Float is expected, throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelPart {
   /**
    * These are defaults only: every constructor overwrites both through setTextureSize, using the
    * base's maxHealth and maxEnergy.
    */
   public float texWidth = 64.0F;
   public float texHeight = 32.0F;
   /**
    * Texture origin handed to each box or plane added afterwards; a box receives the int values at
    * construction, so changing the offset later does not move boxes already added.
    */
   private int textureOffsetX;
   private int textureOffsetY;
   /**
    * The offset is multiplied by the render scale when applied, unlike the pivot, which is
    * translated unscaled.
    */
   public float offsetX;
   public float offsetY;
   public float offsetZ;
   /**
    * Rotation angles; when all three are zero, render skips the matrix push and the rotate calls.
    */
   public float rotateX;
   public float rotateY;
   public float rotateZ;
   /**
    * Set to true at the end of compile and cleared only inside recompile.
    */
   private boolean compiled;
   /**
    * Zero means no list has been allocated yet; compile relies on that to allocate only once.
    */
   private int displayList;
   public boolean mirrored;
   public boolean visible = true;
   /**
    * Drawing or applying any transform needs both hidden to be false and visible to be true.
    */
   public boolean hidden;
   public List cubes = Lists.newArrayList();
   /**
    * Stays null until the first addChild, and render checks for null before drawing children.
    */
   public List childModels;
   public final String boxName;
   private SpawnTable baseModel;
   public float pivotX;
   public float pivotY;
   public float pivotZ;
   public List planes = new ArrayList<>();
   public boolean altMode = false;
   // scale used for the first compile, reused by recompile
   float lastScale;

   /**
    * Passes a null name, so boxName is null for parts built through this constructor or the
    * texture-offset one.
    */
   public ModelPart(SpawnTable base) {
      this(base, (String)null);
   }

   public ModelPart(SpawnTable base, int textureX, int textureY) {
      this(base);
      this.setTextureOffset(new Object[]{textureX, textureY});
   }

   public ModelPart(SpawnTable base, String name) {
      this.baseModel = base;
      // Each constructed part is appended to the base's candidates list.
      base.candidates.add(this);
      this.boxName = name;
      this.setTextureSize(new Object[]{base.maxHealth, base.maxEnergy});
   }

   /**
    * Appends without a duplicate check, so adding the same child twice makes render draw it twice.
    */
   public void addChild(Object[] args) {
      ModelPart child = (ModelPart)args[0];
      if(this.childModels == null) {
         this.childModels = Lists.newArrayList();
      }

      this.childModels.add(child);
   }

   public ModelPart setTextureOffset(Object[] args) {
      int textureX = ((Integer)args[0]).intValue();
      int textureY = ((Integer)args[1]).intValue();
      this.textureOffsetX = textureX;
      this.textureOffsetY = textureY;
      return this;
   }

   public ModelPart addNamedBox(Object[] args) {
      String partName = (String)args[0];
      float x = ((Float)args[1]).floatValue();
      float y = ((Float)args[2]).floatValue();
      float z = ((Float)args[3]).floatValue();
      int width = ((Integer)args[4]).intValue();
      int height = ((Integer)args[5]).intValue();
      int depth = ((Integer)args[6]).intValue();
      // With a null boxName the concatenation yields the text "null" followed by partName, for
      // example "null" + "head" gives "nullhead", and that string becomes the lookup key and the
      // box's texture name.
      String fullName = this.boxName + "" + partName;
      Region region = this.baseModel.getEntry(new Object[]{fullName});
      // Overwrites the part's own texture offset, not just this box's, so boxes added by later
      // calls also start from the region's coordinates.
      this.setTextureOffset(new Object[]{region.textureX, region.textureY});
      ModelBox box = new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F).setTexture(new Object[]{fullName});
      this.cubes.add(box);
      return this;
   }

   public ModelPart addCube(Object[] args) {
      float x = ((Float)args[0]).floatValue();
      float y = ((Float)args[1]).floatValue();
      float z = ((Float)args[2]).floatValue();
      int width = ((Integer)args[3]).intValue();
      int height = ((Integer)args[4]).intValue();
      int depth = ((Integer)args[5]).intValue();
      // Inflation is fixed at zero here; addInflatedBox is the variant that takes a value for it.
      ModelBox box = new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F);
      this.cubes.add(box);
      return this;
   }

   public ModelPart addMirroredBox(Object[] args) {
      float x = ((Float)args[0]).floatValue();
      float y = ((Float)args[1]).floatValue();
      float z = ((Float)args[2]).floatValue();
      int width = ((Integer)args[3]).intValue();
      int height = ((Integer)args[4]).intValue();
      int depth = ((Integer)args[5]).intValue();
      boolean mirror = ((Boolean)args[6]).booleanValue();
      // The mirror flag comes from the seventh argument and goes straight to the box constructor.
      ModelBox box = new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F, mirror);
      this.cubes.add(box);
      return this;
   }

   public void addInflatedBox(Object[] args) {
      float x = ((Float)args[0]).floatValue();
      float y = ((Float)args[1]).floatValue();
      float z = ((Float)args[2]).floatValue();
      int width = ((Integer)args[3]).intValue();
      int height = ((Integer)args[4]).intValue();
      int depth = ((Integer)args[5]).intValue();
      float delta = ((Float)args[6]).floatValue();
      ModelBox box = new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, delta);
      this.cubes.add(box);
   }

   public void setPosition(Object[] args) {
      float x = ((Float)args[0]).floatValue();
      float y = ((Float)args[1]).floatValue();
      float z = ((Float)args[2]).floatValue();
      this.offsetX = x;
      this.offsetY = y;
      this.offsetZ = z;
   }

   /**
    * Draws this part's list and then its children in the same transformed frame, and undoes the
    * pivot translate at the end, so the caller's matrix is back where it was whichever branch
    * runs.
    */
   public void render(Object[] args) {
      float scale = ((Float)args[0]).floatValue();
      SpawnTable.getLabel();

      if(!this.hidden && this.visible) {
         // The first draw records the list with this call's scale; later calls with a different
         // scale still replay the list recorded at the first one.
         if(!this.compiled) {
            this.compile(new Object[]{scale});
         }

         // The pivot is translated as given, without the scale: with scale 0.0625, a pivotY of 24
         // moves 24 units while an offsetY of 24 moves only 1.5.
         GlStateManager.translate(new Object[]{this.pivotX, this.pivotY, this.pivotZ});
         // A nonzero rotation is wrapped in push and pop so the rotation cannot carry over to the
         // caller or to sibling parts.
         if(this.rotateX != 0.0F || this.rotateY != 0.0F || this.rotateZ != 0.0F) {
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.translate(new Object[]{this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale});
            // Rotations are applied Z, then Y, then X, while postRender uses Y, X, Z, so the two
            // can orient the same part differently when more than one angle is set.
            if(this.rotateZ != 0.0F) {
               GlStateManager.rotate(new Object[]{this.rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F});
            }

            if(this.rotateY != 0.0F) {
               GlStateManager.rotate(new Object[]{this.rotateY * 57.295776F, 0.0F, 1.0F, 0.0F});
            }

            if(this.rotateX != 0.0F) {
               GlStateManager.rotate(new Object[]{this.rotateX * 57.295776F, 1.0F, 0.0F, 0.0F});
            }

            GlStateManager.callList(new Object[]{this.displayList});
            // Children are drawn before the pop, so they inherit this part's offset and rotation.
            if(this.childModels != null) {
               for(int i = 0; i < this.childModels.size(); ++i) {
                  ((ModelPart)this.childModels.get(i)).render(new Object[]{scale});
               }
            }

            GlStateManager.popMatrix(new Object[0]);
         } else if(this.offsetX == 0.0F && this.offsetY == 0.0F && this.offsetZ == 0.0F) {
            GlStateManager.callList(new Object[]{this.displayList});
            if(this.childModels != null) {
               for(int i = 0; i < this.childModels.size(); ++i) {
                  ((ModelPart)this.childModels.get(i)).render(new Object[]{scale});
               }
            }
         } else {
            // Without a rotation, the offset is undone by an opposite translate after drawing
            // instead of by push and pop.
            GlStateManager.translate(new Object[]{this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale});
            GlStateManager.callList(new Object[]{this.displayList});
            if(this.childModels != null) {
               for(int i = 0; i < this.childModels.size(); ++i) {
                  ((ModelPart)this.childModels.get(i)).render(new Object[]{scale});
               }
            }

            GlStateManager.translate(new Object[]{-this.offsetX * scale, -this.offsetY * scale, -this.offsetZ * scale});
         }

         GlStateManager.translate(new Object[]{-this.pivotX, -this.pivotY, -this.pivotZ});
      }
   }

   /**
    * Draws only this part's list, without children and without the pivot, inside its own push and
    * pop so the caller's matrix is unchanged afterwards.
    */
   public void postRender(Object[] args) {
      float scale = ((Float)args[0]).floatValue();
      if(!this.hidden && this.visible) {
         if(!this.compiled) {
            this.compile(new Object[]{scale});
         }

         GlStateManager.pushMatrix(new Object[0]);
         GlStateManager.translate(new Object[]{this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale});
         // The rotation order here is Y, then X, then Z.
         if(this.rotateY != 0.0F) {
            GlStateManager.rotate(new Object[]{this.rotateY * 57.295776F, 0.0F, 1.0F, 0.0F});
         }

         if(this.rotateX != 0.0F) {
            GlStateManager.rotate(new Object[]{this.rotateX * 57.295776F, 1.0F, 0.0F, 0.0F});
         }

         if(this.rotateZ != 0.0F) {
            GlStateManager.rotate(new Object[]{this.rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F});
         }

         GlStateManager.callList(new Object[]{this.displayList});
         GlStateManager.popMatrix(new Object[0]);
      }
   }

   /**
    * Applies this part's offset and rotation to the current matrix and leaves them there: it
    * neither pushes nor pops and draws nothing, so callers must save and restore the matrix
    * themselves if they need to. It still compiles the list if none has been built yet.
    */
   public void renderSelf(Object[] args) {
      float scale = ((Float)args[0]).floatValue();
      SpawnTable.getLabel();

      if(!this.hidden && this.visible) {
         if(!this.compiled) {
            this.compile(new Object[]{scale});
         }

         if(this.rotateX != 0.0F || this.rotateY != 0.0F || this.rotateZ != 0.0F) {
            GlStateManager.translate(new Object[]{this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale});
            if(this.rotateZ != 0.0F) {
               GlStateManager.rotate(new Object[]{this.rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F});
            }

            if(this.rotateY != 0.0F) {
               GlStateManager.rotate(new Object[]{this.rotateY * 57.295776F, 0.0F, 1.0F, 0.0F});
            }

            if(this.rotateX != 0.0F) {
               GlStateManager.rotate(new Object[]{this.rotateX * 57.295776F, 1.0F, 0.0F, 0.0F});
            }
         } else if(this.offsetX != 0.0F || this.offsetY != 0.0F || this.offsetZ != 0.0F) {
            GlStateManager.translate(new Object[]{this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale});
         }
      }
   }

   /**
    * Records every box and then every plane into the display list at the given scale. Boxes draw
    * into the shared tessellator's buffer, while each plane is given the tessellator itself.
    */
   private void compile(Object[] args) {
      float scale = ((Float)args[0]).floatValue();
      SpawnTable.getLabel();

      // the display list is allocated once and reused on recompile
      if(this.displayList == 0) {
         // lastScale is set only at this first allocation, so recompile always reuses the scale
         // from the first compile, not the scale of the latest render call.
         this.lastScale = scale;
         this.displayList = DisplayLists.generate(new Object[]{1});
      }

      // Everything drawn between here and glEndList is recorded into the list and replaces what
      // the list held before.
      GL11.glNewList(this.displayList, 4864);
      VertexBuilder buffer = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);

      for(int i = 0; i < this.cubes.size(); ++i) {
         ((ModelBox)this.cubes.get(i)).render(new Object[]{buffer, scale});
      }

      for(int i = 0; i < this.planes.size(); ++i) {
         Tessellator tessellator = Tessellator.getInstance(new Object[0]);
         ((TexturedBox)this.planes.get(i)).render(new Object[]{tessellator, scale});
      }

      GL11.glEndList();
      // Set only after the list has been closed.
      this.compiled = true;
   }

   /**
    * The int arguments are stored in the float fields.
    */
   public ModelPart setTextureSize(Object[] args) {
      int width = ((Integer)args[0]).intValue();
      int height = ((Integer)args[1]).intValue();
      this.texWidth = width;
      this.texHeight = height;
      return this;
   }

   /**
    * Planes are kept in a separate list from cubes and are recorded after them in compile.
    */
   public void addPlane(Object[] args) {
      float x = ((Float)args[0]).floatValue();
      float y = ((Float)args[1]).floatValue();
      float z = ((Float)args[2]).floatValue();
      int width = ((Integer)args[3]).intValue();
      int height = ((Integer)args[4]).intValue();
      int depth = ((Integer)args[5]).intValue();
      float delta = ((Float)args[6]).floatValue();
      this.planes.add(new TexturedBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, delta));
   }

   public boolean isCompiled(Object[] args) {
      return this.compiled;
   }

   public int getDisplayList(Object[] args) {
      return this.displayList;
   }

   /**
    * Does nothing until the part has been compiled once, because the first draw compiles it
    * anyway. After that it rebuilds the same list with lastScale, so geometry added since the
    * first compile is included.
    */
   public void recompile(Object[] args) {
      if(this.compiled) {
         this.compiled = false;
         this.compile(new Object[]{this.lastScale});
      }

   }
}
