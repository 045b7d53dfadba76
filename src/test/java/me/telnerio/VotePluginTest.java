/*
 * Runs the extraVote plugin end to end by feeding console lines through StandInServer and matching
 * what comes out on System.out. The console prints what it is sent as it is, and each player
 * prints what it is sent with its name before every line. enable() clears the config and vote
 * files and loads the plugin once for the whole class. noVote() ends any running vote before each
 * test, and withVote() opens each menu, sign and info test with an opped alice running "Day off".
 * Tests share the plugin's static state and files, so their order must not matter beyond what
 * noVote resets.
 */
package me.telnerio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import me.telnerio.main.Main;
import me.telnerio.utils.VoteManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.StandInServer;

/** The plugin, loaded from its plugin.yml by the stand-in, driven by the stand-in server's console lines. */
class VotePluginTest {

    /**
     * Both paths are relative to the working directory, which must also hold ../classes with the
     * compiled plugin and its config.yml.
     */
    static final Path CONFIG = Paths.get("plugins/extraVote/config.yml");
    static final File VOTE = new File("plugins/extraVote/votes/vote.yml");
    static final String CHAT = "§6[Vote] §r§7A vote is running. §a[Open the vote]"
            + " {hover: §7Click to open the vote menu} {click: /votes}";

    @BeforeAll
    static void enable() throws Exception {
        // Deleting both files first makes the plugin write a fresh config on enable, which the
        // first test compares byte for byte with the bundled one.
        Files.deleteIfExists(CONFIG);
        VOTE.delete();
        Bukkit.getPluginManager().loadPlugin(new File("../classes"));
    }

    @BeforeEach
    void noVote() {
        // Each test starts with no vote. Without this, counts such as the five "No vote is
        // running." lines would depend on the test order.
        VoteManager.deleteVote();
    }

