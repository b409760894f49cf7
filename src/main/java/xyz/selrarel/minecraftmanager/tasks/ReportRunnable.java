/*
 * Takes a snapshot of the entities in every world the server returns and writes it as JSON to
 * report.json in the plugin's data folder, telling staff when it starts and ends. It works with
 * other code through the report-running and report-stop flags on MinecraftManager. run sets
 * running to true and clears stop, checks stop before each world and each entity, and clears both
 * flags at the end. In each world, players are listed by name and block coordinates, and other
 * entities are grouped by type name with a count per type.
 */
package xyz.selrarel.minecraftmanager.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import xyz.selrarel.minecraftmanager.MCMUtil;
import xyz.selrarel.minecraftmanager.MinecraftManager;

public class ReportRunnable implements Runnable {

    /**
     * Name of whoever started the report, used only in staff messages.
     */
    private String calledBy;

    public ReportRunnable(String calledBy) {
        this.calledBy = calledBy;
    }

    @Override
    public void run() {
        MCMUtil.staffMessage("A report has been started by "+calledBy+".");
        MinecraftManager.setReportRunning(true);
        MinecraftManager.setReportStop(false);
        boolean interrupted = false;
        JsonObject reportJson = new JsonObject();
        worldLoop: for (World world : Bukkit.getServer().getWorlds()) {
            // Counts non-player entities per type name, so three ZOMBIE entities give counts
            // {"ZOMBIE":3}.
            Map<String, Integer> countMap = new HashMap<String, Integer>();
            if (MinecraftManager.getReportStop()) {
                interrupted = true;
                break;
            }
            Map<String, JsonArray> entitiesMap = new HashMap<String, JsonArray>();
            JsonArray playersJson = new JsonArray();
            for (Entity entity : world.getEntities()) {
                // Checking per entity lets a stop take effect partway through a world, and the
                // labelled break drops that world's partial data.
                if (MinecraftManager.getReportStop()) {
                    interrupted = true;
                    break worldLoop;
                }
                JsonObject entityJson = new JsonObject();
                Location location = entity.getLocation();
                entityJson.addProperty("x", location.getBlockX());
                entityJson.addProperty("y", location.getBlockY());
                entityJson.addProperty("z", location.getBlockZ());
                if (entity instanceof Player) {
                    entityJson.addProperty("name", entity.getName());
                    playersJson.add(entityJson);
                } else {
                    String type = entity.getType().name();
                    JsonArray jsonArray = entitiesMap.get(type);
                    // The first entity of a type creates its array, and later ones append to the
                    // same array.
                    if (jsonArray == null) {
                        jsonArray = new JsonArray();
                    }
                    jsonArray.add(entityJson);
                    entitiesMap.put(type, jsonArray);
                    if (countMap.containsKey(type)) {
                        countMap.put(type, countMap.get(type) + 1);
                    } else {
                        countMap.put(type, 1);
                    }
                }
            }
            JsonObject worldJson = new JsonObject();
            JsonObject entitiesJson = new JsonObject();
            for (String type : entitiesMap.keySet()) {
                entitiesJson.add(type, entitiesMap.get(type));
            }
            worldJson.add("entities", entitiesJson);
            worldJson.add("players", playersJson);
            JsonObject countJson = new JsonObject();
            for (String type : countMap.keySet()) {
                countJson.addProperty(type, countMap.get(type));
            }
            worldJson.add("counts", countJson);
            reportJson.add(world.getName(), worldJson);
            // Each finished world replaces this value, so it holds the time after the last
            // completed world, in whole seconds.
            reportJson.addProperty("time", new Date().getTime() / 1000);
        }
        // The file is written even after a stop, holding only the worlds that were completed.
        File report = new File(Bukkit.getPluginManager().getPlugin("MinecraftManager").getDataFolder().getAbsolutePath()+"/report.json");
        boolean written = false;
        try {
            if (!report.exists()) {
                report.createNewFile();
            }
            // FileWriter truncates the file, so each run replaces the previous report.
            FileWriter writer = new FileWriter(report);
            writer.write(reportJson.toString());
            writer.close();
            written = true;
        } catch (Exception ex) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not generate a report...something went wrong: " + ex);
        }
        // Both flags are cleared whether or not the write succeeded.
        MinecraftManager.setReportStop(false);
        MinecraftManager.setReportRunning(false);
        // A stopped run sends this message even if the file was written. A failed write gets only
        // the console error.
        if (interrupted) {
            MCMUtil.staffMessage("The report started by "+calledBy+" has been stopped.");
        } else if (written) {
            MCMUtil.staffMessage("The report started by "+calledBy+" has finished generating.");
        }
    }
}
