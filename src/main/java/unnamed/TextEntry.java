/*
 * Holds a key, a label and a description for one text row, set only at construction and read
 * through plain getters.
 */
package unnamed;

public class TextEntry {
	private String key, label, description;

	/**
	 * The row argument becomes the label and the value argument becomes the description.
	 */
	public TextEntry(String row, String key, String value) {
		TextSource.get();
		this.key = key;
		this.label = row;
		this.description = value;
		// Each new entry flips the shared flag.
		PositionState2.setInitialized(!PositionState2.isInitialized());
	}
	public String getKey(Object... args) {
		return this.key;
	}
	public String getLabel(Object... args) {
		return this.label;
	}
	public String getDescription(Object... args) {
		return this.description;
	}
}
