/*
 * Handles /SpawnReload. A sender with Spawn.Admin, player or console, makes the plugin reread its
 * config from disk, so hand edits take effect without a restart, and any other sender gets a
 * denial.
 */
package ElneDor.ElneDor.Spawn;

import net.minecraft.server.v1_8_R3.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class SpawnReloadCommand extends CommandExecute implements Listener, CommandExecutor
{
  String SpawnReload = "SpawnReload";
  public String SpawnPlugin = ChatColor.DARK_GREEN + "" + (ChatColor.BOLD) + "[" + 
                              ChatColor.GOLD + (ChatColor.BOLD) + "Spawn" + 
                              ChatColor.DARK_GREEN + (ChatColor.BOLD) + "] ";
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
  {
    if(cmd.getName().equalsIgnoreCase(SpawnReload)) 
    {
      if(sender.hasPermission("Spawn.Admin"))
      {
        Plugin plugin = Spawn.getPlugin(Spawn.class);
    
        // Reloading drops in-memory values that were not saved, but SetSpawnCommand saves at once,
        // so a stored spawn survives.
        plugin.reloadConfig();
    
        sender.sendMessage(SpawnPlugin+ChatColor.DARK_GREEN+"Se a recargado");
    
        return true;
      }
      else
      {
        sender.sendMessage(SpawnPlugin+ChatColor.DARK_RED+(ChatColor.BOLD)+"No tienes permisos para hacer esto.");
        return true;
      }
    } 
    // Returning false for another command name shows its usage text.
    return false;
  }
}
