// Stand-in for the Minecraft server.
package org.bukkit.material;

public class MaterialData
{
    private final byte data;

    public MaterialData(byte data)
    {
        this.data = data;
    }

    public byte getData()
    {
        return data;
    }
}
