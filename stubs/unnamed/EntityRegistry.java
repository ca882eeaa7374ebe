// Stand-in for the game's entity registry: entity names and the tree's entity classes they make (not rebuilt here).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntityRegistry {
    public static final Map<String, Class<? extends Entity3>> CLASSES = new LinkedHashMap<>();

    static {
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
    }

    private EntityRegistry() {
    }

    public static Entity3 createEntityByName(Object[] args) {
        final Class<? extends Entity3> type = CLASSES.get((String) args[0]);
        if (type == null) {
            return null;
        }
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
