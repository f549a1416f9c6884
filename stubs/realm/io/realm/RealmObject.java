// A small in-memory stand-in for Realm's Java API with only the members this app calls.
package io.realm;

public abstract class RealmObject {

    /** Removes this object from the store */
    public void deleteFromRealm() {
        synchronized (Realm.class) {
            Realm.objects(getClass()).removeIf(o -> o == this);
        }
    }
}
