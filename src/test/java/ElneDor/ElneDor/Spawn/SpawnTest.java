/*
 * Checks what the plug-in prints and what it writes to plugins/Spawn/config.yml. Before each test
 * the file is deleted and a fresh server is enabled, with its start-up output kept in started.
 * Each test feeds script lines through type, which captures standard output, and reads or edits
 * the file between calls. The file outlives restart, so a spawn saved before it is read again by
 * the new server.
 */
package ElneDor.ElneDor.Spawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Drives the plug-in through the stand-in server, as its start does, and reads what it prints and writes.
 */
public class SpawnTest
{
  /**
   * Relative to the working directory, so every test uses the same file on disk.
   */
  private static final Path CONFIG = Paths.get("plugins", "Spawn", "config.yml");
  /**
   * Fractional values for yaw, pitch and places let the tests see where numbers are cut to whole
   * ones.
   */
  private static final String SPAWN_SET = "Ana move nether 10.7 70.2 -5.5 90.5 12.9";
  private Server server;
  private String started;

  @Before
  public void start() throws Throwable
  {
    // Only here is the file removed; restart keeps it, so each test starts from the defaults yet
    // can restart onto saved data.
    Files.deleteIfExists(CONFIG);
    started = restart();
  }

  private String restart() throws Throwable
  {
    server = new Server();
    return printed(server::enable);
  }

  private static String printed(ThrowingRunnable run) throws Throwable
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Auto-flush puts all output in the buffer before it is decoded, and UTF-8 keeps the section
    // signs of colour codes intact.
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try
    {
      run.run();
    }
    finally
    {
      // Restored even when the run throws, so later tests print to the real output again.
      System.setOut(out);
    }
    return printed.toString("UTF-8");
  }

  private String type(String... lines) throws Throwable
  {
    return printed(() ->
    {
      for(String line : lines)
      {
        server.handle(line);
      }
    });
  }

  private static String config() throws Exception
  {
    return new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
  }

  private static void editConfig(String from, String to) throws Exception
  {
    Files.write(CONFIG, config().replace(from, to).getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void startRegistersCommandsAndListenerAndWritesDefaults() throws Throwable
  {
    assertTrue(started.contains("ACTIVADO"));
    assertTrue(config().contains("ChatON: 'true'") && config().contains("LoginTp: 'true'"));
    String out = type("/SpawnHelp", "/SpawnReload", "/SetSpawn", "/Spawn", "join Ana");
    assertTrue(out.contains("/SpawnReload -->") && out.contains("Se a recargado") && out.contains("[Ana] "));
    assertFalse(out.contains("joined the game"));
    assertTrue(printed(server::disable).contains("DESACTIVADO"));
  }

  @Test
  public void setSpawnSavesPlaceAndShowsWholeNumbers() throws Throwable
  {
    String out = type("join Ana op", SPAWN_SET, "Ana /SetSpawn");
    // Shown coordinates are cut toward zero: 10.7 gives 10.0 and -5.5 gives -5.0, not -6.0, while
    // the file keeps 10.7.
    assertTrue(out.contains("Has posicionado el spawn en: §a10.0§6x,§a70.0§6y,§a-5.0§6z"));
    assertTrue(config().contains("World: nether") && config().contains("X: 10.7") && config().contains("Yaw: 90.5"));
  }

  @Test
  public void spawnTeleportsToSavedSpawn() throws Throwable
  {
    String out = type("join Ana op", SPAWN_SET, "Ana /SetSpawn", "Ana move world 0 64 0 0 0", "Ana /Spawn");
    // Teleport keeps the saved x, y and z, but the yaw 90.5 and pitch 12.9 arrive as 90.0 and
    // 12.0.
    assertTrue(out.endsWith("Eviandote al spawn.\n[Ana at] nether 10.7 70.2 -5.5 90.0 12.0\n"));
  }

  @Test
  public void spawnHelpShowsAllCommandsOnlyToAdmins() throws Throwable
  {
    // A bare command comes from the console, which the stub treats as an operator.
    assertTrue(type("/SpawnHelp").contains("/SetSpawn -->"));
    String out = type("join Bea", "Bea /SpawnHelp");
    assertTrue(out.contains("[Bea] §6/Spawn -->"));
    assertFalse(out.contains("/SetSpawn"));
  }

  @Test
  public void joinWelcomesAndTeleportsToSpawn() throws Throwable
  {
    type("join Ana op", SPAWN_SET, "Ana /SetSpawn");
    assertEquals("[Bea] §aBienvenido §6Bea §aal servidor\n[Bea title] §6§lSpawn / §aBienvenido\n"
        + "[Bea at] nether 10.7 70.2 -5.5 90.0 12.0\n", type("join Bea"));
  }

  @Test
  public void reloadReadsSwitchesOtherThanTrueFromDisk() throws Throwable
  {
    type("join Ana op", SPAWN_SET, "Ana /SetSpawn");
    // String.replace changes every 'true', turning all switches off.
    editConfig("'true'", "'false'");
    // 'yes' must still count as off after the reload, so joining prints nothing at all.
    editConfig("TitleON: 'false'", "TitleON: 'yes'");
    assertTrue(type("Ana /SpawnReload").contains("Se a recargado"));
    assertEquals("", type("join Bea"));
  }

  @Test
  public void withoutPermissionNothingIsSavedOrReloaded() throws Throwable
  {
    String denied = "No tienes permisos para hacer esto.";
    editConfig("ChatON: 'true'", "ChatON: 'false'");
    String out = type("join Bea", SPAWN_SET.replace("Ana", "Bea"), "Bea /SetSpawn", "Bea /SpawnReload");
    assertTrue(out.contains(denied + "\n[Bea] ") && out.endsWith(denied + "\n"));
    assertFalse(config().contains("location"));
    // Cid is still welcomed, which shows the denied reload never read the edited ChatON.
    assertTrue(type("join Cid").contains("Bienvenido"));
  }

  @Test
  public void consoleAndNoSavedSpawnGetNoReply() throws Throwable
  {
    type("join Ana op", SPAWN_SET);
    // No reply to a console /SetSpawn, nor to /Spawn while no spawn is saved.
    assertEquals("", type("/SetSpawn", "/Spawn", "Ana /Spawn"));
    assertFalse(config().contains("location"));
  }

  @Test
  public void joinAndSpawnUseOwnWorldWhenSavedWorldIsNotLoaded() throws Throwable
  {
    type("join Ana op", SPAWN_SET, "Ana /SetSpawn");
    // The new server loads only "world", so the saved nether world is missing, while the config
    // file is kept.
    restart();
    assertTrue(type("join Bea").endsWith("[Bea at] world 10.7 70.2 -5.5 90.0 12.0\n"));
    assertTrue(type("Bea move world 0 64 0 0 0", "Bea /Spawn").endsWith("[Bea at] world 10.7 70.2 -5.5 90.0 12.0\n"));
  }
}
