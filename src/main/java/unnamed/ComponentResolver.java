/*
 * Rebuilds a text component tree with entity-dependent parts filled in for a given sender and
 * entity. resolveComponent handles score, selector, plain text and literal components by building
 * a new node. It copies the source's style onto that node, then resolves each sibling by recursing
 * with the same sender and entity and appends it. A component of any other type is returned as is,
 * and skips that style and sibling pass.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ComponentResolver {
    public static Component resolveComponent(Object[] args) throws TranslatableException {
        Renderable sender = (Renderable) args[0];
        Component component = (Component) args[1];
        Entity3 entity = (Entity3) args[2];
        int[] flags = ArrayUtil.create();
        Object placeholder = null;
        int[] flagsCopy = flags;
        Component result;
        if (component instanceof ScoreComponent) {
            ScoreComponent score = (ScoreComponent) component;
            String name = score.getName(new Object[0]);
            // A selector in the score name must match exactly one Entity3; zero or several matches
            // raise EntityNotFoundException, otherwise the name becomes that entity's name.
            if (SelectorParser.isSelector(new Object[]{name})) {
                List matches = SelectorParser.matchEntities(new Object[]{sender, name, Entity3.class});
                if (matches.size() != 1) {
                    throw new EntityNotFoundException();
                }
                Entity3 match = (Entity3) matches.get(0);
                name = match.getName(new Object[0]);
            }
            // "*" stands for the entity passed in, so resolving a "*" score for an entity named X
            // yields a score for X under the same objective.
            if (name.equals("*")) {
                result = new ScoreComponent(entity.getName(new Object[0]), score.getObjective(new Object[0]));
            } else {
                result = new ScoreComponent(name, score.getObjective(new Object[0]));
            }
            ScoreComponent resultScore = (ScoreComponent) result;
            String value = score.getValue(new Object[0]);
            resultScore.setValue(new Object[]{value});
        } else if (component instanceof SelectorComponent) {
            String selector = ((SelectorComponent) component).getSelector(new Object[0]);
            result = SelectorParser.resolveSelector(new Object[]{sender, selector});
            // A selector that resolves to nothing becomes an empty text component, so the style
            // and sibling steps below still have a node to work on.
            if (result == null) {
                result = new TextComponent("");
            }
        } else if (component instanceof TextComponent) {
            TextComponent text = (TextComponent) component;
            result = new TextComponent(text.getText(new Object[0]));
        } else {
            if (!(component instanceof LiteralComponent)) {
                return component;
            }
            Object[] formatArgs = ((LiteralComponent) component).getArgs(new Object[0]);
            int index = 0;
            // Each argument that is itself a component is resolved recursively and written back
            // into the array returned by getArgs; other arguments such as strings or numbers pass
            // through unchanged.
            while (index < formatArgs.length) {
                Object formatArg = formatArgs[index];
                if (formatArg instanceof Component) {
                    Component argComponent = (Component) formatArg;
                    formatArgs[index] = resolveComponent(new Object[]{sender, argComponent, entity});
                }
                ++index;
            }
            result = new LiteralComponent(((LiteralComponent) component).getKey(new Object[0]), formatArgs);
        }
        // Runs after every branch above, so each rebuilt node takes the source's formatting
        // through copy().
        TextStyle style = component.getStyle(new Object[0]).copy(new Object[0]);
        result.setStyle(new Object[]{style});
        Iterator siblings = component.getSiblings(new Object[0]).iterator();
        while (siblings.hasNext()) {
            Component sibling = (Component) siblings.next();
            Component resolvedSibling = resolveComponent(new Object[]{sender, sibling, entity});
            result.appendSibling(new Object[]{resolvedSibling});
        }
        return result;
    }

    private static TranslatableException identity(TranslatableException exception) {
        return exception;
    }
}
