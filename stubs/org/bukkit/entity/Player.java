package org.bukkit.entity;

import org.bukkit.Location;

// Bukkit API stand-in.
public class Player extends Entity {

    public Player(String name, Location location) { super(EntityType.PLAYER, location, name); }
}
