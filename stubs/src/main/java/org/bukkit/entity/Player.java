// Stand-in for a Bukkit player: what reaches the player is printed with the player's name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
  private Location location;

  public Player(String name, boolean op, Location location)
  {
    super(name, op);
    this.location = location;
  }

  public World getWorld()
  {
    return location.getWorld();
  }

  public Location getLocation()
  {
    return location;
  }

  /** The player walks there: nothing is printed. */
  public void moveTo(Location location)
  {
    this.location = location;
  }

  public void teleport(Location location)
  {
    moveTo(location);
    System.out.println("[" + getName() + " at] " + location);
  }

  public void sendTitle(String line1, String line2)
  {
    System.out.println("[" + getName() + " title] " + line1 + " / " + line2);
  }

  @Override
  public void sendMessage(String text)
  {
    System.out.println("[" + getName() + "] " + text);
  }
}
