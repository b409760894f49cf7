package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

// Bukkit API stand-in.
public abstract class JavaPlugin {

    public String name;

    public File getDataFolder() { return new File("plugins", name); }

    /**
     * Abstract here, so every plugin must override it, whereas Bukkit's JavaPlugin gives onEnable
     * an empty body and onCommand a false result.
     */
    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
