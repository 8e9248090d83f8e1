// Stand-in for Bukkit's plug-in base: its server, its commands and its config in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
  private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
  private Server server;
  private File configFile;
  private FileConfiguration config;

  /** Called by the server once it has created the plug-in, before onEnable. */
  public void init(Server server, File dataFolder)
  {
    this.server = server;
    this.configFile = new File(dataFolder, "config.yml");
    loaded.put(getClass(), this);
  }

  public static <T extends JavaPlugin> T getPlugin(Class<T> type)
  {
    return type.cast(loaded.get(type));
  }

  public Command getCommand(String name)
  {
    return server.getPluginCommand(name);
  }

  public Server getServer()
  {
    return server;
  }

  public FileConfiguration getConfig()
  {
    if(config == null)
    {
      reloadConfig();
    }
    return config;
  }

  /** Reads the file again; the config.yml bundled in the plug-in gives the defaults. */
  public void reloadConfig()
  {
    config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
  }

  public void saveConfig()
  {
    getConfig().save();
  }

  public void onEnable()
  {
  }

  public void onDisable()
  {
  }
}
