// Stand-in for the Minecraft server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
    public InventoryClickEvent(Player whoClicked, ItemStack currentItem, Inventory view)
    {
        // No slot or click type, unlike Bukkit.
        super(whoClicked, currentItem, view);
    }

    public ItemStack getCurrentItem()
    {
        return getItem();
    }

    public Player getWhoClicked()
    {
        return getPlayer();
    }
}
