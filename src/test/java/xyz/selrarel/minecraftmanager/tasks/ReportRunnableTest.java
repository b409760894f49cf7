/*
 * Starts the plugin in the stub Server, feeds it a "report" command, and compares the written
 * report.json with expected JSON.
 */
package xyz.selrarel.minecraftmanager.tasks;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.FileReader;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.Test;

public class ReportRunnableTest {

    private void assertReport(String expected, Server server) throws Exception {
        // start returns only after input ends and the last scheduled task thread is joined, so the
        // file is complete when it is read.
        server.start(new ByteArrayInputStream("report".getBytes()));
        JsonObject report = JsonParser.parseReader(new FileReader("plugins/MinecraftManager/report.json")).getAsJsonObject();
        // The time field changes on every run, so it is only checked for presence and then removed
        // before comparing.
        assertNotNull(report.remove("time"));
        assertEquals(JsonParser.parseString(expected), report);
    }

    @Test
    public void reportListsEveryWorld() throws Exception {
        // "COW,1.5,2,-2.5,2" adds two cows at (1.5, 2, -2.5); flooring gives x:1, y:2, z:-3 twice
        // and a count of 2, while the player Al goes under players.
        assertReport("{a:{entities:{COW:[{x:1,y:2,z:-3},{x:1,y:2,z:-3}]},players:[{x:0,y:0,z:0,name:Al}],counts:{COW:2}}}",
                new Server(new String[] {"a", "COW,1.5,2,-2.5,2", "PLAYER,0,0,0,Al"}));
    }

    @Test
    public void stopLeavesOutTheWorldBeingScanned() throws Exception {
        Server server = new Server(new String[] {"a", "b", "COW,0,0,0,1"});
        // The cow line follows "b", so it lands in world b, and a is empty. Reading this extra
        // cow's location issues stop mid-scan of b, so the expected report holds only a.
        server.getWorlds().get(1).getEntities().add(0, new Entity(EntityType.COW, new Location(0, 0, 0), null) {
            @Override
            public Location getLocation() {
                // A null sender is fine here because the stop branch never uses it.
                server.getPlugin("MinecraftManager").onCommand(null, null, "report", new String[] {"stop"});
                return super.getLocation();
            }
        });
        assertReport("{a:{entities:{},players:[],counts:{}}}", server);
    }
}
