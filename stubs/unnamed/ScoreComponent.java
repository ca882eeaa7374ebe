// Stand-in for the game's score chat component (not rebuilt here): keeps its name, objective and value.
package unnamed;

public class ScoreComponent extends StyledComponent {
    private final String name;
    private final String objective;
    private String value = "";

    public ScoreComponent(String name, String objective) {
        this.name = name;
        this.objective = objective;
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public String getObjective(Object[] args) {
        return this.objective;
    }

    public String getValue(Object[] args) {
        return this.value;
    }

    public void setValue(Object[] args) {
        this.value = (String) args[0];
    }
}
