// A small in-memory stand-in for Realm's Java API with only the members this app calls.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Gson GSON = new Gson();
    /* Objects of the default configuration per class, saved to its file as JSON (class name -> list) */
    static final Map<Class<?>, List<RealmObject>> STORE = new LinkedHashMap<>();
    private static RealmConfiguration configuration;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Sets the default configuration and loads its saved objects in place of those in memory */
    public static synchronized void setDefaultConfiguration(RealmConfiguration config) {
        configuration = config;
        STORE.clear();
        try {
            if (config.file.exists()) {
                String json = new String(Files.readAllBytes(config.file.toPath()), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> entry : GSON.fromJson(json, JsonObject.class).entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey());
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        objects(clazz).add((RealmObject) GSON.fromJson(element, clazz));
                    }
                }
            }
        } catch (Exception e) {
            STORE.clear();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (Realm.class) {
            return new RealmQuery<>(new ArrayList<>((List<E>) objects(clazz)));
        }
    }

    /** Creates and stores an object, so what the transaction sets on it is saved */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            synchronized (Realm.class) {
                objects(clazz).add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Runs the transaction, then writes the store */
    public void executeTransaction(Transaction transaction) {
        try {
            transaction.execute(this);
        } finally {
            save();
        }
    }

    public void close() {
    }

    static List<RealmObject> objects(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, k -> new ArrayList<>());
    }

    private static synchronized void save() {
        if (configuration == null) {
            return;
        }
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : STORE.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                array.add(GSON.toJsonTree(object));
            }
            root.add(entry.getKey().getName(), array);
        }
        try {
            Files.write(configuration.file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + configuration.file, e);
        }
    }
}
