// Stand-in for the game's texture upload helpers (not rebuilt here): nothing is uploaded (no GL); images are read with ImageIO.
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

    public static int[] resolve(Object[] args) {
        return new int[0];
    }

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
