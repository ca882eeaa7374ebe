// Stand-in for the game's weighted choice (not rebuilt here): keeps its weight and scale factors; copies them.
package unnamed;

public class Choice {
    private double weightFactor = 1.0;
    private double scaleFactor = 1.0;

    public Choice() {
    }

    public Choice(Choice other) {
        this.weightFactor = other.weightFactor;
        this.scaleFactor = other.scaleFactor;
    }

    public double getWeightFactor(Object[] args) {
        return this.weightFactor;
    }

    public void setWeightFactor(Object[] args) {
        this.weightFactor = (Double) args[0];
    }

    public double getScaleFactor(Object[] args) {
        return this.scaleFactor;
    }

    public void setScaleFactor(Object[] args) {
        this.scaleFactor = (Double) args[0];
    }
}
