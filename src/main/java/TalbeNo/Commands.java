/*
 * Handles the talbeno admin command. With no arguments it prints usage, and reload asks Main to
 * reload. Give builds a stack of named chest items tagged with a fresh BackPackOwner UUID and
 * hands it to an online player. Senders without talbeno.admin, and argument shapes other than
 * these, get no reply.
 */
package TalbeNo;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if(cmd.getName().equalsIgnoreCase("talbeno") && sender.hasPermission("talbeno.admin"))
        {
            if(args.length == 0)
            {
                sender.sendMessage("§7/talbeno give <player> <amount> §8| §9Give BackPack's");
                sender.sendMessage("§7/talbeno reload §8| §9Reload the configuration");
            }

            if(args.length == 1 && args[0].equalsIgnoreCase("reload"))
            {
                sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aReloading the configuration..");
                Main.getInstance().reload(true);
                sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aReloading complete.");
            }

            if(args.length == 3 && args[0].equalsIgnoreCase("give"))
            {
                String player_name = args[1];
                String backpack_amount = args[2];
                int amount;

                try
                {
                    // parseInt throws for text such as "ten"; the catch turns that into a chat
                    // error.
                    amount = Integer.parseInt(backpack_amount);
                }
                catch (Exception e)
                {
                    sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + backpack_amount + " §7is not a valid number");
                    // Returning false makes Bukkit also show the command's usage text after the
                    // error line.
                    return false;
                }

                Player target = Bukkit.getPlayerExact(player_name);
                if(target == null)
                {
                    sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + player_name + " §7is not online!");
                    return false;
                }

                ItemStack itemStack = ItemStackUtils.getItem(Material.CHEST, amount, 0, "");
                // One UUID is generated per command, so every chest in the given stack carries the
                // same BackPackOwner value and opens and saves the same file.
                itemStack = ItemStackUtils.applyNBTTags(itemStack, "{BackPackOwner:" + '"' + UUID.randomUUID().toString() + '"' + "}");
                ItemMeta itemMeta = itemStack.getItemMeta();
                itemMeta.setDisplayName(Main.getInstance().getConfiguration().getMessage("ItemName"));
                itemStack.setItemMeta(itemMeta);

                // addItem returns the portions that did not fit, and they are dropped at the
                // target's feet. For example, giving 10 with room for only 4 leaves 6 on the
                // ground.
                Map<Integer, ItemStack> leftOver = target.getInventory().addItem(itemStack);
                if(!leftOver.isEmpty())
                {
                    for (ItemStack stack : leftOver.values())
                    {
                        target.getWorld().dropItem(target.getLocation(), stack);
                    }
                }

                // Echoes the amount as typed, not the parsed number.
                sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + player_name + " §7received §6" + backpack_amount + "x §7( " + Main.getInstance().getConfiguration().getMessage("ItemName") + " §7)");
            }
        }
        // True on every path, so Bukkit never adds usage text for unmatched arguments or a missing
        // permission.
        return true;
    }
}
