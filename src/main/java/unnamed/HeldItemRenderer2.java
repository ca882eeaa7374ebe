package unnamed;

import java.util.Calendar;

import org.lwjgl.opengl.GL11;

public class HeldItemRenderer2 extends LayerRenderer2 {

	private ArmModel defaultPose = new ArmModel();
	private ArmModel altPose = new ItemRenderStateExt();

	private boolean inChristmasWindow;

	private static NamespacedId armModelSwing;
	private static NamespacedId snowArmModel;
	private static NamespacedId handModel;
	private static NamespacedId armModelOther;
	private static NamespacedId snowCapModel;
	private static NamespacedId bodyModel;

	public HeldItemRenderer2() {
		Calendar cal = Calendar.getInstance();
		if (cal.get(Calendar.MONTH) + 1 == 12 && cal.get(Calendar.DATE) >= 24 && cal.get(Calendar.DATE) <= 26) {
			this.inChristmasWindow = true;
		}
	}

	public void renderItemInHand(Object[] args) {
		LivingEntity2 player = (LivingEntity2) args[0];
		double x = (double) args[1];
		double y = (double) args[2];
		double z = (double) args[3];
		float partialTicks = (float) args[4];

		int renderGamemode = (int) args[5];

		GlStateManager.enableDepth(new Object[0]);

		GlStateHelper.depthFunc(new Object[] { 515 });

		int tex = LayerRenderer2.getRenderPass();
		GlStateManager.depthMask(new Object[] { true });

		int facing = tex;
		if (!player.hasWorld(new Object[0])) {
			facing = 0;
		}

		Block4 playerItem = player.getBlockType(new Object[0]);

		int facing1 = player.getBlockMetadata(new Object[0]);

		if (playerItem instanceof BlockItem) {
			BlockItem gayItem = (BlockItem) playerItem;
			World world = player.getWorld(new Object[0]);
			BlockPos pos = player.getPos(new Object[0]);
			BlockState state = player.getWorld(new Object[0]).getBlockState(new Object[] { player.getPos(new Object[0]) });
			gayItem.onStateUpdate(new Object[] { world, pos, state });
			facing1 = player.getBlockMetadata(new Object[0]);
		}

		player.checkForAdjacentChests(new Object[0]);
		if (player.adjacentZNeg == null && player.adjacentXNeg == null) {
			ArmModel model = defaultPose;
			if (player.adjacentXPos == null && player.adjacentZPos == null) {
				if (renderGamemode >= 0) {
				bindTexture(new Object[] { destroyStages[renderGamemode] });
				GlStateManager.matrixMode(new Object[] { 5890 });
				GlStateManager.pushMatrix(new Object[0]);
				GlStateManager.scale(new Object[] { 4.0F, 4.0F, 1.0F });
				GlStateManager.translate(new Object[] { 0.0625F, 0.0625F, 0.0625F });
				GlStateManager.matrixMode(new Object[] { 5888 });
				}
				if (player.getChestType(new Object[0]) == 1) {
					bindTexture(new Object[] { armModelOther });
				}
				if (inChristmasWindow) {
					bindTexture(new Object[] { snowCapModel });
				}
				bindTexture(new Object[] { bodyModel });
			} else {

			model = altPose;
			if (renderGamemode >= 0) {
			bindTexture(new Object[] { destroyStages[renderGamemode] });
			GlStateManager.matrixMode(new Object[] { 5890 });
			GlStateManager.pushMatrix(new Object[0]);
			GlStateManager.scale(new Object[] { 8.0F, 4.0F, 1.0F });
			GlStateManager.translate(new Object[] { 0.0625F, 0.0625F, 0.0625F });
			GlStateManager.matrixMode(new Object[] { 5888 });
			}
			if (player.getChestType(new Object[0]) == 1) {
				bindTexture(new Object[] { armModelSwing });
			}
			if (inChristmasWindow) {
				bindTexture(new Object[] { snowArmModel });
			}
			bindTexture(new Object[] { handModel });
			}

			GlStateManager.pushMatrix(new Object[0]);
			GlStateManager.enableRescaleNormal(new Object[0]);
			GlStateManager.color(new Object[] { 1.0F, 1.0F, 1.0F, 1.0F });
			GlStateManager.translate(new Object[] { (float) x, (float) y + 1.0F, (float) z + 1.0F });
			GlStateManager.scale(new Object[] { 1.0F, -1.0F, -1.0F });
			GlStateManager.translate(new Object[] { 0.5F, 0.5F, 0.5F });

			int rotY = 0;

			if (facing1 == 2) {
				rotY = 180;
			}
			if (facing1 == 3) {
				rotY = 0;
			}
			if (facing1 == 4) {
				rotY = 90;
			}
			if (facing1 == 5) {
				rotY = -90;
			}

			if (facing1 == 2 && player.adjacentXPos != null) {
				GlStateManager.translate(new Object[] { 1.0F, 0.0F, 0.0F });
			}
			if (facing1 == 5 && player.adjacentZPos != null) {
				GlStateManager.translate(new Object[] { 0.0F, 0.0F, -1.0F });
			}

			GlStateManager.rotate(new Object[] { (float) rotY, 0.0F, 1.0F, 0.0F });
			GlStateManager.translate(new Object[] { -0.5F, -0.5F, -0.5F });

			// interpolated lid angle, the wider one of this and its neighbours wins
			float f = player.prevLidAngle + (player.lidAngle - player.prevLidAngle) * partialTicks;
			float f1;
			if (player.adjacentZNeg != null) {
				f1 = player.adjacentZNeg.prevLidAngle
						+ (player.adjacentZNeg.lidAngle - player.adjacentZNeg.prevLidAngle) * partialTicks;
				if (f1 > f)
					f = f1;
			}
			if (player.adjacentXNeg != null) {
				f1 = player.adjacentXNeg.prevLidAngle
						+ (player.adjacentXNeg.lidAngle - player.adjacentXNeg.prevLidAngle) * partialTicks;
				if (f1 > f)
					f = f1;
			}

			f1 = 1.0F - f;
			model.lid.rotateX = -((1.0F - f1 * f1 * f1) * 3.1415927F / 2.0F);

			ColoredOverlay koolAid = (ColoredOverlay) ClientContext.getInstance(new Object[0])
					.getModuleManager(new Object[0]).getInstance(new Object[] { ColoredOverlay.class });
			if (koolAid.isEnabled(new Object[0])) {
				int texColor = koolAid.getColor(new Object[0]).getRGB();
				int texAlpha = koolAid.getAlpha(new Object[0]);

				koolAid.prepare(new Object[0]);
				GL11.glPushAttrib(0xFFFFFFFF);
				GlStateManager.enableBlend(new Object[0]);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				if (!koolAid.isTextured(new Object[0])) {
					GlStateManager.disableTexture2D(new Object[0]);
				}
				GlStateManager.disableCull(new Object[0]);
				if (!koolAid.isTextured(new Object[0])) {
					GL11.glColor4f((texColor >> 16 & 255) / 255F, (texColor >> 8 & 255) / 255F,
							(texColor & 255) / 255F,
							Math.max(30 / 255F, texAlpha / 255F));
					int lightmap = Camera.lightmapTexUnit;
					LightmapHelper.setLightmapCoords(new Object[] { lightmap, 240f, 240f });

				}
				// first pass without depth test, so the model shows through walls
				GlStateManager.disableDepth(new Object[0]);
				model.renderAll(new Object[0]);
				GlStateManager.enableDepth(new Object[0]);
				if (!koolAid.isTextured(new Object[0])) {
					texColor = koolAid.getOverlayColor(new Object[0]).getRGB();
					GL11.glColor4f((texColor >> 16 & 255) / 255F, (texColor >> 8 & 255) / 255F,
							(texColor & 255) / 255F,
							Math.max(30 / 255F, texAlpha / 255F));
				}
				model.renderAll(new Object[0]);
				GlStateManager.enableCull(new Object[0]);
				if (!koolAid.isTextured(new Object[0])) {
					GlStateManager.enableTexture2D(new Object[0]);
				}
				GlStateManager.disableBlend(new Object[0]);
				GL11.glPopAttrib();
			}

			model.renderAll(new Object[0]);
			GlStateManager.disableRescaleNormal(new Object[0]);

			GlStateManager.popMatrix(new Object[0]);

			GlStateManager.color(new Object[] { 1.0F, 1.0F, 1.0F, 1.0F });

			if (renderGamemode >= 0) {
			GlStateManager.matrixMode(new Object[] { 5890 });
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.matrixMode(new Object[] { 5888 });
			}
		}

	}

