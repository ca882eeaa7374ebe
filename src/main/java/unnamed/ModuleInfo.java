package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Name, description and category of a module, read by Module's constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleInfo {
    /**
     * RUNTIME retention is what lets Module's getAnnotation call find these values.
     */
    String name();

    String description();

    ModuleCategory category();
}
