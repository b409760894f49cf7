package org.bukkit.entity;

// Bukkit API stand-in.
public enum EntityType {
    /**
     * Only three types.
     */
    PLAYER, ZOMBIE, COW
}
