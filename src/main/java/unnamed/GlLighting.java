/*
 * Configures fixed-function OpenGL lighting with two directional lights. initGl turns lighting,
 * both lights and colour material off. setupLighting turns them on and gives each light a fixed
 * normalized direction, a 0.6 diffuse level, no ambient or specular of its own, and a global
 * ambient of 0.4. setupLightView applies two rotations inside a pushed matrix before calling
 * setupLighting, and every value is passed through one shared 16-float buffer.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class GlLighting {

    /**
     * A single buffer is reused by every putFloats call, so each returned buffer must be handed to
     * GL before the next fill overwrites it.
     */
    private static FloatBuffer buffer = GLAllocation.createDirectFloatBuffer(new Object[]{16});
    private static final Vec3 lightA = new Vec3(0.2F, 1.0D, -0.7F).normalize(new Object[0]);
    private static final Vec3 lightB = new Vec3(-0.2F, 1.0D, 0.7F).normalize(new Object[0]);

    public static void initGl(Object[] term) {
        GlStateManager.disableLighting(new Object[0]);

        GlStateManager.disableLight(new Object[]{0});
        GlStateManager.disableLight(new Object[]{1});

        GlStateManager.disableColorMaterial(new Object[0]);
    }

    public static void setupLighting(Object[] term) {
        GlStateManager.enableLighting(new Object[0]);
        GlStateManager.enableLight(new Object[]{0});
        GlStateManager.enableLight(new Object[]{1});
        GlStateManager.enableColorMaterial(new Object[0]);

        // Makes the ambient and diffuse material of both faces follow the current vertex colour.
        GlStateManager.colorMaterial(new Object[]{GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE});

        float light0 = 0.4f; // ambient
        float light1 = 0.6f; // diffuse
        float light2 = 0.0f; // specular

        // A w of 0 makes GL treat the position as a direction, giving a directional light.
        GL11.glLight(GL11.GL_LIGHT0,
                GL11.GL_POSITION,
                putDoubles(new Object[]{
                   lightA.x, lightA.y, lightA.z, 0.0
        }));


        GL11.glLight(GL11.GL_LIGHT0,
                GL11.GL_DIFFUSE,
                putFloats(new Object[]{light1, light1, light1, 1.0f}));

        // Per-light ambient is zero, so all ambient light comes from the light model set at the
        // end.
        GL11.glLight(GL11.GL_LIGHT0,
                GL11.GL_AMBIENT,
                putFloats(new Object[]{0.0f, 0.0f, 0.0f, 1.0f}));

        GL11.glLight(GL11.GL_LIGHT0,
                GL11.GL_SPECULAR,
                putFloats(new Object[]{light2, light2, light2, 1.0f}));

        GL11.glLight(GL11.GL_LIGHT1,
                GL11.GL_POSITION,
                putDoubles(new Object[]{
                        lightB.x, lightB.y, lightB.z, 0.0
                }));

        GL11.glLight(GL11.GL_LIGHT1,
                GL11.GL_DIFFUSE,
                putFloats(new Object[]{light1, light1, light1, 1.0f}));

        GL11.glLight(GL11.GL_LIGHT1,
                GL11.GL_AMBIENT,
                putFloats(new Object[]{0.0f, 0.0f, 0.0f, 1.0f}));

        GL11.glLight(GL11.GL_LIGHT1,
                GL11.GL_SPECULAR,
                putFloats(new Object[]{light2, light2, light2, 1.0f}));

        GlStateManager.shadeModel(new Object[]{7424});

        GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, putFloats(new Object[]{light0, light0, light0, 1.0f}));
    }


    private static FloatBuffer putDoubles(Object[] term) {
        // Each Double is unboxed and narrowed to float so that the four values fit the float
        // buffer.
        float a = (float)(double)(Double)term[0];
        float b = (float)(double)(Double)term[1];
        float c = (float)(double)(Double)term[2];
        float d = (float)(double)(Double)term[3];
        
        return putFloats(new Object[]{a, b, c, d});
    }

    public static void setupLightView(Object[] term) {
        // GL transforms a light position by the modelview matrix in force when the position is
        // set. The rotations therefore tilt only the light directions, and popping the matrix
        // leaves the caller's modelview unchanged.
        GlStateManager.pushMatrix(new Object[0]);

        GlStateManager.rotate(new Object[]{-30.0f, 0.0f, 1.0f, 0.0f});
        GlStateManager.rotate(new Object[]{165.0f, 1.0f, 0.0f, 0.0f});

        setupLighting(new Object[0]);

        GlStateManager.popMatrix(new Object[0]);
    }

    private static FloatBuffer putFloats(Object[] term) {
        float a = (Float)term[0];
        float b = (Float)term[1];
        float c = (Float)term[2];
        float d = (Float)term[3];
        
        buffer.clear();

        // flip sets the limit to 4 and the position to 0, so GL reads exactly these four values.
        return (FloatBuffer) buffer.put(a).put(b).put(c).put(d).flip();
    }


}
