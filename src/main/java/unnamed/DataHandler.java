/*
 * Declares read, write and reset operations that take untyped argument arrays.
 */
package unnamed;

import java.io.IOException;

public interface DataHandler {
    
    void readNbt(Object ... args) throws IOException;
    
    void writeNbt(Object ... args) throws IOException;
    
    void reset(Object ... args);
}
