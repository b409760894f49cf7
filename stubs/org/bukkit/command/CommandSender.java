package org.bukkit.command;

// Bukkit API stand-in.
public class CommandSender {

    /**
     * Every sender here is named CONSOLE, whereas in Bukkit CommandSender is an interface whose
     * name depends on the sender.
     */
    public String getName() { return "CONSOLE"; }

    public void sendMessage(String message) { System.out.println(message); }
}
