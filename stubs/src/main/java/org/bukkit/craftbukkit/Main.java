// Stand-in for the Minecraft server: its console.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * CraftBukkit's Main starts a server; this one reads console lines such as join Steve, item Steve
 * wool 5 14 or Steve click 28 and fakes those actions.
 */
public class Main
{
    private static final CommandSender console = new CommandSender("CONSOLE", true);

    public static void main(String[] args) throws Exception
    {
        JavaPlugin.load(new File("."));
        Scanner in = new Scanner(System.in, "UTF-8");
        while(in.hasNextLine())
            try
            {
                run(in.nextLine().trim());
            }
            catch (RuntimeException e)
            {
                System.out.println(e);
            }
    }

    public static void run(String line)
    {
        String[] words = line.split(" +");
        Player player = Bukkit.getPlayerExact(words[0]);
        if(words[0].equals("join"))
            new Player(words[1], line.endsWith(" op"));
        else if(words[0].equals("item"))
            Bukkit.getPlayerExact(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3]), Short.parseShort(words.length > 4 ? words[4] : "0")));
        else if(player == null)
            Bukkit.dispatchCommand(console, line);
        else if(words[1].startsWith("/"))
            Bukkit.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
        else if(words[1].equals("use"))
            call(new PlayerInteractEvent(player, player.getInventory().getItem(0)));
        else if(words[1].equals("place"))
            call(new BlockPlaceEvent(player, player.getItemInHand()));
        else if(words[1].equals("click"))
            click(player, player.view, Integer.parseInt(words[2]));
        else if(words[1].equals("close"))
        {
            call(new InventoryCloseEvent(player, player.view));
            player.view = null;
        }
        else if(words[1].equals("inv"))
        {
            print(player.getInventory());
            print(player.view);
        }
    }

    private static boolean call(Event event)
    {
        Bukkit.getPluginManager().callEvent(event);
        if(event.isCancelled())
            System.out.println("cancelled");
        return event.isCancelled();
    }

    /**
     * An unrefused click always moves the stack to the other inventory, with any overflow staying
     * put; Bukkit moves items by click type.
     */
    private static void click(Player player, Inventory view, int slot)
    {
        boolean top = slot < view.getSize();
        Inventory from = top ? view : player.getInventory();
        int index = top ? slot : slot - view.getSize();
        if(!call(new InventoryClickEvent(player, from.getItem(index), view)) && from.getItem(index) != null)
            from.setItem(index, (top ? player.getInventory() : view).addItem(from.getItem(index)).get(0));
    }

    private static void print(Inventory inventory)
    {
        for(int i = 0; inventory != null && i < inventory.getSize(); i++)
            if(inventory.getItem(i) != null)
                System.out.println(inventory.getName() + " " + i + ": " + inventory.getItem(i));
    }
}
