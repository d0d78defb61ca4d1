// Stand-in for the Minecraft server: world and location folded in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender
{
    private final Inventory inventory = new Inventory(36, "Inventory");
    public Inventory view;

    public Player(String name, boolean op)
    {
        super(name, op);
        Bukkit.players.put(name, this);
    }

    public Inventory getInventory()
    {
        return inventory;
    }

    public ItemStack getItemInHand()
    {
        // The hand is always slot 0 here; Bukkit uses the selected hotbar slot.
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR, 0, (short) 0) : item;
    }

    /**
     * World and location are the player itself.
     */
    public Player getWorld()
    {
        return this;
    }

    public Player getLocation()
    {
        return this;
    }

    public void dropItem(Player at, ItemStack item)
    {
        System.out.println("dropped at " + at.getName() + ": " + item);
    }

    public void openInventory(Inventory inventory)
    {
        view = inventory;
        System.out.println(getName() + " opened " + inventory.getName() + " (" + inventory.getSize() + " slots)");
    }
}
