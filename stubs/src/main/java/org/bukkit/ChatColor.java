// Stand-in for Bukkit's chat colours: each is the section sign followed by its code.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor
{
  DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GREEN('a'), YELLOW('e'), BOLD('l');

  private final char code;

  ChatColor(char code)
  {
    this.code = code;
  }

  @Override
  public String toString()
  {
    return "\u00a7" + code;
  }

  /** Turns altChar followed by a colour or format code into the section sign and that code. */
  public static String translateAlternateColorCodes(char altChar, String text)
  {
    return text.replaceAll(Pattern.quote("" + altChar) + "(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
  }
}
