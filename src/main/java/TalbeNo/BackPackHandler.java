/*
 * Listens to player events so that tagged chest items behave as portable backpacks. Using a chest
 * item asks Configuration to open its stored contents, and placing a tagged chest is cancelled.
 * Clicks inside the backpack window are restricted, and closing that window writes its contents
 * back. The window is recognised only by its title matching the InventoryName message. A backpack
 * is recognised by a BackPackOwner key in the item's NBT tags, read through ItemStackUtils.
 */
package TalbeNo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BackPackHandler implements Listener
{
    @EventHandler
    public void clickBackPack(PlayerInteractEvent e)
    {
        ItemStack itemStack = e.getItem();
        if(itemStack == null)
            return;

        // Any chest item is passed on; openBackPack returns without opening anything when the item
        // has no BackPackOwner tag, so plain chests are left alone here.
        if(!(itemStack.getType() == Material.CHEST))
            return;

        Main.getInstance().getConfiguration().openBackPack(e.getPlayer(), itemStack);
    }

    @EventHandler
    public void placeBlocked(BlockPlaceEvent e)
    {
        ItemStack itemStack = e.getItemInHand();
        if(!(itemStack.getType() == Material.CHEST))
            return;

        String nbtTags = ItemStackUtils.getNBTTags(itemStack);
        if(nbtTags == null)
            return;

        JsonElement jsonElement = new JsonParser().parse(nbtTags);
        if(jsonElement == null)
            return;

        if(!(jsonElement instanceof JsonObject))
            return;

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if(jsonObject == null)
            return;

        String uuid = jsonObject.has("BackPackOwner") ? jsonObject.get("BackPackOwner").getAsString() : null;
        if(uuid == null)
            return;

        // Reached only when the chest carries a BackPackOwner value, so ordinary chests still
        // place normally while backpacks stay items.
        e.setCancelled(true);
    }

    @EventHandler
    public void clickBackPackInventory(InventoryClickEvent e)
    {
        if(e.getCurrentItem() == null)
            return;

        Player player = (Player) e.getWhoClicked();

        // The window is identified by title alone, so any inventory whose name equals the
        // InventoryName message gets these rules.
        if(!e.getInventory().getName().equals(Main.getInstance().getConfiguration().getMessage("InventoryName")))
            return;

        // Clicking the backpack the player is holding is always blocked, which keeps the open
        // backpack from being moved into its own storage.
        if (e.getCurrentItem().equals(player.getItemInHand()))
        {
            e.setCancelled(true);
            return;
        }

        String nbtTags = ItemStackUtils.getNBTTags(e.getCurrentItem());
        if(nbtTags == null)
            return;

        JsonElement jsonElement = new JsonParser().parse(nbtTags);
        if(jsonElement == null)
            return;

        if(!(jsonElement instanceof JsonObject))
            return;

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if(jsonObject == null)
            return;

        String uuid = jsonObject.has("BackPackOwner") ? jsonObject.get("BackPackOwner").getAsString() : null;
        if(uuid == null)
            return;

        // Other tagged backpacks may be moved only when PlaceBackPackToBackPack is true.
        if(!Main.getInstance().getConfiguration().getBoolean("PlaceBackPackToBackPack"))
            e.setCancelled(true);
    }

    @EventHandler
    public void closeInventory(InventoryCloseEvent e)
    {
        ItemStack itemStack = e.getPlayer().getItemInHand();
        // The held item is taken as the backpack being closed, so its BackPackOwner tag picks the
        // file the window contents are saved to.
        if(!itemStack.getType().equals(Material.CHEST))
            return;

        if(!e.getInventory().getName().equals(Main.getInstance().getConfiguration().getMessage("InventoryName")))
            return;

        Main.getInstance().getConfiguration().saveBackPack(itemStack, e.getInventory());
    }
}
