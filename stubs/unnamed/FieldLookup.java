// Stand-in for the game's field resolver interface (not rebuilt here).
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

public interface FieldLookup {
    Field resolveField(Object[] args) throws UnsupportedEncodingException, NoSuchFieldException;
}
