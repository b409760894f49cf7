/*
 * Sends a chat message to every sender holding the minecraftmanager.staff permission.
 */
package xyz.selrarel.minecraftmanager;

import org.bukkit.Bukkit;

public class MCMUtil {

    public static void staffMessage(String message) {
        Bukkit.broadcast(message, "minecraftmanager.staff");
    }
}
