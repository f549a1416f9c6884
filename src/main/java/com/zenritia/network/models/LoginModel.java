package com.zenritia.network.models;

public class LoginModel {

    private String uid;
    private String name;
    private String email;

    public String getUid() {
        return uid;
    }
}
