/*
 * Holds two untyped values fixed at construction; both getters ignore their argument array.
 */
package unnamed;

public class Pair {
    private Object first;
    private Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst(Object[] args) {
        return this.first;
    }

    public Object getSecond(Object[] args) {
        return this.second;
    }
}
