// Stand-in for Forge's IEventBus, written for this mod's stand-in host: listeners get each posted
// event of the type their parameter names, found through typetools.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /**
     * Returns nothing here: Forge's post returns whether the event was cancelled, and this stub
     * has neither cancellation nor listener priorities.
     */
    void post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Consumer<Event>> listeners = new ArrayList<>();

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener) {
                Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
                if (type == TypeResolver.Unknown.class) {
                    throw new IllegalArgumentException("Cannot find the event type of listener " + listener);
                }
                listeners.add(event -> {
                    if (type.isInstance(event)) {
                        listener.accept((T) event);
                    }
                });
            }

            @Override
            public void post(Event event) {
                for (Consumer<Event> listener : List.copyOf(listeners)) {
                    listener.accept(event);
                }
            }
        };
    }
}
