// Stand-in for Forge (stubs/): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** A class: each of its static @SubscribeEvent methods listens for its parameter's event type. */
    void register(Object target);

    boolean post(Event event);
}
