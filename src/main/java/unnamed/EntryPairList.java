/*
 * Stores quads and block states as two parallel lists that addPair keeps in step, so index i in
 * each list belongs to the same pair; clear empties both together, and wrapKey hands back a single
 * quad in a reused one-element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntryPairList{
	
	private List keys = new ArrayList();
	private List values = new ArrayList();
	/**
	 * One-element list shared by every wrapKey call; each call overwrites its only element, so a
	 * list returned earlier changes too.
	 */
	private List singleton = Arrays.asList(new BakedQuad[1]);
	
	
	public void addPair(Object[] args){
		
		BakedQuad key = (BakedQuad) args[0];
		BlockState value = (BlockState) args[1];
		
		this.keys.add(key);
		this.values.add(value);
		
	}

	public int size(Object[] args){
		
		return this.keys.size();
		
	}

	public BakedQuad getKeyAt(Object[] args){
		
		int index = (Integer) args[0];
		
		return (BakedQuad)this.keys.get(index);
		
	}
	
	public BlockState getValueAt(Object[] args){
		
		int index = (Integer) args[0];
		
		// Past the end of the values list the air block's default state is returned instead;
		// getKeyAt has no such fallback.
		return index < this.values.size() ? (BlockState)this.values.get(index) : Blocks.AIR.getDefaultState(new Object[0]);
		
	}
	
	public List wrapKey(Object[] args){
		
		BakedQuad key = (BakedQuad) args[0];
		
		this.singleton.set(0, key);
		return this.singleton;
		
	}

	public void clear(Object[] args) {
		this.keys.clear();
		this.values.clear();
	}
	
}
