package com.draletro.report.utils;

import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class Title {

    public static void sendTitle(Player player, String title, String subtitle) {
        player.sendTitle(title, subtitle);
    }

}
