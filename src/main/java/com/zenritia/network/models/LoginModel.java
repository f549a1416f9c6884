/*
 * Holds one uid string that callers can read; the class itself never sets it.
 */
package com.zenritia.network.models;

public class LoginModel {

    private String uid;

    public String getUid() {
        return uid;
    }
}
