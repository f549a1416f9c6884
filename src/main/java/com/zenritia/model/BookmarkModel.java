/*
 * Holds one bookmark as a Realm object with an id, a url and a display name. The no-argument
 * constructor starts both strings empty rather than null, and id stays 0 until setId is called.
 */
package com.zenritia.model;

import io.realm.RealmObject;

public class BookmarkModel extends RealmObject {

    private int id;
    private String url;
    private String name;

    public BookmarkModel()
    {
        this("","");
    }

    public BookmarkModel(String url,String name)
    {
        this.url = url;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BookmarkModel{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
