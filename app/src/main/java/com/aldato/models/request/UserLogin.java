/*
 * Login payload: id and pin are fixed by the constructor, while language, OS, phone model and app
 * version are optional and reach the JSON only if their setters are called, since Gson drops null
 * fields by default; id is a primitive and is always sent.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;

public class UserLogin {

    @Expose
    private int id;
    @Expose
    private String pin;
    @Expose
    private String lang;
    @Expose
    private String os;
    @Expose
    private String phoneModel;
    @Expose
    private Integer appVersion;

    public UserLogin(int id, String pin) {
        this.id = id;
        this.pin = pin;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }
}
