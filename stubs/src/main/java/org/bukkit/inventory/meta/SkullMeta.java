// Stand-in (stubs/) for the Spigot 1.8.8 API, not the real one: only what the plugin calls.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {

    private String owner;
    /** The textured head's profile, set by reflection as on a real server. */
    private GameProfile profile;

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }
}
