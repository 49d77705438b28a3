/*
 * Loads saved reports from the plugin config on start, wires up the report command and both menu
 * listeners, and writes every report back on stop. While the server runs, reports live in the
 * static map of the report object class. The config holds each one as a Gson JSON string under
 * Reports.<player name>.
 */
package com.draletro.report;

import com.google.gson.Gson;
import com.draletro.report.commands.Report;
import com.draletro.report.listeners.InventoryListeners;
import com.draletro.report.listeners.InventoryListenersStaff;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("deprecation")
public class LReport extends JavaPlugin {

    public static LReport plugin;

    @Override
    public void onEnable() {
        plugin = this;

        File config = new File(getDataFolder(), "config.yml");

        // The bundled config.yml is copied out only when no file exists, so edits made in the data
        // folder are kept.
        if (!config.exists()) {
            saveResource("config.yml", false);
        }
        Bukkit.getServer().getPluginManager().registerEvents(new InventoryListeners(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new InventoryListenersStaff(), this);

        getCommand("report").setExecutor(new Report());

        if (getConfig().isSet("Reports")) {
            for (String x : getConfig().getConfigurationSection("Reports").getKeys(false)) {

                com.draletro.report.objects.LReport report = new Gson().fromJson(getConfig().getString("Reports." + x), com.draletro.report.objects.LReport.class);
                com.draletro.report.objects.LReport.reports.put(x, report);
            }
        }
    }

    @Override
    public void onDisable() {
        // Clearing the whole section first drops entries for reports deleted from the map during
        // the session, which would otherwise stay in the config.
        getConfig().set("Reports", null);

        for (String report : com.draletro.report.objects.LReport.reports.keySet()) {
            getConfig().set("Reports." + report, new Gson().toJson(com.draletro.report.objects.LReport.getReports(report), com.draletro.report.objects.LReport.class));
        }
        saveConfig();
    }

}
