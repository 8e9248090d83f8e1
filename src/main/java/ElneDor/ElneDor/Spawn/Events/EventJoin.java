/*
 * Handles each player join by clearing the join broadcast, optionally sending a colour-coded chat
 * greeting and a title from the plugin config, and then, if a spawn has been saved and login
 * teleport is on, moving the player to the stored location. It reads the same location keys that
 * SetSpawnCommand writes and SpawnCommand reads, so the three must keep matching key names.
 */
package ElneDor.ElneDor.Spawn.Events;

import ElneDor.ElneDor.Spawn.Spawn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class EventJoin implements Listener
{   
    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
      Plugin plugin = Spawn.getPlugin(Spawn.class);
      Player p = event.getPlayer();
      
      // An empty join message replaces the default broadcast that other players would otherwise
      // see.
      event.setJoinMessage("");
      
      String ChatON = plugin.getConfig().getString("WelcomeMessage..Chat.ChatON");
      
      // Only the exact, case-sensitive text true turns the chat greeting on.
      if(ChatON.equals("true"))
      {
        String Chat = plugin.getConfig().getString("WelcomeMessage..Chat.line");
        // Ampersand colour codes are translated first, then every %player% is replaced with the
        // joining player's name.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&',Chat).replaceAll("%player%", p.getName()));
      }
      
      double X          = plugin.getConfig().getDouble("Spawn..location.X");
      double Y          = plugin.getConfig().getDouble("Spawn..location.Y");
      double Z          = plugin.getConfig().getDouble("Spawn..location.Z");
      float  Yaw        = plugin.getConfig().getInt("Spawn..location.Yaw");
      float  Pitch      = plugin.getConfig().getInt("Spawn..location.Pitch");
      
      String TitleON = plugin.getConfig().getString("WelcomeMessage..Title.TitleON");
      
      if(TitleON.equals("true"))
      { 
        String TitleLine1 = plugin.getConfig().getString("WelcomeMessage..Title.line1");
        String TitleLine2 = plugin.getConfig().getString("WelcomeMessage..Title.line2");
      
        p.sendTitle(ChatColor.translateAlternateColorCodes('&',TitleLine1), ChatColor.translateAlternateColorCodes('&',TitleLine2));
      }
      
      // Requiring both world and X means /SetSpawn has run at least once.
      if(plugin.getConfig().contains("Spawn..location.World") && plugin.getConfig().contains("Spawn..location.X"))
      {
        // The teleport toggle is compared as text, like the greeting toggles.
        if(plugin.getConfig().getString("Spawn..LoginTp").equals("true"))
        {
          // Use the saved spawn world; fall back to the player's world if it is not loaded
          World world = plugin.getServer().getWorld(plugin.getConfig().getString("Spawn..location.World"));
          if(world == null)
          {
            world = p.getWorld();
          }
          Location loc = new Location(world, X, Y, Z, Yaw, Pitch);
          p.teleport(loc);
        }
      }
    }
}
