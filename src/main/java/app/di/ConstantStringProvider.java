/*
 * Factory whose get returns the same fixed string on every call; AppComponent caches it behind
 * DoubleCheck as appName.
 */
package app.di;

import a.v.O;

public final class ConstantStringProvider implements dagger.internal.Factory {
    public static final ConstantStringProvider INSTANCE = new ConstantStringProvider();

    @Override
    public Object get() {
        O.c("STE", "Cannot return null from a non-@Nullable @Provides method");
        return "STE";
    }
}
