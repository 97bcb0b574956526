package com.aldato.models.response.userlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of chatzone/userlist: the users one can write to.
 */
public class ChatUserList {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("users")
    @Expose
    private List<User> users = new ArrayList<>();
}
