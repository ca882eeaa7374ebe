// Stand-in for the game's entity registry: entity names (and their type ids) and the tree's entity classes they make (not rebuilt here).
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EntityRegistry {
    public static final Map<String, Class<? extends Entity3>> CLASSES = new LinkedHashMap<>();

    static {
        // Only these fifteen names are registered in this stub, unlike the game's full entity
        // list, so any other name, or any id missing from NAMES, gives null.
        CLASSES.put("Squid", Squid.class);
        CLASSES.put("EnderDragon", EnderDragon.class);
        CLASSES.put("MinecartRideable", RideableEntity.class);
        CLASSES.put("MinecartCommandBlock", CommandBlockMinecart.class);
        CLASSES.put("MushroomCow", ShearSheepGoal.class);
        CLASSES.put("SnowMan", BowSkeletonMob.class);
        CLASSES.put("ThrownEgg", ItemCrackMob.class);
        CLASSES.put("EyeOfEnderSignal", Wisp.class);
        CLASSES.put("CaveSpider", CreeperLikeMob.class);
        CLASSES.put("ThrownExpBottle", SwarmEntity.class);
        CLASSES.put("MinecartSpawner", MobSpawnerEntity.class);
        CLASSES.put("Villager", Worker.class);
        CLASSES.put("Zombie", ZombieMob.class);
        CLASSES.put("Pig", Pig.class);
        CLASSES.put("Cow", Cow.class);
    }

    // The type ids the server sends (1.8's) for the names above.
    public static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        NAMES.put(94, "Squid");
        NAMES.put(63, "EnderDragon");
        NAMES.put(42, "MinecartRideable");
        NAMES.put(40, "MinecartCommandBlock");
        NAMES.put(96, "MushroomCow");
        NAMES.put(97, "SnowMan");
        NAMES.put(7, "ThrownEgg");
        NAMES.put(15, "EyeOfEnderSignal");
        NAMES.put(59, "CaveSpider");
        NAMES.put(17, "ThrownExpBottle");
        NAMES.put(47, "MinecartSpawner");
        NAMES.put(120, "Villager");
        NAMES.put(54, "Zombie");
        NAMES.put(90, "Pig");
        NAMES.put(92, "Cow");
    }

    private EntityRegistry() {
    }

    public static Entity3 createEntityByID(Object[] args) {
        return createEntityByName(new Object[]{NAMES.get((Integer) args[0]), args[1]});
    }

    public static Entity3 createEntityByName(Object[] args) {
        final Class<? extends Entity3> type = CLASSES.get((String) args[0]);
        if (type == null) {
            return null;
        }
        // A constructor that fails throws IllegalStateException in this stub, whereas the game's
        // lookup by name prints the error and returns null.
        try {
            return type.getConstructor(World.class).newInstance((World) args[1]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final EntityRegistry instance = new EntityRegistry();

    public Entity3[] getEntities(Object... args) {
        return new Entity3[0];
    }
}
