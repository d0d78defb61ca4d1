// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
    public static final Map<String, Player> players = new HashMap<>();
    public static final Map<String, Command> commands = new HashMap<>();
    public static PluginManager pluginManager;

    public static Player getPlayerExact(String name)
    {
        // Case-sensitive here; Bukkit matches the name ignoring case.
        return players.get(name);
    }

    public static Inventory createInventory(Object owner, int size, String title)
    {
        // The owner is ignored here; Bukkit keeps it as the holder.
        return new Inventory(size, title);
    }

    public static PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public static boolean dispatchCommand(CommandSender sender, String line)
    {
        String[] words = line.split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if(command != null)
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        sender.sendMessage("Unknown command.");
        return false;
    }
}
