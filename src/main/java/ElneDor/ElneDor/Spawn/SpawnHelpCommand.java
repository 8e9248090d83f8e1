/*
 * Handles /SpawnHelp for any sender, the console included. Senders with Spawn.Admin see all three
 * commands between banner lines, and others see only /Spawn. Both branches return true, and false
 * comes back only for another command name.
 */
package ElneDor.ElneDor.Spawn;

import net.minecraft.server.v1_8_R3.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class SpawnHelpCommand extends CommandExecute implements Listener, CommandExecutor
{
  String SpawnHelp = "SpawnHelp";
  /**
   * This prefix has no trailing space, unlike the other commands' prefixes, because it sits
   * between dashes in the banner.
   */
  public String SpawnPlugin = ChatColor.DARK_GREEN + "" + (ChatColor.BOLD) + "[" + 
                              ChatColor.GOLD + (ChatColor.BOLD) + "Spawn" + 
                              ChatColor.DARK_GREEN  + (ChatColor.BOLD) +"]";
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
  {
    if(cmd.getName().equalsIgnoreCase(SpawnHelp)) 
    {
      if(sender.hasPermission("Spawn.Admin"))
      {
        sender.sendMessage(ChatColor.DARK_GREEN + "" + (ChatColor.BOLD)+   "--------------"+  SpawnPlugin+   "--------------");
        // The spaces after each arrow pad the descriptions so they line up roughly in one column
        // in chat.
        sender.sendMessage(ChatColor.GOLD+"/Spawn -->"        +ChatColor.YELLOW+"         Ir al spawn");
        sender.sendMessage(ChatColor.GOLD+"/SetSpawn -->"     +ChatColor.YELLOW+"     Poner el spawn");
        sender.sendMessage(ChatColor.GOLD+"/SpawnReload -->"  +ChatColor.YELLOW+" Recarga la config del plugin");
        sender.sendMessage(ChatColor.DARK_GREEN + "" + (ChatColor.BOLD)+   "----------------------------------");
        return true;
      }
      else
      {
        // Non-admins get a shorter banner with only the player command listed.
        sender.sendMessage(ChatColor.DARK_GREEN + "" + (ChatColor.BOLD)+"----------" + SpawnPlugin + "----------");
        sender.sendMessage(ChatColor.GOLD+"/Spawn -->"+ChatColor.YELLOW+"        Ir al spawn");
        sender.sendMessage(ChatColor.DARK_GREEN + "" + (ChatColor.BOLD)+"--------------------------");
        return true;
      }
      
    } 
    return false;
  }
}
