package unnamed;

/**
 * An enum constant that a list setting stores, with the name it is saved under.
 */
public interface LabeledEnum {
    String getSerializedName(Object[] args);
}
