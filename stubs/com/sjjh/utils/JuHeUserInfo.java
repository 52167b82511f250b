package com.sjjh.utils;

/**
 * Stand-in for the channel SDK's signed-in user, which no registry serves: what the game is sent.
 */
public class JuHeUserInfo {

    public String userId;

    public String userName;

    public String token;
}
