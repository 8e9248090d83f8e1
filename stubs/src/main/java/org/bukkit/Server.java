// Stand-in for the game server: loads the plug-in that plugin.yml names, then reads lines from standard input
// (join NAME [op], NAME move WORLD X Y Z YAW PITCH, NAME /COMMAND ARGS, /COMMAND ARGS) until they end.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, whereas Bukkit's Server is an interface.
 */
public class Server
{
  private final CommandSender console = new CommandSender("CONSOLE", true);
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, World> worlds = new HashMap<>();
  private final Map<String, Player> players = new HashMap<>();
  private final Map<String, Command> commands = new HashMap<>();
  private JavaPlugin plugin;

  public static void main(String[] args) throws Exception
  {
    Server server = new Server();
    server.enable();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    for(String line = in.readLine(); line != null; line = in.readLine())
    {
      try
      {
        server.handle(line);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    server.disable();
  }

  /** Loads and enables the plug-in, with "world" loaded. */
  @SuppressWarnings("unchecked")
  public void enable() throws Exception
  {
    worlds.put("world", new World("world"));
    Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
    for(Map.Entry<String, Map<String, String>> entry : declared.entrySet())
    {
      commands.put(entry.getKey().toLowerCase(), new Command(entry.getKey(), entry.getValue().get("usage")));
    }
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(this, new File("plugins", (String) description.get("name")));
    plugin.onEnable();
  }

  public void disable()
  {
    plugin.onDisable();
  }

  public void handle(String line) throws Exception
  {
    String[] words = line.trim().split(" +");
    if(words[0].equals("join"))
    {
      join(words[1], words.length > 2 && words[2].equals("op"));
    }
    else if(words[0].startsWith("/"))
    {
      dispatch(console, words);
    }
    else if(words[1].equals("move"))
    {
      World world = worlds.computeIfAbsent(words[2], World::new);
      players.get(words[0]).moveTo(new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]),
          Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7])));
    }
    else
    {
      dispatch(players.get(words[0]), Arrays.copyOfRange(words, 1, words.length));
    }
  }

  private void join(String name, boolean op) throws Exception
  {
    // Every join starts at world 0 64 0, unlike a real server, which restores the player's last
    // place.
    Player player = new Player(name, op, new Location(worlds.get("world"), 0, 64, 0, 0, 0));
    players.put(name, player);
    PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
    pluginManager.callEvent(event);
    // The join message only goes to the console; Bukkit broadcasts it to online players.
    if(event.getJoinMessage() != null && !event.getJoinMessage().isEmpty())
    {
      console.sendMessage(event.getJoinMessage());
    }
  }

  /** Runs "/label args..." for the sender. */
  private void dispatch(CommandSender sender, String[] words)
  {
    String label = words[0].substring(1);
    Command command = getPluginCommand(label);
    if(command == null)
    {
      sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }
    else
    {
      command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }
  }

  /** The command that plugin.yml declares under this name, whatever its case, or null. */
  public Command getPluginCommand(String name)
  {
    return commands.get(name.toLowerCase());
  }

  public CommandSender getConsoleSender()
  {
    return console;
  }

  public PluginManager getPluginManager()
  {
    return pluginManager;
  }

  /** Null for a world that is not loaded. */
  public World getWorld(String name)
  {
    return worlds.get(name);
  }
}
