// Stand-in for the Paper server and its plugin manager: main(SERVER_DIR, [op:]PLAYER...).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        Server server = plugin.server = new Server();
        plugin.dataFolder = new File(args[0], "plugins/" + yml.getProperty("name"));
        plugin.onEnable();
        for (int i = 1; i < args.length; i++) {
            PlayerJoinEvent event = new PlayerJoinEvent(new Player(args[i], args[i].startsWith("op:")));
            for (Listener listener : server.listeners) {
                // Every public @EventHandler method gets each join event whatever its parameter
                // type, unlike Bukkit, which dispatches only by the event class declared.
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }
}
