package org.bukkit;

// Bukkit API stand-in.
public enum ChatColor {
    RED;

    @Override
    public String toString() { return "\u00a7c"; }
}
