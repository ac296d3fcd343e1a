// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {
    public Server server;
    public File dataFolder;

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Named by data folder, unlike Paper's plugin logger.
     */
    public Logger getLogger() {
        return Logger.getLogger(dataFolder.getName());
    }

    public void onEnable() {}

    public void onDisable() {}
}
