package com.sjjh.utils;

/**
 * Stand-in for the channel SDK's role data, which no registry serves: what the game sends.
 */
public class JuHeGameData {

    public String dataType;

    public String roleId;

    public String roleName;

    public String roleLevel;

    public String serverId;

    public String serverName;
}
