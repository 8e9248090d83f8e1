// Stand-in for Bukkit's plug-in.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Far fewer methods than Bukkit's Plugin.
 */
public interface Plugin
{
  FileConfiguration getConfig();

  void saveConfig();

  void reloadConfig();

  Server getServer();
}
