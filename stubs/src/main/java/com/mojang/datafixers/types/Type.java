// Stand-in for DataFixerUpper (stubs/): a data type for fixing saved data; never given here.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
