// A small in-memory stand-in for Realm's Java API with only the members this app calls.
package io.realm;

public class DynamicRealm {
}
