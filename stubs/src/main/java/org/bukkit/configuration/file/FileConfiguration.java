// Stand-in for Bukkit's YAML config: '.' separates nested keys, and an empty part is a key of its own.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class built from a file and a defaults stream, whereas Bukkit's FileConfiguration is
 * abstract.
 */
public class FileConfiguration
{
  private final File file;
  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();

  public FileConfiguration(File file, InputStream defaults)
  {
    this.file = file;
    try
    {
      read("", new Yaml().load(defaults), this.defaults);
      if(file.exists())
      {
        try(InputStream in = Files.newInputStream(file.toPath()))
        {
          read("", new Yaml().load(in), values);
        }
      }
    }
    catch(IOException e)
    {
      System.out.println("Cannot load " + file + ": " + e);
    }
  }

  /** Puts each value of a YAML map under its whole path. */
  private static void read(String path, Object yaml, Map<String, Object> into)
  {
    if(yaml instanceof Map)
    {
      for(Map.Entry<?, ?> entry : ((Map<?, ?>) yaml).entrySet())
      {
        read(path + entry.getKey() + ".", entry.getValue(), into);
      }
    }
    else if(yaml != null)
    {
      into.put(path.substring(0, path.length() - 1), yaml);
    }
  }

  @SuppressWarnings("unchecked")
  public void save()
  {
    Map<String, Object> root = new LinkedHashMap<>();
    for(Map.Entry<String, Object> entry : values.entrySet())
    {
      Map<String, Object> map = root;
      String[] keys = entry.getKey().split("\\.", -1);
      for(int i = 0; i < keys.length - 1; i++)
      {
        map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
      }
      map.put(keys[keys.length - 1], entry.getValue());
    }
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    file.getParentFile().mkdirs();
    try(Writer out = Files.newBufferedWriter(file.toPath()))
    {
      new Yaml(options).dump(root, out);
    }
    catch(IOException e)
    {
      System.out.println("Could not save " + file + ": " + e);
    }
  }

  public FileConfiguration options()
  {
    return this;
  }

  /** With true, the defaults missing from the values join them, so saving writes them too. */
  public FileConfiguration copyDefaults(boolean copy)
  {
    if(copy)
    {
      for(Map.Entry<String, Object> entry : defaults.entrySet())
      {
        values.putIfAbsent(entry.getKey(), entry.getValue());
      }
    }
    return this;
  }

  private Object get(String path)
  {
    Object value = values.get(path);
    return value != null ? value : defaults.get(path);
  }

  public void set(String path, Object value)
  {
    // A null value stays stored and is saved as null, whereas Bukkit removes the entry.
    values.put(path, value);
  }

  public boolean contains(String path)
  {
    return get(path) != null;
  }

  public String getString(String path)
  {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public double getDouble(String path)
  {
    Object value = get(path);
    // A numeric string gives 0 here; Bukkit parses it.
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public int getInt(String path)
  {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }
}
