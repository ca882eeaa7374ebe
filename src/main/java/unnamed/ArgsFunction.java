package unnamed;

public interface ArgsFunction {
   int applyAsInt(Object... args);

   Object apply(Object... args);
}
