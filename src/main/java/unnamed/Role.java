package unnamed;

/**
 * The kind of module a ModuleEvent tells of; the module categories are its values.
 */
public interface Role {
}
