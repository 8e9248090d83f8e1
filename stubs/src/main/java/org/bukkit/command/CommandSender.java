// Stand-in for Bukkit's command sender; as itself it is the console, whose messages are printed as they are.
package org.bukkit.command;

public class CommandSender
{
  private final String name;
  private final boolean op;

  public CommandSender(String name, boolean op)
  {
    this.name = name;
    this.op = op;
  }

  public String getName()
  {
    return name;
  }

  /** An operator, and so the console, has every permission; others have none. */
  public boolean hasPermission(String permission)
  {
    return op;
  }

  public void sendMessage(String text)
  {
    System.out.println(text);
  }
}
