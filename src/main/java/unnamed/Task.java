/*
 * A callback with one method that receives all its inputs packed in an Object array.
 */
package unnamed;

public interface Task
{
    void execute(Object[] p0);
}
