/*
 * Supplies fixed Locale values as Kotlin no-argument functions: each of the five shared instances
 * carries an id from 0 to 4, and invoke maps that id to a language and country pair. Every invoke
 * call builds a new Locale object.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocaleProvider extends Lambda implements Function0 {

    public static final LocaleProvider HINDI;
    public static final LocaleProvider POLISH;
    public static final LocaleProvider ROMANIAN;
    public static final LocaleProvider TURKISH;
    public static final LocaleProvider URDU;
    /**
     * Selects the locale in invoke; ids outside 0 to 4 make invoke throw a NullPointerException.
     */
    public final int id;

    public final Object invoke() {
        switch (id) {
            case 0://Hindi
                return new Locale("hi", "IN");

            case 1://Polish
                return new Locale("pl", "PL");
            case 2://Romanian
                return new Locale("ro", "RO");
            case 3://Turkish
                return new Locale("tr", "TR");
            case 4://Urdu
                return new Locale("ur", "IN");

            default:
                throw null;
        }
    }

    public LocaleProvider(int id) {
        // Zero is the function's arity, matching Function0.
        super(0);
        this.id = id;
    }

    static {
        // Each constant's id matches the invoke case of the same name.
        HINDI        = new LocaleProvider(0);
        POLISH       = new LocaleProvider(1);
        ROMANIAN     = new LocaleProvider(2);
        TURKISH      = new LocaleProvider(3);
        URDU         = new LocaleProvider(4);

    }
}
