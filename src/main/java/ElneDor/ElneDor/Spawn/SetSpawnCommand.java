/*
 * Handles /SetSpawn. A player with Spawn.Admin stores their current world, position and facing in
 * the plugin config, the config is written to disk, and the player gets a confirmation with the
 * coordinates. These keys are the ones EventJoin and SpawnCommand read back.
 */
package ElneDor.ElneDor.Spawn;

import net.minecraft.server.v1_8_R3.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class SetSpawnCommand extends CommandExecute implements Listener, CommandExecutor
{
  /**
   * Spawn.onEnable looks up the command to bind by this name, and onCommand matches it
   * case-insensitively.
   */
  public String SetSpawn = "SetSpawn";
  public String SpawnPlugin = ChatColor.DARK_GREEN + "" + (ChatColor.BOLD) + "[" + 
                              ChatColor.GOLD + (ChatColor.BOLD) + "Spawn" + 
                              ChatColor.DARK_GREEN + (ChatColor.BOLD) + "] ";
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Console and other non-player senders get true with no message, since they have no position
    // to save.
    if(sender instanceof Player) 
    {   
      if(sender.hasPermission("Spawn.Admin"))
      {
        if(cmd.getName().equalsIgnoreCase(SetSpawn))
        {
          Plugin plugin = Spawn.getPlugin(Spawn.class);
      
          plugin.getConfig().set("Spawn..location.World", ((Player) sender).getWorld().getName());
          plugin.getConfig().set("Spawn..location.X",   ((Player) sender).getLocation().getX());
          plugin.getConfig().set("Spawn..location.Y",   ((Player) sender).getLocation().getY());
          plugin.getConfig().set("Spawn..location.Z",   ((Player) sender).getLocation().getZ());
          plugin.getConfig().set("Spawn..location.Yaw",   ((Player) sender).getLocation().getYaw());
          plugin.getConfig().set("Spawn..location.Pitch",   ((Player) sender).getLocation().getPitch());
          // Saving at once keeps the file on disk in step, so a later /SpawnReload does not drop
          // the new spawn.
          plugin.saveConfig();
      
          // Read back as whole numbers, so a stored X of 12.7 shows as 12.0 in the message.
          float X = plugin.getConfig().getInt("Spawn..location.X");
          float Y = plugin.getConfig().getInt("Spawn..location.Y");
          float Z = plugin.getConfig().getInt("Spawn..location.Z");
          sender.sendMessage(SpawnPlugin+ChatColor.DARK_GREEN+ "Has posicionado el spawn en: "+ChatColor.GREEN+X+ChatColor.GOLD+"x,"+ChatColor.GREEN+Y+ChatColor.GOLD+"y,"+ChatColor.GREEN+Z+ChatColor.GOLD+"z");
          return true;
        }
        // Returning false for another command name makes Bukkit show that command's usage text.
        return false;
      }
      else
      {
        sender.sendMessage(SpawnPlugin+ChatColor.DARK_RED+(ChatColor.BOLD)+"No tienes permisos para hacer esto.");
        return true;
      }
    }   
    return true;
  }
}
