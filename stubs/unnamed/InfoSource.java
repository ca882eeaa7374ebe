// Stand-in for the game's crash-report info source (not rebuilt here): a name and a title.
package unnamed;

public interface InfoSource {
    String getName(Object[] args);

    String getTitle(Object[] args);
}
