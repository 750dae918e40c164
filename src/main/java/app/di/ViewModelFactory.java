package app.di;

import a.p.A;
import a.p.B;

import java.util.Iterator;
import java.util.Map;

/**
 * Creates view models from a map of class to provider.
 */
public class ViewModelFactory implements B.a_2 {
    public final Map<Class<? extends A>, g.a.a_2<A>> modelProviders;

    public ViewModelFactory(Map<Class<? extends A>, g.a.a_2<A>> map) {
        this.modelProviders = map;
    }

    // Uses the provider registered for the class, else the first one for a subclass of it.
    @Override
    public <T extends A> T a(Class<T> cls) {
        g.a.a_2 provider = this.modelProviders.get(cls);
        if (provider == null) {
            Iterator it = this.modelProviders.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                // Map iteration order decides which match wins when several registered classes are
                // subclasses of the requested one.
                if (cls.isAssignableFrom((Class) entry.getKey())) {
                    provider = (g.a.a_2) entry.getValue();
                    break;
                }
            }
        }
        if (provider != null) {
            try {
                return (T) provider.get();
            } catch (Exception e) {
                // Checked failures from the provider are rethrown unchecked, keeping the original
                // as the cause.
                throw new RuntimeException(e);
            }
        } else {
            throw new IllegalArgumentException("unknown model class " + cls);
        }
    }
}
