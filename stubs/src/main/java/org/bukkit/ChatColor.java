// Stand-in (stubs/) for the Spigot 1.8.8 API, not the real one: only what the plugin calls.
package org.bukkit;

public final class ChatColor {

    public static String stripColor(String input) {
        return net.md_5.bungee.api.ChatColor.stripColor(input);
    }
}
