/*
 * Runs the plugin end to end on the stub server: each test loads it from plugin.yml into a
 * temporary server folder and joins Steve, then feeds console lines to
 * org.bukkit.craftbukkit.Main.run and checks the text printed. reload rewrites config.yml on disk
 * and runs talbeno reload.
 */
package TalbeNo;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BackPackTest
{
    @Rule
    public TemporaryFolder server = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception
    {
        // Every stub message, cancelled marker and inventory listing goes to System.out, so the
        // tests read their results from here.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        JavaPlugin.load(server.getRoot());
        run("join Steve");
    }

    private String run(String... lines) throws Exception
    {
        out.reset();
        for(String line : lines)
            org.bukkit.craftbukkit.Main.run(line);
        return out.toString("UTF-8");
    }

    private String reload(String from, String to) throws Exception
    {
        Path config = server.getRoot().toPath().resolve("plugins/TalbeNo/config.yml");
        // Replaces every occurrence of from in the whole file, not just one key's value.
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace(from, to).getBytes("UTF-8"));
        return run("talbeno reload");
    }

    @Test
    public void help() throws Exception
    {
        assertTrue(run("talbeno").contains("/talbeno give <player> <amount>"));
    }

    @Test
    public void startWritesConfigThatReloadReads() throws Exception
    {
        // The written config holds Backpack and 27; after both edits the next backpack opens as
        // Sack (9 slots).
        reload("Backpack", "Sack");
        assertTrue(reload("27", "9").contains("Reloading complete."));
        assertTrue(run("talbeno give Steve 1", "Steve use").contains("Steve opened Sack (9 slots)"));
    }

    @Test
    public void giveFillsThenDrops() throws Exception
    {
        // 36 slots of 64 hold 2304, so of 2350 the last 46 drop at the player and slot 35 is full.
        String said = run("talbeno give Steve 2350", "Steve inv");
        assertTrue(said.contains("§eSteve §7received §62350x"));
        assertTrue(said.matches("(?s).*dropped at Steve: CHEST:0 x46 \\{\"BackPackOwner\":\".{36}\",\"display\":\\{\"Name\":\"§6BackPack\"}}.*"));
        assertTrue(said.contains("Inventory 35: CHEST:0 x64 {\"BackPackOwner\""));
    }

    @Test
    public void closeSavesAndOpenRestores() throws Exception
    {
        run("talbeno give Steve 1", "talbeno give Steve 1", "item Steve wool 5 14", "item Steve stone 3");
        // With 27 top slots, clicks 28 to 30 are player slots 1 to 3, so the second backpack, the
        // wool and the stone move into the open one.
        run("Steve use", "Steve click 28", "Steve click 29", "Steve click 30", "Steve close");
        // The stone is taken back out, so after reopening only top slots 0 and 1 are listed.
        run("Steve use", "Steve click 2", "Steve close");
        assertTrue(run("Steve use", "Steve inv").matches("(?s).*Backpack 0: CHEST:0 x1 \\{\"BackPackOwner\".*Backpack 1: WOOL:14 x5\\s*"));
    }

    @Test
    public void placeOnlyPlainChests() throws Exception
    {
        assertFalse(run("item Steve chest 1", "Steve place").contains("cancelled"));
        assertTrue(run("join Alex", "talbeno give Alex 1", "Alex place").contains("cancelled"));
    }

    @Test
    public void clickRules() throws Exception
    {
        run("talbeno give Steve 1", "talbeno give Steve 1", "item Steve wool 1", "Steve use");
        // Slot 27 is player slot 0, which holds the backpack that is open.
        assertTrue(run("Steve click 27").contains("cancelled"));
        assertEquals("", run("Steve click 28", "Steve click 29"));
        reload("Pack: true", "Pack: false");
        // With Pack false, the second backpack, now in top slot 0, is refused.
        assertTrue(run("Steve click 0").contains("cancelled"));
        Bukkit.getPlayerExact("Steve").getInventory().setItem(1, ItemStackUtils.getItem(Material.CHEST, 1, 0, "x"));
        assertEquals("", run("Steve click 28"));
    }

    @Test
    public void refusals() throws Exception
    {
        assertTrue(run("talbeno give Steve x").contains("§ex §7is not a valid number"));
        assertTrue(run("talbeno give Alex 1").contains("§eAlex §7is not online!"));
        // Steve joined without op, and his command prints nothing and gives nothing.
        assertEquals("", run("Steve /talbeno give Steve 1", "Steve inv"));
        assertEquals("", run("item Steve chest 1", "Steve use"));
        Inventory hand = Bukkit.getPlayerExact("Steve").getInventory();
        // setTag replaces the whole tag, leaving only an owner of ../x, and use then opens
        // nothing.
        hand.setItem(0, ItemStackUtils.applyNBTTags(hand.getItem(0), "{BackPackOwner:\"../x\"}"));
        assertEquals("", run("Steve use"));
        hand.setItem(0, ItemStackUtils.getItem(Material.CHEST, 1, 0, "x"));
        assertEquals("", run("Steve use", "Steve place"));
    }
}
