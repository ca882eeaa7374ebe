// Stand-in for the game's mob look helper: keeps the point it is asked to look at (not rebuilt here).
package unnamed;

public class LookControl {
    public Object target;
    public double lookX;
    public double lookY;
    public double lookZ;

    public void setLookAt(Object[] args) {
        if (args[0] instanceof Entity3) {
            this.target = args[0];
            // Feet height; the game aims at a living entity's eyes.
            this.lookX = ((Entity3) args[0]).posX;
            this.lookY = ((Entity3) args[0]).posY;
            this.lookZ = ((Entity3) args[0]).posZ;
        } else {
            this.lookX = (Double) args[0];
            this.lookY = (Double) args[1];
            this.lookZ = (Double) args[2];
        }
    }

    public void lookAt(Object[] args) {
        this.setLookAt(args);
    }
}
