// Stand-in for the Minecraft server.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event
{
    public BlockPlaceEvent(Player player, ItemStack itemInHand)
    {
        // No placed block kept, unlike Bukkit.
        super(player, itemInHand, null);
    }

    public ItemStack getItemInHand()
    {
        return getItem();
    }
}
