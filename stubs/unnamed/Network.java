// Stand-in for the game's texture upload helpers (not rebuilt here): nothing is uploaded (no GL); images are read with ImageIO, an asset's through the resource manager.
package unnamed;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public final class Network {
    private Network() {
    }

    public static void send(Object[] args) {
    }

    /** An image asset's pixels (arguments: the resource manager, the asset's id), read through the manager. */
    public static int[] resolve(Object[] args) throws IOException {
        final BufferedImage image = readImage(new Object[]{((Context) args[0]).openResource(new Object[]{args[1]}).getInputStream(new Object[0])});
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /**
     * ImageIO.read leaves the stream open; the game's reader closes it.
     */
    public static BufferedImage readImage(Object[] args) throws IOException {
        return ImageIO.read((InputStream) args[0]);
    }

    public static void allocateTexture(Object[] args) {
    }

    public static void uploadTexture(Object[] args) {
    }

    public static void upload(Object[] args) {
    }
}
