// Stand-in for the Minecraft server: a tag is held as a JSON object.
package net.minecraft.server.v1_12_R1;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class MojangsonParser
{
    public static JsonObject parse(String text) throws Exception
    {
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
