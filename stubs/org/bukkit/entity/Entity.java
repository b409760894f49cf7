package org.bukkit.entity;

import org.bukkit.Location;

// Bukkit API stand-in.
public class Entity {

    private EntityType type;
    private Location location;
    private String name;

    public Entity(EntityType type, Location location, String name) {
        this.type = type;
        this.location = location;
        this.name = name;
    }

    public EntityType getType() { return type; }

    /**
     * Returns the stored Location itself, whereas Bukkit documents getLocation as returning a new
     * copy.
     */
    public Location getLocation() { return location; }

    public String getName() { return name; }
}
