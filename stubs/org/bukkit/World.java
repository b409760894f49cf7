package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

// Bukkit API stand-in.
public record World(String name, List<Entity> entities) {

    public String getName() { return name; }

    public List<Entity> getEntities() { return entities; }
}
