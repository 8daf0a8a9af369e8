// Plain stand-in for Minecraft's type: reads what a ValueOutput wrote.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

public final class ValueInput {
    private final ValueOutput saved;

    public ValueInput(ValueOutput saved) {
        this.saved = saved;
    }

    public <T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec) {
        TypedInputList<T> list = new TypedInputList<>();
        list.addAll((List<T>) saved.data.getOrDefault(key, List.of()));
        return list;
    }

    public static final class TypedInputList<T> extends ArrayList<T> {
    }
}
