/*
 * Holds a static WorldManager instance created by initialize. Constructing one starts a
 * ProtocolRegistry pipeline whose update callback writes each event's version into the settings,
 * and it flips the Entity3 toggle. configure builds those settings as a VersionSlider. The token
 * array and frameLimit are static.
 */
package unnamed;

import java.io.File;
import java.util.function.Consumer;

public class WorldManager {

  public static void initialize(Object[] p0) {
    instance = new WorldManager();
  }

  public WorldManager() {

    final String[] savedTokens = getTokens();

    ProtocolRegistry.PipelineBuilder.create(new Object[0])
        .withDirectory(new Object[]{new File("")})
        .withVersion(new Object[]{0x2F})
        .onUpdate(new Object[]{(Consumer<UpdateEvent2>) event -> {
          // The callback can run before configure has created settings, so a null check skips the
          // update.
          if (getSettings(new Object[0]) == null) {
            return;
          }
          getSettings(new Object[0])
              .setVersionIndex(new Object[]{event.getVersion()});
        }})
        .start(new Object[0]);

    // Each construction flips the toggle, so two constructions restore its earlier value.
    Entity3.setToggled(!Entity3.isToggled());
  }

  public static WorldManager instance;

  public static int frameLimit;

  private static String label;
  private static String[] tokens;

  public void configureDefaults(Object[] p0) {
    configure(new Object[]{0x5, 0x5, 0x6E, 0x14});
  }

  public void configure(Object[] p0) {
    int key = (int) p0[0];
    int targetFrameRate = (int) p0[1];
    int defaultVersion = (int) p0[2];
    int versionCount = (int) p0[3];

    final String[] savedTokens = getTokens();

    // The version is raised to at least 110. configureDefaults passes 0x6E, which is 110 and is
    // kept; a value of 90 would become 110.
    settings = new VersionSlider(-1, key, targetFrameRate, Math.max(
        defaultVersion, 110), versionCount);

    if (!Entity3.isActive()) {
      // The tokens become a two-element array of nulls.
      setTokens(new String[2]);
    }
  }

  private VersionSlider settings;

  public VersionSlider getSettings(Object[] p0) {
    return settings;
  }

  public static void setTokens(String[] tokens) {
    WorldManager.tokens = tokens;
  }

  public static String[] getTokens() {
    return tokens;
  }

  // Sets up the static state of this class
  static void clinitProxy() {
    // The four-slot array replaces tokens only when an array is already present.
    if (getTokens() != null) {
      setTokens(new String[4]);
    }
    label = "".intern();
    frameLimit = (int) (0x52ae50fb21232d92L ^ 0x4ad33a8921232dbdL);
  }

}
