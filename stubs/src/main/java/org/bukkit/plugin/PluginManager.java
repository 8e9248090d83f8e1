// Stand-in for Bukkit's plug-in manager: keeps the listeners and calls their join handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PluginManager
{
  private final List<Listener> listeners = new ArrayList<>();

  public void registerEvents(Listener listener, Plugin plugin)
  {
    // The plugin argument is ignored; Bukkit rejects a disabled plugin.
    listeners.add(listener);
  }

  public void callEvent(PlayerJoinEvent event) throws Exception
  {
    for(Listener listener : listeners)
    {
      for(Method method : listener.getClass().getMethods())
      {
        if(method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {PlayerJoinEvent.class}))
        {
          method.invoke(listener, event);
        }
      }
    }
  }
}
