/*
 * Holds an int pixel array for a texture of fixed width and height and sends it to its GL texture
 * id. When Config.isEnabled is true it goes through Renderer, otherwise through Network. The image
 * constructor copies pixels in with getRGB and uploads at once, while the size constructor only
 * allocates.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class TextureBuffer
extends BaseTexture {
    private final int width;
    private final int height;
    private boolean uploaded = false;
    private final int[] pixels;
    private static final String tag;

    static {
        tag = "";
    }

    public TextureBuffer(BufferedImage bufferedImage) {
        this(bufferedImage.getWidth(), bufferedImage.getHeight());
        bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), this.pixels, 0, bufferedImage.getWidth());
        this.upload(new Object[0]);
    }

    public TextureBuffer(int n, int n2) {
        this.width = n;
        this.height = n2;
        // The array holds three ints per pixel, and getRGB in the image constructor fills only the
        // first width*height entries.
        this.pixels = new int[n * n2 * 3];
        if (Config.isEnabled(new Object[0])) {
            Renderer.allocateTexture(new Object[]{this.getGlTextureId(new Object[0]), n, n2, this});
            // uploaded marks that Renderer storage exists, so upload allocates through Renderer at
            // most once, including when Config was off at construction.
            this.uploaded = true;
        } else {
            Network.allocateTexture(new Object[]{this.getGlTextureId(new Object[0]), n, n2});
        }
    }

    @Override
    public void write(Object[] objectArray) throws IOException {
        Context context = (Context)objectArray[0];
    }

    public void upload(Object[] objectArray) {
        if (Config.isEnabled(new Object[0])) {
            if (!this.uploaded) {
                Renderer.allocateTexture(new Object[]{this.getGlTextureId(new Object[0]), this.width, this.height, this});
                this.uploaded = true;
            }
            Renderer.uploadTexture(new Object[]{this.getGlTextureId(new Object[0]), this.pixels, this.width, this.height, this});
        } else {
            Network.uploadTexture(new Object[]{this.getGlTextureId(new Object[0]), this.pixels, this.width, this.height});
        }
    }

    public int[] getPixels(Object[] objectArray) {
        return this.pixels;
    }
}
