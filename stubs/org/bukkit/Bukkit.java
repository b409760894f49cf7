package org.bukkit;

import org.bukkit.command.CommandSender;

// Bukkit API stand-in: one Server is the server, plugin manager and scheduler.
public class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    public static Server getPluginManager() { return server; }

    public static Server getScheduler() { return server; }

    public static CommandSender getConsoleSender() { return new CommandSender(); }

    /**
     * Ignores permission, unlike real Bukkit.
     */
    public static void broadcast(String message, String permission) { getConsoleSender().sendMessage(message); }
}
