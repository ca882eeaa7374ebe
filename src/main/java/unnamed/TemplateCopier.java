/*
 * Returns a new Choice built by passing one stored template to Choice's constructor, from both
 * copy and getValue, and reports its constructor position as its weight.
 */
package unnamed;

public class TemplateCopier implements ArgsFunction
{
	private final Choice template;
	private final int index;

	TemplateCopier(Choice template, int pos) {
		this.template = template;
		index = pos;
	}
	@Override
	public int getWeight(Object[] arguments) {
		return index;
	}
	public Choice copy(Object[] args) {
		return new Choice(template);
	}
	@Override
	public Object getValue(Object[] arguments) {
		return copy(new Object[0]);
	}
}
