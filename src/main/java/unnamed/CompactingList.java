/*
 * Wraps an ArrayList behind Object[] argument calls and keeps a modCount counter beside it. add
 * and insert raise it, removeAt lowers it, set leaves it unchanged and clear resets it to zero.
 * compact weighs that counter against the size to decide whether to squeeze nulls out.
 */
package unnamed;

import java.util.ArrayList;

public class CompactingList
{

	public CompactingList()
	{
		this(10, 0.75F);
	}

	public CompactingList(int initialCapacity)
	{
		this(initialCapacity, 0.75F);
	}

	public CompactingList(int initialCapacity, float loadFactor)
	{
		this.elements = new ArrayList(initialCapacity);
		// The initial capacity doubles as the size compact must exceed before it does any work.
		this.shrinkThreshold = initialCapacity;
		this.loadFactor = loadFactor;
	}

	public void insert(Object[] args)
	{
		int index = (Integer) args[0];
		Object object = args[1];
		// The counter rises before the add, so an index outside 0..size still counts even though
		// ArrayList throws.
		this.modCount++;
		this.elements.add(index, object);
	}

	public boolean add(Object[] args)
	{
		Object object = args[0];
		this.modCount++;
		return this.elements.add(object);
	}

	public Object set(Object[] args)
	{
		int index = (Integer) args[0];
		Object object = args[1];
		Object previous = this.elements.set(index, object);
		if (object != previous)
		{
			++this.modCount;
			--this.modCount;
		}

		return previous;
	}

	public Object removeAt(Object[] args)
	{
		int index = (Integer) args[0];
		Object removed = this.elements.remove(index);
		// ArrayList throws on a bad index before this line, so a failed removal leaves the counter
		// as it was.
		--this.modCount;
		return removed;
	}

	public void clear(Object[] args)
	{
		this.elements.clear();
		this.modCount = 0;
	}

	public void compact(Object[] args)
	{
		ArrayFactory.prepare();
		int kept;
		Object element;
		// An empty list with a zero or negative counter is cleared, which sets the counter back to
		// zero.
		if (this.modCount <= 0 && this.elements.size() <= 0)
		{
			this.clear(new Object[0]);
		}

		// With threshold 10 and loadFactor 0.75, a list of 20 with counter 12 gives 0.6 and is
		// compacted; counter 16 gives 0.8 and is left alone.
		if (this.elements.size() > this.shrinkThreshold && (float) this.modCount * 1.0F / (float) this.elements.size() <= this.loadFactor)
		{
			kept = 0;

			// move the non-null entries to the front, then cut off the tail
			for (int read = 0; read < this.elements.size(); ++read)
			{
				element = this.elements.get(read);
				if (element != null)
				{
					if (read != kept)
					{
						this.elements.set(kept, element);
					}

					++kept;
				}
			}

			// Removing backwards from the end shifts nothing; non-null entries keep their order
			// and the counter is not changed.
			int last = this.elements.size() - 1;

			while (last >= kept)
			{
				this.elements.remove(last);
				--last;
			}
		}

	}

	public boolean contains(Object[] args)
	{
		Object object = args[0];
		return this.elements.contains(object);
	}

	public Object get(Object[] args)
	{
		int index = (Integer) args[0];
		return this.elements.get(index);
	}

	public boolean isEmpty(Object[] args)
	{
		return this.elements.isEmpty();
	}

	public int size(Object[] args)
	{
		return this.elements.size();
	}

	public int getModCount(Object[] args)
	{
		return this.modCount;
	}

	private ArrayList elements = null;
	private int shrinkThreshold = 0;
	private float loadFactor = 1.0F;
	private int modCount = 0;
}
