// Stand-in for the game's sign-like tile entity (not rebuilt here).
package unnamed;

public class Geometry extends BlockEntity {

    public String text;

    public void setText(Object... args) {
        this.text = (String) args[0];
    }
}
