package unnamed;

/**
 * Value whose evaluation returns the string argument it is given.
 */
public final class TextValue extends NumericBase {

    public TextValue(String label, String data) {
        super(label, data);
    }

    @Override
    public Object resolve(Object[] args) { String ctx=(String)args[0]; return getText(new Object[]{ctx}); }
    public String getText(Object[] args) { return (String)args[0]; 
    }
}
