// Stand-in for the game server's class that the plug-in's commands extend.
package net.minecraft.server.v1_8_R3;

public abstract class CommandExecute
{
}
