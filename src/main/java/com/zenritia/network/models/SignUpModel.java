package com.zenritia.network.models;

public class SignUpModel {

    private String uid;

    public String getUid() {
        return uid;
    }
}
