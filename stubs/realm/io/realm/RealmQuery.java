// A small in-memory stand-in for Realm's Java API with only the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        List<E> matches = new ArrayList<>();
        for (E object : objects) {
            if (Objects.equals(value, read(object, field))) {
                matches.add(object);
            }
        }
        return new RealmQuery<>(matches);
    }

    /** @return the first match, null when none */
    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }

    /** @return the largest value of a numeric field, null when there are no objects */
    public Number max(String field) {
        Number max = null;
        for (E object : objects) {
            Number v = (Number) read(object, field);
            if (max == null || v.doubleValue() > max.doubleValue()) {
                max = v;
            }
        }
        return max;
    }

    private static Object read(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getName(), e);
        }
    }
}
