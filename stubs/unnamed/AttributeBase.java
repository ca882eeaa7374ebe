// Stand-in for the game's attribute definition type (not rebuilt here).
package unnamed;

public interface AttributeBase {
    String getName(Object[] args);
}
