/*
 * Reads or writes a named field by reflection, so Room's private InvalidationTracker state can be
 * reached. Any reflective failure is rethrown as IllegalStateException.
 */
package app.tasks;

import java.lang.reflect.Field;

// Reads and writes Room's private InvalidationTracker fields for TaskRunnable kind 3.
final class RoomFields {

    static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // getDeclaredField searches only the object's runtime class, not its superclasses.
        // setAccessible is what allows access to a private field.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
