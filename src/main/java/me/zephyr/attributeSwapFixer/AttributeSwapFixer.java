/*
 * On enable, registers itself for join events and edits the server's config/paper-global.yml,
 * turning "true" into "false" on any line that has both "update-equipment-on-player-actions:" and
 * "true". A successful rewrite sets a flag, and after that each operator who joins is asked to
 * restart.
 */
package me.zephyr.attributeSwapFixer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class AttributeSwapFixer extends JavaPlugin implements Listener {
    /**
     * Set only after a successful write; stays false if the file is missing, already false, or
     * fails to read or write.
     */
    private boolean configWasModified = false;
    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        fixPaperConfig();
    }

    @Override
    public void onDisable() {}

    private void fixPaperConfig() {
        // The data folder is plugins/<name>, so two levels up is the server root
        File serverRoot = getDataFolder().getParentFile().getParentFile();
        File paperConfigFile = new File(serverRoot, "config/paper-global.yml");

        if (!paperConfigFile.exists()) {
            getLogger().warning("Could not fix attribute swapping" + paperConfigFile.getAbsolutePath());
            return;
        }

        try {
            List<String> lines = Files.readAllLines(paperConfigFile.toPath());
            boolean modified = false;

            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                // Substring match, so "  update-equipment-on-player-actions: true" becomes "
                // update-equipment-on-player-actions: false"; replace changes every "true" on the
                // line.
                if (line.contains("update-equipment-on-player-actions:") && line.contains("true")) {
                    lines.set(i, line.replace("true", "false"));
                    modified = true;
                }
            }

            if (modified) {
                // Writes back only when a line changed, so a file that is already false is left
                // untouched.
                Files.write(paperConfigFile.toPath(), lines);
                configWasModified = true;
                getLogger().info("Successfully enabled attribute swapping");
            }
        } catch (IOException e) {
            getLogger().severe("Failed to fix attribute swapping "+ e.getMessage());
            e.printStackTrace();
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The flag lives only for this run; after a restart with the file already false, no notice
        // is sent.
        if (player.isOp() && configWasModified) {
            player.sendMessage(ChatColor.GOLD + "[ATTRIBUTEFSWAPFIXER]: If this is the first time you start the server after adding the plugin please restart to fix attribute swapping");
        }
    }
}
