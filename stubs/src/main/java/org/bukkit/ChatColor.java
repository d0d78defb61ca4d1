// Stand-in for the Minecraft server.
package org.bukkit;

public final class ChatColor
{
    public static String translateAlternateColorCodes(char altColorChar, String text)
    {
        return text.replaceAll("(?i)" + altColorChar + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
