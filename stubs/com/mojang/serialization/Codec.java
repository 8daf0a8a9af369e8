// Plain stand-in for DataFixerUpper's type: nothing calls its members.
package com.mojang.serialization;

public interface Codec<A> {
}
