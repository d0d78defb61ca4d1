// Stand-in for the Minecraft server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's constructor takes an InventoryView instead.
 */
public class InventoryCloseEvent extends Event
{
    public InventoryCloseEvent(Player player, Inventory view)
    {
        super(player, null, view);
    }
}
