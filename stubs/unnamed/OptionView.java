// Stand-in for the game's list entry showing one option (not rebuilt here): the option it shows.
package unnamed;

public class OptionView extends EmptyCell {
    public final Options.Option option;

    public OptionView(RenderContext context, Options.Option option) {
        this.option = option;
    }
}
