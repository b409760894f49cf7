/*
 * Holds only coordinates, unlike Bukkit's Location, which also carries a world, yaw and pitch.
 */
package org.bukkit;

// Bukkit API stand-in.
public record Location(double x, double y, double z) {

    public int getBlockX() { return (int) Math.floor(x); }

    public int getBlockY() { return (int) Math.floor(y); }

    public int getBlockZ() { return (int) Math.floor(z); }
}
