package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Name, description, usage and aliases of a dot-command, read by Command's constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandInfo {
    String name();

    /**
     * Required on every command, though Command keeps only the name, usage and aliases.
     */
    String description();

    String usage();

    String[] aliases() default {};
}
