package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import com.google.common.collect.ClassToInstanceMap;
import com.google.common.collect.MutableClassToInstanceMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.stream.Collectors;

public final class ModuleManager
{
    private final ClassToInstanceMap instances;
    @EventHandler
    private final Listener<UpdateEvent> eventListener = event -> {
        final UpdateEvent updateEvent = (UpdateEvent)event;
        this.getAll(new Object[0]).forEach(entry -> {
            final Module module = (Module)entry;
            if (module.getTrigger(new Object[0]) == updateEvent.getTrigger(new Object[0])) {
                module.onUpdate(new Object[0]);
            }
        });
    };
    private static String searchQuery;
    
    private ModuleManager(final Builder builder) {
        this.instances = builder.types;
    }
    
    public void initializeAll(final Object[] array) {
        this.instances.keySet().forEach(type -> {
            try {
                final Module instance = (Module)((Class)type).newInstance();
                this.instances.put(type, instance);
            }
            catch (Throwable t) {
                throw rethrow(t);
            }
        });
    }
    
    public ClassToInstanceMap getInstances(final Object[] array) {
        return this.instances;
    }
    
    public void register(final Object[] array) {
        try {
            final ModuleHolderAPI.Entry entry = (ModuleHolderAPI.Entry)array[0];
            this.instances.put(entry.getClass(), entry.getClass().newInstance());
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public Module getInstance(final Object[] array) {
        final Class clazz = (Class)array[0];
        return (Module)this.instances.getInstance((Class)clazz);
    }
    
    public Module findByName(final Object[] array) {
        final String name = (String)array[0];
        final String searchQuery = getSearchQuery();
        final Iterator iterator = this.getAll(new Object[0]).iterator();
        String currentQuery = searchQuery;
        while (iterator.hasNext()) {
            final Module module = (Module)iterator.next();
            if (module.getName(new Object[0]).equalsIgnoreCase(name)) {
                return module;
            }
        }
        return null;
    }
    
    public Module findByNameStream(final Object[] array) {
        final String name = (String)array[0];
        getSearchQuery();
        final Module module = (Module)this.instances.values().stream().filter(entry -> ((Module)entry).getName(new Object[0]).equalsIgnoreCase(name)).findFirst().orElse(null);
        Entity3.setStateFlag(!Entity3.getStateFlag());
        return module;
    }
    
    public Collection getByCategory(final Object[] array) {
        final ModuleCategory moduleCategory = (ModuleCategory)array[0];
        getSearchQuery();
        final Collection collection = (Collection)this.instances.values().stream().filter(entry -> ((Module)entry).getCategoryHolder(new Object[0]).getCategory() == moduleCategory).collect(Collectors.toList());
        if (!Entity3.hasStateFlag()) {
            ModuleManager.setSearchQuery("");
        }
        return collection;
    }
    
    public Collection getAll(final Object[] array) {
        return this.instances.values();
    }
    
    public static Builder createBuilder(final Object[] array) {
        return new Builder(null);
    }
    
    ModuleManager(final Builder builder, final BuilderMarker marker) {
        this(builder);
    }
    
    public static void setSearchQuery(final String searchQuery) {
        ModuleManager.searchQuery = searchQuery;
    }
    
    public static String getSearchQuery() {
        return ModuleManager.searchQuery;
    }
    
    static void ensureSearchCleared() {
        if (getSearchQuery() != null) {
            setSearchQuery("");
        }
    }
    
    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T)exception;
    }
    
    public static final class Builder
    {
        private final ClassToInstanceMap types;
        
        private Builder() {
            this.types = (ClassToInstanceMap)MutableClassToInstanceMap.create();
        }
        
        public Builder addType(final Object[] array) {
            final Class clazz = (Class)array[0];
            this.types.put((Class)clazz, null);
            return this;
        }
        
        public ModuleManager build(final Object[] array) {
            return new ModuleManager(this, null);
        }
        
        Builder(final BuilderMarker marker) {
            this();
        }
    }
}
