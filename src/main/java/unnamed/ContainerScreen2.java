/*
 * Runs an inventory-style screen that draws a container's slots, tracks mouse and touch input over
 * them, and turns that input into window-click packets. drawScreen draws each frame and records
 * which slot is under the pointer; the key handlers then act on that hovered slot. mouseClicked,
 * mouseClickMove and mouseReleased share the drag, touch-carry and double-click fields, so a press
 * must come before its moves and release. Every action ends in sendSlotClick, which tags the
 * packet with the menu's windowId. A static table, filled once at class load, supplies the integer
 * and long constants.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import com.mojang.realmsclient.gui.ChatFormatting;
import org.lwjgl.input.Keyboard;

public abstract class ContainerScreen2 extends GuiScreen {
	protected static final NamespacedId fallbackTexture = null;
	/**
	 * Panel size, read from the decoded constant table; initGui centres the panel with it, and the
	 * click handlers treat any point beyond it as outside.
	 */
	protected int containerWidth = decryptInt(791, 2356289913581639692L);
	protected int containerHeight = decryptInt(19244, 5503670259659624500L);
	/**
	 * Container model whose slots list is drawn and hit-tested, and whose windowId goes into every
	 * click packet.
	 */
	public Container3 menu;
	/**
	 * Top-left corner of the panel on screen; slot positions are relative to this point.
	 */
	protected int guiLeft;
	protected int guiTop;
	/**
	 * Set during drawScreen, so keyTyped and handleHotbarKey act on the slot found in the most
	 * recent frame.
	 */
	private Slot hoveredSlot;
	/**
	 * Slot where a touch-mode press began; it is the source of the carried stack.
	 */
	private Slot clickedSlot;
	/**
	 * True when the touch press used button 1; the carried amount is then split in half between
	 * the cursor and the source slot.
	 */
	private boolean leftClickDrag;
	/**
	 * Copy of the stack being carried in touch mode; while it is set, drawScreen draws it instead
	 * of the real cursor stack.
	 */
	private ItemStack carriedStack;
	/**
	 * Release point, relative to the panel, from which the return animation starts.
	 */
	private int dragStartX;
	private int dragStartY;
	/**
	 * Slot that the return animation moves toward.
	 */
	private Slot dragSourceSlot;
	private long returnStartTime;

	/**
	 * Stack drawn by the return animation; it is non-null only while that animation runs.
	 */
	private ItemStack returningStack;

	/**
	 * Touch-move slot and time, used to space out single-item placements while a stack is carried.
	 */
	private Slot lastClickedSlot;

	private long lastClickTime;

	/**
	 * Slots covered by the current drag-to-distribute gesture; being a set, it holds each slot at
	 * most once.
	 */
	protected final Set dragSlots = Sets.newHashSet();

	/**
	 * True from a press made while the cursor holds a stack until the next release.
	 */
	protected boolean isDragging;
	/**
	 * Distribution mode passed to Container3: 0 for button 0, 1 for button 1, and a table value
	 * for the pick-block button.
	 */
	private int dragButton;
	/**
	 * Raw button that started the drag; releasing a different button cancels the drag.
	 */
	private int dragMode;
	/**
	 * When set, the next release sends nothing because its press already acted.
	 */
	private boolean skipNextClick;
	/**
	 * Cursor count still left after the preview amounts for all drag slots are taken out;
	 * drawScreen shows it on the cursor.
	 */
	private int dragRemaining;

	/**
	 * Record of the previous press (time, slot and button) used to detect a double click.
	 */
	private long lastMoveTime;
	private Slot prevSlot;
	private int prevClickType;

	private boolean doubleClickPending;
	/**
	 * Stack that was in the slot at the last single click; a shift double-click uses it to pick
	 * matching slots.
	 */
	private ItemStack lastHoveredStack;

	/**
	 * Starting with skipNextClick set means a release that arrives before any press on this screen
	 * is ignored.
	 */
	public ContainerScreen2(Container3 menu) {
		this.menu = menu;
		skipNextClick = true;
	}

	@Override
	public void initGui(Object[] args) {
		super.initGui(new Object[0]);

		context.player.openContainer = menu;
		guiLeft = (width - containerWidth) / 2;
		guiTop = (height - containerHeight) / 2;
	}

	@Override
	public void drawScreen(Object[] args) {
		int mouseX = ((Integer)args[0]).intValue();
		int mouseY = ((Integer)args[1]).intValue();
		float partialTicks = ((Float)args[2]).floatValue();
		drawDefaultBackground(new Object[0]);
		int left = guiLeft;
		int top = guiTop;
		drawBackground(new Object[]{Float.valueOf(partialTicks), Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
		GlStateManager.disableRescaleNormal(new Object[0]);
		GlLighting.initGl(new Object[0]);
		GlStateManager.disableLighting(new Object[0]);
		GlStateManager.disableDepth(new Object[0]);
		boolean flag = Platform.checkFlag();
		super.drawScreen(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks)});
		GlLighting.setupLightView(new Object[0]);
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.translate(new Object[]{Float.valueOf(left), Float.valueOf(top), Float.valueOf(0.0F)});
		GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
		GlStateManager.enableRescaleNormal(new Object[0]);
		boolean flagCopy = flag;
		// Cleared on every frame so that it only holds a slot that is under the pointer in this
		// frame.
		hoveredSlot = null;
		int lightX = 240;
		int lightY = 240;
		// Sets full-bright lightmap coordinates so slot items are not darkened by world lighting.
		LightmapHelper.setLightmapCoords(new Object[]{Integer.valueOf(LightmapHelper.lightmapUnit), Float.valueOf(lightX / 1.0F), Float.valueOf(lightY / 1.0F)});
		GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
		for (int slotNumber = 0; slotNumber < menu.slots.size(); slotNumber++) {
			Slot slot = (Slot)menu.slots.get(slotNumber);
			drawSlot(new Object[]{slot});
			if (isMouseOverSlot(new Object[]{slot, Integer.valueOf(mouseX), Integer.valueOf(mouseY)}) && slot.isActive(new Object[0])) {
				hoveredSlot = slot;
				GlStateManager.disableLighting(new Object[0]);
				GlStateManager.disableDepth(new Object[0]);
				int x = slot.xPos;
				int y = slot.yPos;
				// With alpha writes masked off, the highlight tints the slot without changing the
				// framebuffer's alpha.
				GlStateManager.colorMask(new Object[]{Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(false)});
				// Both gradient ends use the same table value, so the highlight is one flat
				// colour.
				int startColor = decryptInt(1262, 3455738523154587632L);
				int endColor = decryptInt(1262, 3455738523154587632L);
				drawGradientRect(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(x + 16), Integer.valueOf(y + 16), Integer.valueOf(startColor), Integer.valueOf(endColor)});
				GlStateManager.colorMask(new Object[]{Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true)});
				GlStateManager.enableLighting(new Object[0]);
				GlStateManager.enableDepth(new Object[0]);
			}
		}
		GlLighting.initGl(new Object[0]);
		drawForeground(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
		GlLighting.setupLightView(new Object[0]);
		// A touch-carried copy takes priority over the real cursor stack and is drawn 16 rather
		// than 8 units above the pointer.
		ItemStack itemstack = carriedStack == null ? context.player.cursor.getItemStack(new Object[0]) : carriedStack;
		int offsetX = 8;
		int offsetY = carriedStack == null ? 8 : 16;
		String countText = null;
		// The cursor shows the rounded-up half; drawSlot shows the rounded-down half in the source
		// slot, so a stack of 5 shows as 3 and 2.
		if (carriedStack != null && leftClickDrag) {
			itemstack = itemstack.copy(new Object[0]);
			float half = itemstack.count / 2.0F;
			itemstack.count = MathUtil.ceil(new Object[]{Float.valueOf(half)});
		}
		// During a multi-slot drag the cursor shows what would be left; when nothing is left, a
		// yellow label replaces the count.
		if (isDragging && dragSlots.size() > 1) {
			itemstack = itemstack.copy(new Object[0]);
			itemstack.count = dragRemaining;
			if (itemstack.count == 0)
				countText = "" + ChatFormatting.YELLOW + "";
		}
		// The matrix is already translated to the panel origin, so the pointer is made
		// panel-relative, and the offsets centre the 16-unit icon.
		drawItemStack(new Object[]{itemstack, Integer.valueOf(mouseX - left - offsetX), Integer.valueOf(mouseY - top - offsetY), countText});
		if (returningStack != null) {
			// Progress is elapsed milliseconds over 100, clamped at 1; after 50 ms the item is
			// drawn halfway from the release point to the source slot.
			float progress = (GameSession.getTimeMillis(new Object[0]) - returnStartTime) / 100.0F;
			// The frame that reaches the end clears the field, so later frames skip the animation.
			if (progress >= 1.0F) {
				progress = 1.0F;
				returningStack = null;
			}
			int deltaX = dragSourceSlot.xPos - dragStartX;
			int deltaY = dragSourceSlot.yPos - dragStartY;
			int drawX = dragStartX + (int)(deltaX * progress);
			int drawY = dragStartY + (int)(deltaY * progress);
			drawItemStack(new Object[]{returningStack, Integer.valueOf(drawX), Integer.valueOf(drawY), null});
		}
		GlStateManager.popMatrix(new Object[0]);
		// The preview is shown only while the cursor is empty.
		if (context.player.cursor.getItemStack(new Object[0]) == null && hoveredSlot != null && hoveredSlot.hasStack(new Object[0])) {
			ItemStack hoveredStack = hoveredSlot.getStack(new Object[0]);
			drawStackPreview(new Object[]{hoveredStack, Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
		}
		// Restores the lighting and depth state that was switched off for GUI drawing.
		GlStateManager.enableLighting(new Object[0]);
		GlStateManager.enableDepth(new Object[0]);
		GlLighting.setupLighting(new Object[0]);
	}

	private void drawItemStack(Object[] args) {
		// Args are stack, x, y and count label. The z shift of 32 and depth of 200 put this item
		// above slot items drawn at 100; the translation stays in effect until drawScreen pops its
		// matrix.
		ItemStack itemstack = (ItemStack)args[0];
		int x = ((Integer)args[1]).intValue();
		int y = ((Integer)args[2]).intValue();
		String string = (String)args[3];
		GlStateManager.translate(new Object[]{Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(32.0F)});
		zLevel = 200.0F;
		animator.depth = 200.0F;
		animator.drawItem(new Object[]{itemstack, Integer.valueOf(x), Integer.valueOf(y)});
		// While a stack is touch-carried, the count text is raised 8 units to match the higher
		// cursor offset.
		animator.drawText(new Object[]{fontRenderer, itemstack, Integer.valueOf(x), Integer.valueOf(y - (carriedStack == null ? 0 : 8)), string});
		zLevel = 0.0F;
		animator.depth = 0.0F;
	}

	protected abstract void drawBackground(Object[] args);

	/**
	 * The default draws nothing and only unboxes its two mouse coordinates; subclasses can
	 * override it to draw over the slots.
	 */
	protected void drawForeground(Object[] args) {
		((Integer)args[0]).intValue();
		((Integer)args[1]).intValue();
	}

	private void drawSlot(Object[] args) {
		// Draws one slot's background sprite, overlay and item, replacing the item with a drag
		// preview or a split half when a gesture is in progress.
		Slot slot = (Slot)args[0];
		int x = slot.xPos;
		int y = slot.yPos;
		boolean touch = Platform.isTouchMode();
		ItemStack itemstack = slot.getStack(new Object[0]);
		boolean dragPreview = false;
		boolean touchCopy = touch;
		boolean hideStack = slot == clickedSlot && carriedStack != null && !leftClickDrag;
		ItemStack heldStack = context.player.cursor.getItemStack(new Object[0]);
		String string = null;
		// The touch source slot keeps the rounded-down half while a split is carried.
		if (slot == clickedSlot && carriedStack != null && leftClickDrag) {
			itemstack = itemstack.copy(new Object[0]);
			itemstack.count /= 2;
		}
		if (isDragging && dragSlots.contains(slot)) {
			// During a drag over exactly one slot, that slot's contents are not drawn.
			if (dragSlots.size() == 1)
				return;
			// The preview is a copy of the cursor stack sized by distributeStack for this slot,
			// then capped by the item's maximum size and the slot's limit; a capped count is shown
			// in yellow, so a result of 70 with a maximum of 64 shows as a yellow 64.
			if (Container3.canPlaceStack(new Object[]{slot, heldStack, Boolean.valueOf(true)}) && menu.canDragTo(new Object[]{slot})) {
				itemstack = heldStack.copy(new Object[0]);
				dragPreview = true;
				int button = dragButton;
				int existing = slot.getStack(new Object[0]) == null ? 0 : slot.getStack(new Object[0]).count;
				Container3.distributeStack(new Object[]{dragSlots, Integer.valueOf(button), itemstack, Integer.valueOf(existing)});
				if (itemstack.count > itemstack.getMaxStackSize(new Object[0])) {
					string = ChatFormatting.YELLOW + "" + itemstack.getMaxStackSize(new Object[0]);
					itemstack.count = itemstack.getMaxStackSize(new Object[0]);
				}
				if (itemstack.count > slot.getItemStackLimit(new Object[]{itemstack})) {
					string = ChatFormatting.YELLOW + "" + slot.getItemStackLimit(new Object[]{itemstack});
					itemstack.count = slot.getItemStackLimit(new Object[]{itemstack});
				}
			} else {
				// A slot that no longer accepts the stack drops out of the drag, and the remaining
				// count is recomputed at once.
				dragSlots.remove(slot);
				updateDragDistribution(new Object[0]);
			}
		}
		// Slot items are drawn at depth 100, below the cursor item at 200.
		zLevel = 100.0F;
		animator.depth = 100.0F;
		ItemStack drawnStack = itemstack;
		String iconName = slot.getIconName(new Object[0]);
		// The slot's background sprite is looked up in the atlas by the slot's icon name.
		BiomeState sprite = context.getAtlas(new Object[0]).getSprite(new Object[]{iconName});
		GlStateManager.disableLighting(new Object[0]);
		TextureManager textureManager = context.getTextureManager(new Object[0]);
		textureManager.bindTexture(new Object[]{Textures.slotBackground});
		drawBoundingBox(new Object[]{Integer.valueOf(x), Integer.valueOf(y), sprite, Integer.valueOf(16), Integer.valueOf(16)});
		GlStateManager.enableLighting(new Object[0]);
		boolean drawItem = true;
		boolean highlighted = dragPreview;
		// This overlay rectangle is drawn over every slot in a colour taken from the table.
		int highlightColor = decryptInt(23786, 3054532720804972528L);
		drawRectangle(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(x + 16), Integer.valueOf(y + 16), Integer.valueOf(highlightColor)});
		GlStateManager.enableDepth(new Object[0]);
		animator.drawItem(new Object[]{drawnStack, Integer.valueOf(x), Integer.valueOf(y)});
		animator.drawText(new Object[]{fontRenderer, drawnStack, Integer.valueOf(x), Integer.valueOf(y), string});
		animator.depth = 0.0F;
		zLevel = 0.0F;
	}

	private void updateDragDistribution(Object[] args) {
		// Sets dragRemaining to the cursor count minus what every drag slot would gain. For
		// example, a cursor of 10 and previews of 4 over an empty slot and 4 over a slot already
		// holding 1 add 4 and 3, which leaves 3. It relies on the cursor stack being non-null
		// whenever isDragging is true.
		boolean touch = Platform.isTouchMode();
		ItemStack itemstack = context.player.cursor.getItemStack(new Object[0]);
		boolean touchCopy = touch;
		if (isDragging) {
			dragRemaining = itemstack.count;
			Iterator iterator = dragSlots.iterator();
			while (iterator.hasNext()) {
				Slot slot = (Slot)iterator.next();
				ItemStack preview = itemstack.copy(new Object[0]);
				int existing = slot.getStack(new Object[0]) == null ? 0 : slot.getStack(new Object[0]).count;
				Container3.distributeStack(new Object[]{dragSlots, Integer.valueOf(dragButton), preview, Integer.valueOf(existing)});
				if (preview.count > preview.getMaxStackSize(new Object[0]))
					preview.count = preview.getMaxStackSize(new Object[0]);
				if (preview.count > slot.getItemStackLimit(new Object[]{preview}))
					preview.count = slot.getItemStackLimit(new Object[]{preview});
				// Only the increase over the slot's current count is taken from the cursor.
				dragRemaining -= preview.count - existing;
			}
		}
	}

	private Slot findSlotAt(Object[] args) {
		// Returns the first slot in list order whose 16-unit square contains the point, or null.
		// Unlike the hover check in drawScreen, it does not require the slot to be active.
		int mouseX = ((Integer)args[0]).intValue();
		int mouseY = ((Integer)args[1]).intValue();
		boolean flag = Platform.checkFlag();
		boolean flagCopy = flag;
		for (int slotNumber = 0; slotNumber < menu.slots.size(); slotNumber++) {
			Slot slot = (Slot)menu.slots.get(slotNumber);
			if (isMouseOverSlot(new Object[]{slot, Integer.valueOf(mouseX), Integer.valueOf(mouseY)}))
				return slot;
		}
		return null;
	}

	@Override
	protected void mouseClicked(Object[] args) throws IOException {
		// Args are mouseX, mouseY and button. Mouse-bound keys store a button as code minus 100,
		// so adding 100 to the binding compares it with the raw button.
		int mouseX = ((Integer)args[0]).intValue();
		int mouseY = ((Integer)args[1]).intValue();
		int button = ((Integer)args[2]).intValue();
		boolean touch = Platform.isTouchMode();
		super.mouseClicked(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Integer.valueOf(button)});
		boolean touchCopy = touch;
		boolean pickBlockClick = button == context.settings.keyPickBlock.getKeyCode(new Object[0]) + 100;
		Slot slot = findSlotAt(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
		long now = GameSession.getTimeMillis(new Object[0]);
		// A press counts as a double click when it hits the same slot with the same button as the
		// previous press, within a table-defined time window.
		doubleClickPending = prevSlot == slot && now - lastMoveTime < decryptLong(27107, 3622461339002548547L) && prevClickType == button;
		skipNextClick = false;
		int left = guiLeft;
		int top = guiTop;
		// An id of -999 marks a point outside the panel, and -1 marks a point inside the panel
		// that is not over any slot.
		boolean outside = !(mouseX >= left && mouseY >= top && mouseX < left + containerWidth && mouseY < top + containerHeight);
		int slotId = slot == null ? -1 : slot.index;
		if (outside)
			slotId = -999;
		// In touch mode, tapping outside the panel with an empty cursor closes the screen.
		if (context.settings.touchMode && outside && context.player.cursor.getItemStack(new Object[0]) == null) {
			context.setScreen(new Object[]{(GuiScreen) null});
			return;
		}
		// Both a real slot and the outside id -999 get past this check.
		if (slotId != -1) {
			// A touch press only records the source slot; the actual clicks are sent on move or
			// release.
			if (context.settings.touchMode) {
				if (slot.hasStack(new Object[0])) {
					clickedSlot = slot;
					carriedStack = null;
					leftClickDrag = button == 1;
				} else {
					clickedSlot = null;
				}
			} else if (!isDragging) {
				// With an empty cursor the click goes out on press: a pick-block press also sends
				// a mode-3 click, then one more click is sent with mode 4 outside, 1 with shift
				// held, or 0 otherwise.
				if (context.player.cursor.getItemStack(new Object[0]) == null) {
					if (button == context.settings.keyPickBlock.getKeyCode(new Object[0]) + 100)
						sendSlotClick(new Object[]{slot, Integer.valueOf(slotId), Integer.valueOf(button), Integer.valueOf(3)});
					boolean shiftDown = slotId != -999 && isShiftDown(new Object[0]);
					lastHoveredStack = slot != null && slot.hasStack(new Object[0]) ? slot.getStack(new Object[0]) : null;
					sendSlotClick(new Object[]{slot, Integer.valueOf(slotId), Integer.valueOf(button), Integer.valueOf(slotId == -999 ? 4 : shiftDown ? 1 : 0)});
					// The press has already acted, so the matching release must not click again.
					skipNextClick = true;
				} else {
					// With a stack on the cursor, the press only starts a drag; the slots are
					// added by mouseClickMove and the clicks are sent on release.
					isDragging = true;
					dragMode = button;
					dragSlots.clear();
					dragButton = 0;
					if (button == 1)
						dragButton = 1;
					if (button == context.settings.keyPickBlock.getKeyCode(new Object[0]) + 100)
						dragButton = decryptInt(17436, 8250233906527133445L);
				}
			}
		}
		// Records this press for the next double-click test.
		prevSlot = slot;
		lastMoveTime = now;
		prevClickType = button;
	}

	@Override
	protected void mouseClickMove(Object[] args) {
		// Args are mouseX, mouseY, button and a long that is unboxed and ignored.
		int mouseX = ((Integer)args[0]).intValue();
		int mouseY = ((Integer)args[1]).intValue();
		int button = ((Integer)args[2]).intValue();
		((Long)args[3]).longValue();
		boolean touch = Platform.isTouchMode();
		Slot slot = findSlotAt(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
		boolean touchCopy = touch;
		ItemStack heldStack = context.player.cursor.getItemStack(new Object[0]);
		// Touch right-drag: after the pointer rests on a new slot past a table-defined delay,
		// three clicks pick up the source, place one item in the target, and put the source back,
		// and the preview count drops by one.
		if (clickedSlot != null && context.settings.touchMode) {
			if (button != 1)
				return;
			if (carriedStack == null) {
				if (slot == clickedSlot || clickedSlot.getStack(new Object[0]) == null)
					return;
				carriedStack = clickedSlot.getStack(new Object[0]).copy(new Object[0]);
			}
			// Stops once at most one item is left to spread or when the target slot cannot take
			// the stack.
			if (carriedStack.count <= 1 || !Container3.canPlaceStack(new Object[]{slot, carriedStack, Boolean.valueOf(false)}))
				return;
			long now = GameSession.getTimeMillis(new Object[0]);
			// The first move onto a slot only records it; a later move on the same slot does the
			// placement.
			if (lastClickedSlot == slot) {
				if (now - lastClickTime > decryptLong(3977, 7600752214800783147L)) {
					sendSlotClick(new Object[]{clickedSlot, Integer.valueOf(clickedSlot.index), Integer.valueOf(0), Integer.valueOf(0)});
					sendSlotClick(new Object[]{slot, Integer.valueOf(slot.index), Integer.valueOf(1), Integer.valueOf(0)});
					sendSlotClick(new Object[]{clickedSlot, Integer.valueOf(clickedSlot.index), Integer.valueOf(0), Integer.valueOf(0)});
					lastClickTime = now + decryptLong(4161, 9155122441311996130L);
					carriedStack.count--;
					lastClickedSlot = slot;
					lastClickTime = now;
				}
			} else {
				lastClickedSlot = slot;
				lastClickTime = now;
			}
		}
		// A slot joins the drag only while the cursor holds more items than there are drag slots,
		// so each slot can receive at least one; for example, 3 items stop growth at 3 slots.
		if (isDragging && heldStack.count > dragSlots.size()) {
			if (Container3.canPlaceStack(new Object[]{slot, heldStack, Boolean.valueOf(true)}) && slot.isItemValid(new Object[]{heldStack}) && menu.canDragTo(new Object[]{slot})) {
				dragSlots.add(slot);
				updateDragDistribution(new Object[0]);
			}
		}
	}

	@Override
	protected void mouseReleased(Object[] args) {
		// Args are mouseX, mouseY and button; the slot id is worked out the same way as on press.
		int mouseX = ((Integer)args[0]).intValue();
		int mouseY = ((Integer)args[1]).intValue();
		int button = ((Integer)args[2]).intValue();
		Slot slot = findSlotAt(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
		boolean touch = Platform.isTouchMode();
		int left = guiLeft;
		int top = guiTop;
		boolean touchCopy = touch;
		boolean outside = !(mouseX >= left && mouseY >= top && mouseX < left + containerWidth && mouseY < top + containerHeight);
		int slotId = slot == null ? -1 : slot.index;
		if (outside)
			slotId = -999;
		// A double click with button 0 either shift-moves every takeable slot in the same
		// inventory whose stack matches the remembered one, or, without shift, sends a mode-6
		// click on the slot.
		if (doubleClickPending && slot != null && button == 0 && menu.canSelectSlot(new Object[]{(ItemStack)null, slot})) {
			collect: {
				if (isShiftDown(new Object[0])) {
					if (slot.inventory == null || lastHoveredStack == null)
						break collect;
					for (Iterator iterator = menu.slots.iterator(); iterator.hasNext();) {
						Slot other = (Slot)iterator.next();
						if (other.canTakeStack(new Object[]{context.player}) && other.hasStack(new Object[0]) && other.inventory == slot.inventory && Container3.canPlaceStack(new Object[]{other, lastHoveredStack, Boolean.valueOf(true)}))
							sendSlotClick(new Object[]{other, Integer.valueOf(other.index), Integer.valueOf(button), Integer.valueOf(1)});
					}
				} else
					sendSlotClick(new Object[]{slot, Integer.valueOf(slotId), Integer.valueOf(button), Integer.valueOf(6)});
			}
			// Clearing the timestamp stops a third quick press from counting as another double
			// click.
			doubleClickPending = false;
			lastMoveTime = 0L;
		} else {
		// Releasing a button other than the one that started the drag cancels it without sending
		// anything.
		if (isDragging && dragMode != button) {
			isDragging = false;
			dragSlots.clear();
			skipNextClick = true;
			return;
		}
		if (skipNextClick) {
			skipNextClick = false;
			return;
		}
		release: {
			// Touch release, button 1 only: with nothing carried yet, the whole source stack is
			// carried when the release lands on another slot; the stack is then moved with clicks,
			// and any leftover on the cursor is clicked back into the source.
			if (clickedSlot != null && context.settings.touchMode) {
				if (button != 1)
					break release;
				if (carriedStack == null && slot != clickedSlot)
					carriedStack = clickedSlot.getStack(new Object[0]);
				Container3.canPlaceStack(new Object[]{slot, carriedStack, Boolean.valueOf(false)});
				if (slotId != -1 && carriedStack != null) {
					sendSlotClick(new Object[]{clickedSlot, Integer.valueOf(clickedSlot.index), Integer.valueOf(button), Integer.valueOf(0)});
					sendSlotClick(new Object[]{slot, Integer.valueOf(slotId), Integer.valueOf(0), Integer.valueOf(0)});
					if (context.player.cursor.getItemStack(new Object[0]) != null) {
						sendSlotClick(new Object[]{clickedSlot, Integer.valueOf(clickedSlot.index), Integer.valueOf(button), Integer.valueOf(0)});
						dragStartX = mouseX - left;
						dragStartY = mouseY - top;
						dragSourceSlot = clickedSlot;
						returningStack = carriedStack;
						returnStartTime = GameSession.getTimeMillis(new Object[0]);
					}
					returningStack = null;
				}
				// When a stack was carried, the return animation starts at the release point and
				// heads toward the source slot.
				if (carriedStack != null) {
					dragStartX = mouseX - left;
					dragStartY = mouseY - top;
					dragSourceSlot = clickedSlot;
					returningStack = carriedStack;
					returnStartTime = GameSession.getTimeMillis(new Object[0]);
				}
				// Clears the touch state so the next press begins a fresh carry.
				carriedStack = null;
				clickedSlot = null;
			}
			// Finishes a drag as mode-5 clicks in a fixed order: a start click with id -999, one
			// click per drag slot, then an end click with id -999, each using calcDragLimit of its
			// stage (0, 1 or 2) and the drag button.
			if (isDragging && !dragSlots.isEmpty()) {
				sendSlotClick(new Object[]{(Slot) null, Integer.valueOf(-999), Integer.valueOf(Container3.calcDragLimit(new Object[]{Integer.valueOf(0), Integer.valueOf(dragButton)})), Integer.valueOf(5)});
				for (Iterator iterator = dragSlots.iterator(); iterator.hasNext();) {
					Slot dragSlot = (Slot)iterator.next();
					sendSlotClick(new Object[]{dragSlot, Integer.valueOf(dragSlot.index), Integer.valueOf(Container3.calcDragLimit(new Object[]{Integer.valueOf(1), Integer.valueOf(dragButton)})), Integer.valueOf(5)});
				}
				sendSlotClick(new Object[]{(Slot) null, Integer.valueOf(-999), Integer.valueOf(Container3.calcDragLimit(new Object[]{Integer.valueOf(2), Integer.valueOf(dragButton)})), Integer.valueOf(5)});
			} else if (context.player.cursor.getItemStack(new Object[0]) != null) {
				if (button == context.settings.keyPickBlock.getKeyCode(new Object[0]) + 100)
					sendSlotClick(new Object[]{slot, Integer.valueOf(slotId), Integer.valueOf(button), Integer.valueOf(3)});
				boolean shiftDown = slotId != -999 && isShiftDown(new Object[0]);
				lastHoveredStack = slot != null && slot.hasStack(new Object[0]) ? slot.getStack(new Object[0]) : null;
				sendSlotClick(new Object[]{slot, Integer.valueOf(slotId), Integer.valueOf(button), Integer.valueOf(shiftDown ? 1 : 0)});
			}
		}
		}
		// With the cursor empty, the double-click timer is reset; the drag flag is cleared on
		// every path that reaches this point.
		if (context.player.cursor.getItemStack(new Object[0]) == null)
			lastMoveTime = 0L;
		isDragging = false;
	}

	private boolean isMouseOverSlot(Object[] args) {
		// A slot covers a 16-by-16 square at its panel-relative position.
		Slot slot = (Slot)args[0];
		int mouseX = ((Integer)args[1]).intValue();
		int mouseY = ((Integer)args[2]).intValue();
		int x = slot.xPos;
		int y = slot.yPos;
		return isPointInRegion(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(16), Integer.valueOf(16), Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
	}

	protected boolean isPointInRegion(Object[] args) {
		// Args are region x, y, width and height, then the screen point. The point is made
		// panel-relative and the region grows by one unit on each side; for x 8 and width 16,
		// relative x values from 7 to 24 count as inside.
		int x = ((Integer)args[0]).intValue();
		int y = ((Integer)args[1]).intValue();
		int regionWidth = ((Integer)args[2]).intValue();
		int regionHeight = ((Integer)args[3]).intValue();
		int pointX = ((Integer)args[4]).intValue();
		int pointY = ((Integer)args[5]).intValue();
		int left = guiLeft;
		int top = guiTop;
		int relativeX = pointX - left;
		int relativeY = pointY - top;
		return relativeX >= x - 1 && relativeX < x + regionWidth + 1 && relativeY >= y - 1 && relativeY < y + regionHeight + 1;
	}

	protected void sendSlotClick(Object[] args) {
		// Args are slot, id, button and mode. The slot's own index wins when a slot is given; the
		// id is used only for a null slot, such as the outside id -999.
		Slot slot = (Slot)args[0];
		int slotId = ((Integer)args[1]).intValue();
		int button = ((Integer)args[2]).intValue();
		int mode = ((Integer)args[3]).intValue();
		int slotIndex = slot == null ? slotId : slot.index;
		context.packets.sendClickWindow(new Object[]{Integer.valueOf(menu.windowId), Integer.valueOf(slotIndex), Integer.valueOf(button), Integer.valueOf(mode), context.player});
	}

	@Override
	protected void keyTyped(Object[] args) throws IOException {
		((Integer)args[0]).intValue();
		int keyCode = ((Integer)args[1]).intValue();
		Platform.isTouchMode();
		if (keyCode == 1 || keyCode == context.settings.inventoryKey.getKeyCode(new Object[0]))
			context.player.closeContainer(new Object[0]);
		handleHotbarKey(new Object[]{Integer.valueOf(keyCode)});
		if (hoveredSlot != null && hoveredSlot.hasStack(new Object[0])) {
			if (keyCode == context.settings.keyPickBlock.getKeyCode(new Object[0]))
				sendSlotClick(new Object[]{hoveredSlot, Integer.valueOf(hoveredSlot.index), Integer.valueOf(0), Integer.valueOf(3)});
			// The drop key sends a mode-4 click on the hovered slot, with button 1 when
			// isQuickMove is true and 0 otherwise.
			if (keyCode == context.settings.keyDrop.getKeyCode(new Object[0])) {
				boolean quickMove = isQuickMove(new Object[0]);
				sendSlotClick(new Object[]{hoveredSlot, Integer.valueOf(hoveredSlot.index), Integer.valueOf(quickMove ? 1 : 0), Integer.valueOf(4)});
			}
		}
	}

	protected boolean handleHotbarKey(Object[] args) {
		// While the cursor is empty and a slot is hovered, a match with one of the nine hotbar
		// keys sends a mode-2 click whose button is that hotbar index, and returns true; it
		// returns false in every other case.
		int keyCode = ((Integer)args[0]).intValue();
		Platform.isTouchMode();
		if (context.player.cursor.getItemStack(new Object[0]) == null && hoveredSlot != null) {
			for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
				if (keyCode == context.settings.hotbarKeys[hotbarSlot].getKeyCode(new Object[0])) {
					sendSlotClick(new Object[]{hoveredSlot, Integer.valueOf(hoveredSlot.index), Integer.valueOf(hotbarSlot), Integer.valueOf(2)});
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onGuiClosed(Object[] args) {
		if (context.player != null)
			menu.removed(new Object[]{context.player});
	}

	@Override
	public boolean doesGuiPauseGame(Object[] args) {
		return false;
	}

	@Override
	public void updateScreen(Object[] args) {
		super.updateScreen(new Object[0]);
		if (!context.player.isAlive(new Object[0]) || context.player.pendingClose)
			context.player.closeContainer(new Object[0]);
	}

	/**
	 * Holds five int keys and three long keys, each with a lazily filled cache of the same length;
	 * decryptInt and decryptLong index into them.
	 */
	private static final long[] longKeysA;
	private static final Integer[] intCache;
	private static final long[] longKeysB;
	private static final Long[] longCache;

	// decodes the constant tables read by decryptInt and decryptLong
	static {
		// Each character is XORed with 110 combined with one of seven keys chosen by index modulo
		// 7; the interned result is not kept.
		try {
			char[] chars = "".toCharArray();
			int length = chars.length;
			int index = 0;
			while (index < length) {
				int key;
				switch (index % 7) {
				case 0:
					key = 10;
					break;
				case 1:
					key = 43;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 80;
					break;
				case 4:
					key = 47;
					break;
				case 5:
					key = 48;
					break;
				default:
					key = 83;
					break;
				}
				chars[index] = (char)(chars[index] ^ (110 ^ key));
				index++;
			}
			new String(chars).intern();

			// Each eight-character chunk becomes eight bytes packed big-endian into a long, then
			// XORed with a fixed mask; keyIndex carries on across both loops, so the second block
			// fills the entries after the first.
			long[] intKeys = new long[5];
			int keyIndex = 0;
			String data = "";
			int dataLength = "".length();
			int offset = 0;
			while (offset < dataLength) {
				int start = offset;
				offset += 8;
				byte[] bytes = data.substring(start, offset).getBytes("");
				intKeys[keyIndex++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
						| (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
						| (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ 846511480517253240L;
			}
			data = "";
			dataLength = "".length();
			offset = 0;
			while (offset < dataLength) {
				int start = offset;
				offset += 8;
				byte[] bytes = data.substring(start, offset).getBytes("");
				intKeys[keyIndex++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
						| (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
						| (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ 846511480517253240L;
			}
			longKeysA = intKeys;
			intCache = new Integer[5];

			// Builds the three long keys the same way, using a different mask.
			long[] longKeys = new long[3];
			keyIndex = 0;
			data = "";
			dataLength = "".length();
			offset = 0;
			while (offset < dataLength) {
				int start = offset;
				offset += 8;
				byte[] bytes = data.substring(start, offset).getBytes("");
				longKeys[keyIndex++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
						| (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
						| (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ 7267466035410457907L;
			}
			longKeysB = longKeys;
			longCache = new Long[3];
		} catch (Throwable thrown) {
			// Any failure is rethrown unchanged without a checked declaration, so loading the
			// class fails.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Returns its argument unchanged.
	 */
	private static IOException wrapIOException(IOException e) {
		return e;
	}

	private static int decryptInt(int seed, long key) {
		// The seed, the low 15 bits of the key and a fixed mask give the table index, which must
		// fall between 0 and 4; the decoded value is computed once and then served from the cache.
		int slot = seed ^ (int)(key & 0x7FFF) ^ 0x1B1A;
		if (intCache[slot] == null) {
			intCache[slot] = (int)(longKeysA[slot] ^ key);
		}
		return intCache[slot];
	}

	private static long decryptLong(int seed, long key) {
		// Same scheme as decryptInt, but the whole lower int of the key is used and the index is
		// masked to 15 bits; it must fall between 0 and 2.
		int slot = (seed ^ (int)key ^ 0x58A2) & 0x7FFF;
		if (longCache[slot] == null) {
			longCache[slot] = longKeysB[slot] ^ key;
		}
		return longCache[slot];
	}

	/**
	 * Generic erasure lets any Throwable, checked or not, be thrown without being declared; the
	 * declared return type only lets callers write a throw statement.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
		throw (T)e;
	}
}
