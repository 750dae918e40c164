/*
 * Supplies the current time as a new Date on each call, either through the static currentDate or
 * through the Factory get method.
 */
package app.di;

import a.v.O;

import java.util.Date;

public final class CurrentDateProvider implements dagger.internal.Factory {
    public static Date currentDate() {
        Date currentDate = new Date();
        O.c(currentDate, "Cannot return null from a non-@Nullable @Provides method");
        return currentDate;
    }

    static {
        new CurrentDateProvider();

    }

    @Override
    public Object get() {
        return currentDate();
    }
}
