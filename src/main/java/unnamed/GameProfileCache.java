/*
 * Stores GameProfile entries in a JSON-file-backed cache keyed by each profile's id string.
 * JsonCache calls createEntry to rebuild entries from JSON and keyOf to key them. This class adds
 * name-based lookups that scan every entry.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;

public class GameProfileCache extends JsonCache {

    public GameProfileCache(File file) {
        super(file);
    }

    @Override
    protected JsonBackedValue createEntry(Object[] args) {
        JsonObject json = (JsonObject) args[0];
        // Each stored JSON object becomes one ProfileEntry.
        return new ProfileEntry(json);
    }

    public boolean containsProfile(Object[] args) {
        GameProfile profile = (GameProfile) args[0];
        return this.containsKey(new Object[] {profile});
    }

    /**
     * Returns the contained names as array.
     */
    @Override
    public String[] getNames(Object[] args) {
        // The array is sized from the entry count before the loop and filled in the map's
        // iteration order, so it is exactly full only if the entries do not change in between.
        String[] aString = new String[this.getEntries(new Object[0]).size()];
        int key = FlowKey.value();
        int i = 0;

        for (Object o : this.getEntries(new Object[0]).values()) {
            ProfileEntry entry = (ProfileEntry) o;
            aString[i++] = ((GameProfile) entry.getValue(new Object[0])).getName();
        }

        return aString;
    }

    protected String profileIdString(Object[] args) {
        GameProfile profile = (GameProfile) args[0];
        return profile.getId().toString();
    }

    public GameProfile getProfileByName(Object[] args) {
        String name = (String) args[0];
        int key = FlowKey.value();

        for (Object o : this.getEntries(new Object[0]).values()) {
            ProfileEntry profileentry = (ProfileEntry) o;

            // Matching ignores case, and the first hit in iteration order wins; null means no
            // entry has that name.
            if (name.equalsIgnoreCase(((GameProfile) profileentry.getValue(new Object[0])).getName())) {
                return (GameProfile) profileentry.getValue(new Object[0]);
            }
        }

        return null;
    }

    @Override
    protected String keyOf(Object[] args) {
        GameProfile profile = (GameProfile) args[0];
        // Keys come from the profile's id, not its name, so two profiles with the same name but
        // different ids are separate entries.
        return this.profileIdString(new Object[] {profile});
    }
}
