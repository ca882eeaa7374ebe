package unnamed;

import java.io.UnsupportedEncodingException;

public class ClassRef {
    private String className = null;
    private boolean loaded = false;

    private Class clazz = null;

    public ClassRef(String name) {
        this(name, false);
    }

    public ClassRef(String name, boolean forceLoad) {
        this.className = name;
        if (forceLoad) {
            resolveClass(new Object[0]);
        }
    }

    public ClassRef(Class clz) {
        this.className = clz.getName();
        this.loaded = true;
        this.clazz = clz;
    }

    public Class resolveClass(Object[] args) {

            if (this.loaded == true) {
                return this.clazz;
            }

            this.loaded = true;
            try {
                this.clazz = Class.forName(NameMapper.map(this.className));
                return this.clazz;
            } catch (ClassNotFoundException cnfe) {
                throw sneakyThrow(wrapException(cnfe));
            }

    }

    public boolean isResolved(Object[] args) {
        if (resolveClass(new Object[0]) == null) {
            return false;
        }
        return true;
    }

    public String getName(Object[] args) {
        return this.className;
    }

    public boolean isInstance(Object[] args) {
        Object o = args[0];
        if (resolveClass(new Object[0]) == null) {
            return false;
        }
        return resolveClass(new Object[0]).isInstance(o);
    }

    public FieldHandle getField(Object[] args) throws UnsupportedEncodingException, NoSuchFieldException {
            String name = (String) args[0];
            return new FieldHandle(this, name);
    }

    public ArrayFactory getMethod(Object[] args) {
            String name = (String) args[0];
            return new ArrayFactory(this, name);
    }

    public ArrayFactory getMethodWithTypes(Object[] args) {
            String name = (String) args[0];
            Class[] paramTypes = (Class[]) args[1];
            return new ArrayFactory(this, name, paramTypes);
    }

    public ArrayFactory getConstructor(Object[] args) {
        String name = (String) args[0];
        Class[] paramTypes = (Class[]) args[1];
        boolean declared = (Boolean) args[2];
        return new ArrayFactory(this, name, paramTypes, declared);
    }

    private static ClassNotFoundException wrapException(ClassNotFoundException e) {
        return e;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int remaining = length;
        char[] buffer = chars;
        int seed = 70;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        String decoded;
        while (true) {
            if (state == 0) {
                int key = seed;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char current = target[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 43;
                            break;
                        case 1:
                            mask = 109;
                            break;
                        case 2:
                            mask = 19;
                            break;
                        case 3:
                            mask = 58;
                            break;
                        case 4:
                            mask = 120;
                            break;
                        case 5:
                            mask = 96;
                            break;
                        default:
                            mask = 77;
                            break;
                    }
                    target[position] = (char) (current ^ (key ^ mask));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    key = seed;
                    target = buffer;
                    position = seed;
                }
                state = 1;
                continue;
            }
            if (remaining <= index) {
                decoded = new String(buffer).intern();
                break;
            }
            state = 0;
        }
        DECODED = decoded;
    }
    private static final String DECODED;
}
