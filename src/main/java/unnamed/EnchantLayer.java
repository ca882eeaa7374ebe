/*
 * Chooses which parts of a biped model are shown for a numbered level: applyLevel narrows its
 * model argument and passes it with the level to applyLevelFlags, which hides every part through
 * resetFlags before showing the ones for that level.
 */
package unnamed;

public class EnchantLayer extends ModelLayer
{
    public EnchantLayer(BaseRenderer2 renderPlayerIn)
    {
        super(renderPlayerIn);
    }

    @Override
    protected void initModels(Object[] args)
    {
        this.innerModel = new BipedModel(0.5F);
        this.outerModel = new BipedModel(1.0F);
    }

    protected void applyLevelFlags(Object[] args)
    {
        BipedModel model = (BipedModel)args[0];
        int level = ((Integer)args[1]).intValue();
        String listener = ModelLayer.getName();

        // Hiding everything first means parts shown for an earlier level never stay visible.
        resetFlags(new Object[] { model });

        // Levels outside 1 to 4 leave the model fully hidden, and no level shows arms and legs
        // together.
        switch (level)
        {
        case 1:
            model.rightLeg.visible = true;
            model.leftLeg.visible = true;
            break;

        case 2:
            model.body.visible = true;
            model.rightLeg.visible = true;
            model.leftLeg.visible = true;
            break;

        case 3:
            model.body.visible = true;
            model.rightArm.visible = true;
            model.leftArm.visible = true;
            break;

        case 4:
            model.head.visible = true;
            model.hat.visible = true;
        }
    }

    protected void resetFlags(Object[] args)
    {
        ((BipedModel)args[0]).setVisible(new Object[] { Boolean.valueOf(false) });
    }

    @Override
    protected void applyLevel(Object[] args)
    {
        this.applyLevelFlags(new Object[] { (BipedModel)((SpawnTable)args[0]), args[1] });
    }
}
