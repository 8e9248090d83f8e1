/*
 * Plugin entry point. On enable it binds the four command executors to their commands by the name
 * each executor holds, registers the join listener and writes the default config to disk. The
 * other classes reach this instance through getPlugin(Spawn.class) to share its config.
 */
package ElneDor.ElneDor.Spawn;

import ElneDor.ElneDor.Spawn.Events.EventJoin;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Spawn extends JavaPlugin 
{
  private SpawnCommand Spawn             = new SpawnCommand();
  private SetSpawnCommand SetSpawn       = new SetSpawnCommand();
  private SpawnHelpCommand SpawnHelp     = new SpawnHelpCommand();
  private SpawnReloadCommand SpawnReload = new SpawnReloadCommand();
  
  public void onEnable() 
  {
    getCommand(SetSpawn     .SetSpawn).   setExecutor(SetSpawn);
    getCommand(Spawn        .cmdSpawn).   setExecutor(Spawn);
    getCommand(SpawnHelp    .SpawnHelp).  setExecutor(SpawnHelp);
    getCommand(SpawnReload  .SpawnReload).setExecutor(SpawnReload);
    
    getServer().getConsoleSender().sendMessage("\n"+ChatColor.DARK_RED+"["+ChatColor.DARK_GREEN+"Spawn"+ChatColor.DARK_RED+"]"+"   "+ChatColor.DARK_GREEN+"ACTIVADO");
    
    getServer().getPluginManager().registerEvents(new EventJoin(), this);
    
    // The config is loaded after the listener is registered, but join events only arrive later, so
    // the listener already sees it.
    LoadConfig();
  }
  
  public void onDisable() 
  {
    getServer().getConsoleSender().sendMessage("\n"+ChatColor.DARK_RED+"["+ChatColor.DARK_GREEN+"Spawn"+ChatColor.DARK_RED+"]"+"   "+ChatColor.GOLD+"DESACTIVADO");
  }
  public void LoadConfig() 
  {
    // copyDefaults merges the embedded defaults into the loaded config, and saveConfig writes the
    // result, which creates the file on first run.
    getConfig().options().copyDefaults(true);
    saveConfig();
  }
}
