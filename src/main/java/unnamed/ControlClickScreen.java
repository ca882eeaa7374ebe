/*
 * A GUI screen that adds right-click handling on top of the superclass's normal click processing.
 * Each click goes to the superclass first. On button 1, `findControlAt` hit-tests the screen's
 * button list for the first visible control under the cursor. If that control is enabled, it is
 * pressed with the context's sound handler, and `onRightClick` then receives it as a hook for
 * subclasses.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ControlClickScreen extends GuiScreen
{
	/**
	 * Here the hook only casts its argument, so a right click does nothing more unless a subclass
	 * overrides it.
	 */
	protected void onRightClick(final Object[] init_args) throws IOException
	{
		final AbstractSlider control = (AbstractSlider) init_args[0];
	}
	
	private static IOException ndecrypt(IOException nidx) {;
		return nidx;};
	

	
	@Override
	protected void mouseClicked(final Object[] init_args) throws IOException
	{
		final int mouseX = (int) init_args[0];
		final int mouseY = (int) init_args[1];
		final int mouseButton = (int) init_args[2];
		
		// The superclass sees every click, right clicks included, before the right-click lookup
		// runs.
		super.mouseClicked(new Object[]{mouseX, mouseY, mouseButton});
		if (mouseButton == 1)
		{
			final AbstractSlider control = findControlAt(new Object[]{this.buttonList, mouseX, mouseY});
			// Disabled controls are still found by the hit test but are filtered out here, so they
			// are neither pressed nor passed on.
			if (control != null && control.enabled)
			{
				final Constants allowed = this.context.getSoundHandler(new Object[0]);
				control.press(new Object[]{allowed});
				this.onRightClick(new Object[]{control});
			}
		}
	}
	
	public static AbstractSlider findControlAt(final Object[] init_args)
	{
		final List list = (List) init_args[0];
		final int mouseX = (int) init_args[1];
		final int mouseY = (int) init_args[2];
		final int[] stateCopy;
		final int[] state = stateCopy = ArrayFactory.obtain();
		// Controls are checked in list order and the earliest hit wins, so where controls overlap,
		// the one added first takes the click.
		for (int i = 0; i < list.size(); ++i)
		{
			final AbstractSlider control = (AbstractSlider) list.get(i);
			if (control.visible)
			{
				final int width = SlotSizes.getWidth(new Object[]{control});
				final int height = SlotSizes.getHeight(new Object[]{control});
				// The bounds are half-open: a control at x 10 with width 20 matches mouseX 10
				// through 29, but not 30.
				if (mouseX >= control.xPosition && mouseY >= control.yPosition && mouseX < control.xPosition + width && mouseY < control.yPosition + height)
				{
					return control;
				}
			}
		}
		// Returns null for an empty list or when no visible control contains the point.
		return null;
	}
}
