// Stand-in for Forge's EventBus (1.15.2), so the mod runs here.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Type genericType, EventPriority priority, Consumer<Event> handler) {
        boolean accepts(Event event) {
            return eventType.isInstance(event)
                && (genericType == null || genericType.equals(((GenericEvent<?>) event).getGenericType()));
        }
    }

    // Replaced, never changed in place, so a post can run while listeners are added.
    private volatile List<Listener> listeners = new ArrayList<>();

    // An object gives its @SubscribeEvent instance methods, a Class its static ones.
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        Object instance = isClass ? null : target;
        for (Method method : type.getMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || Modifier.isStatic(method.getModifiers()) != isClass)
                continue;
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0]))
                throw new IllegalArgumentException("@SubscribeEvent method must take one Event: " + method);
            Type genericType = null;
            Type parameter = method.getGenericParameterTypes()[0];
            if (parameter instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(parameters[0])) {
                Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType)
                    genericType = ((ParameterizedType) argument).getRawType();
                else if (argument instanceof Class)
                    genericType = argument;
            }
            method.setAccessible(true);
            add(new Listener(parameters[0], genericType, annotation.priority(), event -> invoke(method, instance, event)));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (eventType == TypeResolver.Unknown.class)
            throw new IllegalArgumentException("Cannot tell the event type of listener " + consumer);
        add(new Listener(eventType, null, EventPriority.NORMAL, event -> consumer.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Once an event is canceled, no later listener runs, because receiveCanceled on
            // @SubscribeEvent is ignored here; Forge still calls listeners that set it.
            if (!event.isCanceled() && listener.accepts(event))
                listener.handler().accept(event);
        }
        return event.isCanceled();
    }

    private synchronized void add(Listener listener) {
        List<Listener> copy = new ArrayList<>(listeners);
        int index = 0;
        while (index < copy.size() && copy.get(index).priority().ordinal() <= listener.priority().ordinal())
            index++;
        copy.add(index, listener);
        listeners = copy;
    }

    private static void invoke(Method method, Object instance, Event event) {
        try {
            method.invoke(instance, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
