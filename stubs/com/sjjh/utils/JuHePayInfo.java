package com.sjjh.utils;

/**
 * Stand-in for the channel SDK's payment order, which no registry serves: what the game sends.
 */
public class JuHePayInfo {

    public String cpOrderId;

    public String productId;

    public String productName;

    public int price;

    public String roleId;

    public String serverId;

    public String extension;
}
