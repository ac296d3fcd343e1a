// Stand-in for the Paper API.
package org.bukkit;

public final class ChatColor {
    /**
     * A String here; in Bukkit, ChatColor is an enum.
     */
    public static final String GOLD = "\u00A76";
}
