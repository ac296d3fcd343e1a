// Stand-in for the Paper API.
package org.bukkit.entity;

public record Player(String name, boolean isOp) {
    /**
     * Prints to stdout instead of messaging the client.
     */
    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }
}
