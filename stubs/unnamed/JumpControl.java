// Stand-in for the game's mob jump helper: keeps whether it was asked to jump (not rebuilt here).
package unnamed;

public class JumpControl {
    public boolean jumping;

    public void setJumping(Object[] args) {
        // Stays set here; the game clears it after each jump.
        this.jumping = true;
    }
}
