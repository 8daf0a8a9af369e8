// Plain stand-in for Minecraft's type: lists of values by key.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

public final class ValueOutput {
    public final Map<String, List<?>> data = new HashMap<>();

    public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
        return (TypedOutputList<T>) data.computeIfAbsent(key, k -> new TypedOutputList<>());
    }

    public static final class TypedOutputList<T> extends ArrayList<T> {
    }
}
