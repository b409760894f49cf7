package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// Minecraft server stand-in: worlds from the arguments, commands from input.
public class Server {

    private List<World> worlds = new ArrayList<World>();
    private JavaPlugin plugin;
    private Thread task = new Thread();

    public Server(String[] args) {
        Bukkit.server = this;
        for (String arg : args) {
            String[] p = arg.split(",");
            if (p.length == 1) {
                worlds.add(new World(arg, new ArrayList<Entity>()));
                continue;
            }
            Location location = new Location(Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
            boolean player = p[0].equals("PLAYER");
            for (int i = player ? 1 : Integer.parseInt(p[4]); i > 0; i--) {
                worlds.get(worlds.size() - 1).getEntities().add(player ? new Player(p[4], location) : new Entity(EntityType.valueOf(p[0]), location, p[0]));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new Server(args).start(System.in);
    }

    public void start(InputStream in) throws Exception {
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.name = yml.getProperty("name");
        plugin.onEnable();
        Scanner scanner = new Scanner(in);
        while (scanner.hasNextLine()) {
            String[] words = scanner.nextLine().split(" ");
            plugin.onCommand(Bukkit.getConsoleSender(), null, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        task.join();
    }

    public List<World> getWorlds() { return worlds; }

    public JavaPlugin getPlugin(String name) { return name.equals(plugin.name) ? plugin : null; }

    /**
     * Unlike Bukkit's scheduler, which returns a BukkitTask, this starts a new thread, keeps only
     * the latest one for start to join, and returns nothing.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable runnable) {
        task = new Thread(runnable);
        task.start();
    }
}
