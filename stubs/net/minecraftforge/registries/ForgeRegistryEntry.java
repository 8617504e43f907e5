// Stand-in for Forge's registry entry: what a block, item or block entity type is named.
package net.minecraftforge.registries;

public class ForgeRegistryEntry {
    private String registryName;

    public void setRegistryName(String namespace, String path) {
        // Unlike Forge, a name already set can be overwritten.
        registryName = namespace + ":" + path;
    }

    public String getRegistryName() {
        return registryName;
    }
}
