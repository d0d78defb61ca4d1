// Stand-in for the Minecraft server.
package org.bukkit.event;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Event
{
    private final Player player;
    private final ItemStack item;
    private final Inventory inventory;
    /**
     * Every event here is cancellable; in Bukkit only Cancellable events are.
     */
    private boolean cancelled;

    public Event(Player player, ItemStack item, Inventory inventory)
    {
        this.player = player;
        this.item = item;
        this.inventory = inventory;
    }

    public Player getPlayer()
    {
        return player;
    }

    public ItemStack getItem()
    {
        return item;
    }

    public Inventory getInventory()
    {
        return inventory;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }
}
