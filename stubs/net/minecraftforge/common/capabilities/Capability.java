// Stand-in for Forge's capability key, not Forge itself.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
