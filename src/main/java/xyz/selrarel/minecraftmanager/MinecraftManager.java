/*
 * Plugin entry point that starts a report scan off the main thread and lets a later "stop" command
 * interrupt it. The static volatile flags are the only state shared with the report task:
 * reportRunning decides whether a new report may start, and reportStop carries the stop request
 * read through getReportStop.
 */
package xyz.selrarel.minecraftmanager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.selrarel.minecraftmanager.tasks.ReportRunnable;

public class MinecraftManager extends JavaPlugin {

    /**
     * Volatile because command handling and the asynchronous report task run on different threads,
     * and each must see the other's writes.
     */
    private static volatile boolean reportRunning;
    private static volatile boolean reportStop;

    public static void setReportRunning(boolean running) { reportRunning = running; }

    public static boolean getReportStop() { return reportStop; }

    public static void setReportStop(boolean stop) { reportStop = stop; }

    @Override
    public void onEnable() {
        // The test reads report.json from this folder, so the folder must exist before a report is
        // written.
        getDataFolder().mkdirs();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // "stop" in any letter case only sets the flag and never touches the sender.
        if (args.length > 0 && args[0].equalsIgnoreCase("stop")) {
            setReportStop(true);
        } else if (reportRunning) {
            sender.sendMessage(ChatColor.RED + "A report is already running.");
        } else {
            // Only the sender's name is handed to the task, not the sender object.
            Bukkit.getScheduler().runTaskAsynchronously(this, new ReportRunnable(sender.getName()));
        }
        return true;
    }
}
