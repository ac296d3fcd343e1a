/*
 * Runs the stubbed server three times on one temporary directory: no output without a Paper global
 * config, then the update-equipment setting flipped to false with only the operator messaged, then
 * silence once it is already false.
 */
package me.zephyr.attributeSwapFixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AttributeSwapFixerTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    /**
     * Captures what the stub Player.sendMessage prints.
     */
    private String start(String... args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Server.main(args);
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void flipsTheSettingThenTellsOperatorsOnly() throws Exception {
        String dir = root.getRoot().getPath();
        assertEquals("", start(dir, "op:Alex"));
        Path config = root.newFolder("config").toPath().resolve("paper-global.yml");
        Files.write(config, List.of("pvp: true", " update-equipment-on-player-actions: true"));
        // matches() covers the whole output, so it must be one gold line to Alex mentioning a
        // restart and nothing for Steve.
        assertTrue(start(dir, "op:Alex", "Steve").matches("op:Alex: \u00A76\\[.*restart.*\\R"));
        assertEquals(List.of("pvp: true", " update-equipment-on-player-actions: false"), Files.readAllLines(config));
        assertEquals("", start(dir, "op:Alex"));
    }
}
