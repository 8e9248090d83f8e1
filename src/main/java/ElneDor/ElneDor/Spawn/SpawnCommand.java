/*
 * Handles /Spawn for players. If a spawn world has been saved, it announces the trip and teleports
 * the sender to the stored coordinates and facing. With no saved spawn it does nothing and returns
 * true, and console senders are ignored the same way.
 */
package ElneDor.ElneDor.Spawn;

import net.minecraft.server.v1_8_R3.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class SpawnCommand extends CommandExecute implements Listener, CommandExecutor
{
  /**
   * Package-private so Spawn.onEnable can read it when binding this executor.
   */
  String cmdSpawn = "Spawn";
  public String SpawnPlugin = ChatColor.DARK_GREEN + "" + (ChatColor.BOLD) + "[" + 
                              ChatColor.GOLD + (ChatColor.BOLD) + "Spawn" + 
                              ChatColor.DARK_GREEN + (ChatColor.BOLD) + "] ";
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
  {
  if(sender instanceof Player) 
  {
    if(cmd.getName().equalsIgnoreCase(cmdSpawn)) 
    {
      Plugin plugin = Spawn.getPlugin(Spawn.class);
      
      // Only the world key is checked here, while the join handler also requires X; coordinate
      // keys that are absent read as 0.
      if(plugin.getConfig().contains("Spawn..location.World"))
      {
        sender.sendMessage(SpawnPlugin+ChatColor.DARK_GREEN+"Eviandote al spawn.");
        
        World World       = plugin.getServer().getWorld(plugin.getConfig().getString("Spawn..location.World"));
        // getWorld gives null when no loaded world has the saved name, so the sender's current
        // world is used instead.
        if(World == null)
        {
          World = ((Player) sender).getWorld();
        }
        double X          = plugin.getConfig().getDouble("Spawn..location.X");
        double Y          = plugin.getConfig().getDouble("Spawn..location.Y");
        double Z          = plugin.getConfig().getDouble("Spawn..location.Z");
        float  Yaw        = plugin.getConfig().getInt("Spawn..location.Yaw");
        float  Pitch      = plugin.getConfig().getInt("Spawn..location.Pitch");
        
        Location loc = new Location(World, X, Y, Z, Yaw, Pitch);
        
        ((Player) sender).teleport(loc);
      }
      else
      {
        return true;
      }
    }
    else 
    {
      // Returning false for another command name lets Bukkit print that command's usage text.
      return false;
    }
  }  
  return true;
  }
}
