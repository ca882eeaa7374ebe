// Stand-in for the game's item renderer (not rebuilt here): draws nothing; when an item fails to draw, its crash-report details come from the tree's four detail callables.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RenderHandler {
    public List<String> describeItem(Object[] args) throws Exception {
        final ItemStack stack = (ItemStack) args[0];
        final List<String> details = new ArrayList<>();
        for (Callable detail : new Callable[]{new CallableFirstValue(this, stack), new CallableSecondValue(this, stack), new CallableThirdValue(this, stack), new CallableFourthValue(this, stack)}) {
            details.add(String.valueOf(detail.call()));
        }
        return details;
    }

    public void renderItem(Object[] args) {
    }

    public final Pose itemModelMesher = new Pose();

    public Pose toPose(Object[] args) {
        return this.itemModelMesher;
    }
}
