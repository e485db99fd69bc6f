// Stand-in for Forge (stubs/): a key for model data.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {
}
