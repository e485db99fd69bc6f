// Stand-in for Minecraft 1.20.1 (stubs/): an NBT compound of strings and tags by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value) instanceof Tag old ? old : null;
    }

    /**
     * Stores the raw String, even null; Minecraft wraps it in a StringTag, rejecting null.
     */
    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }
}
