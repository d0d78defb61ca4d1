// Stand-in for the Minecraft server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event
{
    public PlayerInteractEvent(Player player, ItemStack item)
    {
        // No action or block, unlike Bukkit.
        super(player, item, null);
    }
}
