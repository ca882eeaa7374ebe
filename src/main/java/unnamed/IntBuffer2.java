/*
 * Stores ints in a fixed-size array with a write cursor and a high-water mark. put and putAll
 * write at the cursor, advance it and raise the mark to it; putAt writes at an explicit index
 * without moving the cursor; setPosition moves the cursor alone, and reset zeroes both counters
 * but leaves the stored ints in place. Every method but the constructor takes its inputs as an
 * Object array of boxed values.
 */
package unnamed;

public class IntBuffer2  {
	private int[] data = null;
	private int position = 0;
	private int highWater = 0;

	public IntBuffer2(int capacityIn) {
		this.data = new int[capacityIn];
	}

	public void put(Object[] args) {
		Integer value = (Integer) args[0];
		this.data[position] = value;
		this.position += 1;
		if (this.highWater < this.position) {
			this.highWater = this.position;
		}
	}

	public void putAt(Object[] args) {
		int index = ((Integer) args[0]).intValue();
		int value = ((Integer) args[1]).intValue();
		this.data[index] = value;
		if (this.highWater < index) {
			this.highWater = index;
		}
	}

	public void setPosition(Object[] args) {
		int newPosition = ((Integer) args[0]).intValue();
		this.position = newPosition;
	}

	public void putAll(Object[] args) {
		int[] values = (int[]) args[0];
		IntTable.getValues();
		int length = values.length;
		int index = 0;
		while (index < length) {
			int value = values[index];
			this.data[position] = value;
			this.position += 1;
			index++;
		}
		if (this.highWater < this.position) {
			this.highWater = this.position;
		}
	}

	public int get(Object[] args) {
		int index = ((Integer) args[0]).intValue();
		return this.data[index];
	}

	public int[] getData(Object[] args) {
		// Returns the backing array itself, so changes the caller makes show up in this buffer.
		return this.data;
	}

	public void reset(Object[] args) {
		this.position = 0;
		this.highWater = 0;
	}

	public int getHighWater(Object[] args) {
		return this.highWater;
	}

	public int getPosition(Object[] args) {
		return this.position;
	}
}