    /** Runs console lines as the stand-in server does; gives what the players and the console got. */
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // UTF-8 on both the PrintStream and toString keeps the § colour codes intact, and
        // autoflush makes sure no line is still buffered when the output is read.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            for (String line : lines) {
                StandInServer.run(line);
            }
        } finally {
            // Restored in finally so that a failing line does not leave System.out captured for
            // later tests.
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    /** Alice, opped, starts the vote "Day off", then the lines run. */
    static String withVote(String... lines) throws Exception {
        // alice must be opped before /vote, because a CraftPlayer has every permission only when
        // opped and none otherwise.
        run("join alice", "op alice", "alice /vote Day off");
        return run(lines);
    }

    static int count(String text, String part) {
        // The limit -1 keeps trailing empty pieces, so a part at the very end still counts: "a|b|"
        // split on "|" gives ["a","b",""], and 3 - 1 = 2. Pattern.quote is needed because parts
        // hold regex metacharacters such as [ and |.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void enableWritesTheConfigOnlyWhenMissingAndSetsTheCommands() throws Exception {
        String bundled = new String(Files.readAllBytes(Paths.get("../classes/config.yml")), UTF_8);
        assertEquals(bundled, new String(Files.readAllBytes(CONFIG), UTF_8));
        // Swapping the prefix in the file and then reloading shows that reload rereads config.yml:
        // &9 becomes §9 through translateAlternateColorCodes.
        Files.write(CONFIG, bundled.replace("&6[Vote]", "&9[Poll]").getBytes(UTF_8));
        try {
            Main.reload();
            assertTrue(run("/vperms").contains("§9[Poll] §r"));
        } finally {
            // The bundled text is restored in finally so that every later test still sees the
            // §6[Vote] prefix.
            Files.write(CONFIG, bundled.getBytes(UTF_8));
            Main.reload();
        }
        // Every registered label answers with the configured prefix, whether it gives its usage or
        // its result.
        for (String label : new String[] {"vote", "votes", "deletevote", "voteinfo", "vperms"}) {
            assertTrue(run("/" + label).contains("§6[Vote] §r"), label);
        }
    }

    @Test
    void voteCreatesTheVoteAndSendsEveryPlayerTheChatLine() throws Exception {
        String out = run("join alice", "op alice", "join bob", "alice /vote Day off");
        assertTrue(VOTE.exists());
        // The two-line message shows as two lines, each marked "alice: ", because CraftPlayer
        // prefixes every line it prints.
        assertTrue(out.contains("alice: §6[Vote] §r§aA new vote has started:\nalice: §6[Vote] §rDay off "));
        // CHAT is the JSON chat line as ChatSerializer renders it: the text, then the hover text
        // and the command that a click runs.
        assertTrue(out.contains("alice: " + CHAT) && out.contains("bob: " + CHAT));
    }

    @Test
    void votesOpensTheVoteMenu() throws Exception {
        assertTrue(withVote("join bob", "bob /votes").contains(
                "bob: [menu opened] §cVotes: 0 | 0: PAPER §6Read Vote | 2: MAGMA_CREAM §cVote [Day off ] | 4: BARRIER §cClose"));
    }

    @Test
    void theMenuReadsClosesAndCountsEachPlayersVote() throws Exception {
        // Bob reads the vote (slot 0), closes the menu (slot 4), then opens the yes/no menu (slot
        // 2) and votes yes (slot 1). Carol then sees Yes 1 and No 0 before she votes no (slot 3),
        // which makes the total 2.
        String out = withVote("join bob", "bob /votes", "bob click 0", "bob /votes", "bob click 4", "bob /votes",
                "bob click 2", "bob click 1", "join carol", "carol /votes", "carol click 2", "carol click 3");
        assertTrue(out.contains("bob: §6[Vote] §rDay off \nbob: [menu closed]"));
        assertTrue(out.contains("bob: [sound] CHEST_CLOSE\nbob: [menu closed]"));
        assertTrue(out.contains("carol: [menu opened] §cVotes: 0 | 1: WOOL:5 §aYes [§aTotal Votes: §61]"
                + " | 3: WOOL:14 §cNo [§cTotal Votes: §60]"));
        assertTrue(out.contains("carol: §6[Vote] §r§aThank you for voting! Votes so far: §62"));
    }

    @Test
    void voteinfoShowsTheTextAndCounts() throws Exception {
        // Bob picks slot 3, so the counts come out as Yes 0, No 1, Total 1.
        assertTrue(withVote("join bob", "bob /votes", "bob click 2", "bob click 3", "/voteinfo").contains(
                "§6[Vote] §rDay off \n§6[Vote] §r§aYes§6: 0\n§6[Vote] §r§cNo§6: 1\n§6[Vote] §r§6Total: §71"));
    }

    @Test
    void deletevoteEndsTheVoteAndTheNextStartsAtZero() throws Exception {
        String out = withVote("join bob", "bob /votes", "bob click 2", "bob click 1", "alice /deletevote");
        assertTrue(out.contains("alice: §6[Vote] §r§cThe vote has ended:\nalice: §6[Vote] §rDay off "));
        assertFalse(VOTE.exists());
        // alice is still opped from withVote, so she can start "Lunch" right away. The new vote
        // reads 0/0/0, so no counts carry over from the deleted vote.
        assertTrue(run("alice /vote Lunch", "/voteinfo").contains("§aYes§6: 0\n§6[Vote] §r§cNo§6: 0\n§6[Vote] §r§6Total: §70"));
    }

    @Test
    void vpermsListsTheFiveNodes() throws Exception {
        String out = run("/vperms");
        for (String node : new String[] {"create", "sign", "info", "delete", "perms"}) {
            assertTrue(out.contains("\"§fextravote." + node + "§a\""), node);
        }
    }

    @Test
    void aVoteSignOpensTheMenuAndBreaksOnlyWithThePermission() throws Exception {
        // Typing [vote] in lowercase still turns the sign into a vote sign, and only alice, who is
        // opped, may break it.
        String out = withVote("join bob", "alice sign 1 64 2 [vote]", "bob rightclick 1 64 2", "bob break 1 64 2",
                "alice break 1 64 2");
        assertTrue(out.contains("alice: §6[Vote] §r§aVote sign placed at\nalice: X: 1.0\nalice: Y: 64.0\nalice: Z: 2.0"));
        assertTrue(out.contains("Sign at [1, 64, 2]:   | §8[§1Vote§8] |  | "));
        assertTrue(out.contains("bob: [menu opened] §cVotes: 0"));
        assertTrue(out.contains("Break at [1, 64, 2]: cancelled, the block stays"));
        assertTrue(out.contains("alice: §6[Vote] §r§cVote sign removed at\nalice: X: 1.0"));
        assertTrue(out.contains("Break at [1, 64, 2]: the block is gone"));
        // Another plugin, such as a region protection, cancelled this break before the plugin's listener.
        BlockBreakEvent guarded = new BlockBreakEvent(new Block(new Location(3, 64, 3), new BlockState()),
                Bukkit.players.get("bob"));
        guarded.setCancelled(true);
        Bukkit.getPluginManager().callEvent(guarded);
        assertTrue(guarded.isCancelled());
    }

    @Test
    void aPlayerWhoJoinsWhileAVoteRunsGetsTheReminder() throws Exception {
        assertTrue(withVote("join erin").contains("erin: " + CHAT));
    }

    @Test
    void reloadDeletesTheVoteAndKeepsOneListenerEach() throws Exception {
        withVote("join bob", "bob /votes", "bob click 2", "bob click 1");
        Main.reload();
        assertFalse(VOTE.exists());
        String out = run("alice /vote Lunch", "join gina", "bob /votes", "/voteinfo");
        // Exactly one reminder after reload shows the listeners were not registered a second time.
        assertEquals(1, count(out, "gina: " + CHAT));
        assertTrue(out.contains("bob: [menu opened]"));
        assertTrue(out.contains("§aYes§6: 0\n§6[Vote] §r§cNo§6: 0\n§6[Vote] §r§6Total: §70"));
    }

    @Test
    void withoutThePermissionCommandsAndSignsAreRefused() throws Exception {
        String out = withVote("join dave", "dave /vote Other", "dave /deletevote", "dave /voteinfo", "dave /vperms",
                "dave sign 5 64 5 [Vote]");
        for (String label : new String[] {"vote", "deletevote", "voteinfo", "vperms"}) {
            assertTrue(out.contains("dave: §6[Vote] §r§cYou may not use /" + label + "."), label);
        }
        // dave lacks the permission, so his sign keeps its lines as typed.
        assertTrue(out.contains("Sign at [5, 64, 5]: [Vote] |  |  | "));
    }

    @Test
    void withoutAVoteTheMenuCommandsAndSignsSayNoVoteRuns() throws Exception {
        // The first /votes and /deletevote run while "Day off" is still running, so the no-vote
        // message can only come from the lines after the deletion. frank gets no line at all.
        String out = withVote("alice /votes", "alice /deletevote", "alice sign 7 64 7 [Vote]", "alice click 2",
                "alice /votes", "alice /voteinfo", "alice /deletevote", "alice rightclick 7 64 7", "join frank");
        assertEquals(5, count(out, "alice: §6[Vote] §r§cNo vote is running."));
        assertFalse(out.contains("frank: "));
    }

    @Test
    void aSecondVoteIsRefusedWhileOneRuns() throws Exception {
        assertTrue(withVote("alice /vote Other").contains("alice: §cA vote is already running."));
        // The stored text keeps a trailing space after the last word, as every "Day off " in these
        // outputs shows.
        assertEquals("Day off ", VoteManager.getCurrentVote());
    }

    @Test
    void wrongArgumentsGiveTheUsage() throws Exception {
        // Console "/vote" with no text gives the usage. Each other command gets an extra argument,
        // gives its usage and changes nothing, so the vote file must remain.
        String out = run("/vote") + withVote("alice /votes now", "alice /voteinfo now", "alice /deletevote now",
                "alice /vperms now");
        for (String usage : new String[] {"§c/Vote <vote>", "§c/Votes", "§c/VoteInfo", "§c/Deletevote", "§c/vperms"}) {
            assertTrue(out.contains("§6[Vote] §r" + usage), usage);
        }
        assertTrue(VOTE.exists());
    }

    @Test
    void theConsoleIsRefusedThePlayersOnlyCommands() throws Exception {
        String out = withVote("/votes", "/deletevote");
        // Both player-only commands are refused for the console, and /deletevote leaves the vote
        // in place.
        assertEquals(2, count(out, "§6[Vote] §rThis command can only be used by Players!"));
        assertTrue(VOTE.exists());
    }

    @Test
    void aPlayerWhoVotedIsRefusedTheMenu() throws Exception {
        String out = withVote("join bob", "alice sign 9 64 9 [Vote]", "bob /votes", "bob click 2", "bob click 1",
                "bob /votes", "bob rightclick 9 64 9", "/voteinfo");
        // Both the second /votes and the right-click on the sign are refused with the message and
        // the VILLAGER_NO sound, and the total stays at bob's single vote.
        assertEquals(2, count(out, "bob: §6[Vote] §r§cYou have already voted.\nbob: [sound] VILLAGER_NO"));
        assertTrue(out.contains("§6Total: §71"));
    }
}
