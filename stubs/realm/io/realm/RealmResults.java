// A small in-memory stand-in for Realm's Java API with only the members this app calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/* A snapshot of the objects a query found */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
    }
}