	@Override
	public void render(Object[] args) {
		BlockEntity player = (BlockEntity) args[0];
		double x = (double) args[1];
		double y = (double) args[2];
		double z = (double) args[3];
		float partialTicks = (float) args[4];

		int renderGamemode = (int) args[5];

		renderItemInHand(new Object[] { (LivingEntity2) player, x, y, z, partialTicks, renderGamemode });
	}

	static void clinitProxy() {
		String[] decoded = new String[6];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '#';
		int offset = -1;
		int key = 33;
		boolean lastPart = false;
		while (true) {
			offset++;
			char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
			int i = 0;
			// each char is xored with the key and a seven-entry rolling mask
			do {
				int mask;
				switch (i % 7) {
				case 0:
					mask = 44;
					break;
				case 1:
					mask = 29;
					break;
				case 2:
					mask = 41;
					break;
				case 3:
					mask = 79;
					break;
				case 4:
					mask = 101;
					break;
				case 5:
					mask = 80;
					break;
				default:
					mask = 47;
					break;
				}
				chars[i] = (char) (chars[i] ^ (key ^ mask));
				i++;
			} while (i < chars.length);
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < dataLength) {
				chunkLength = data.charAt(offset);
				continue;
			}
			if (lastPart) {
				armModelSwing = null;
				snowArmModel = null;
				handModel = null;
				armModelOther = null;
				snowCapModel = null;
				bodyModel = null;
				return;
			}
			data = "";
			dataLength = "".length();
			chunkLength = '(';
			offset = -1;
			key = 38;
			lastPart = true;
		}
	}

}
