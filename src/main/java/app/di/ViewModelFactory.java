/*
 * ViewModelProvider factory that finds a provider by view model class and calls it to make the
 * instance. The map is kept as given, and AppComponent passes single-entry maps for ChatViewModel
 * or MessageViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> modelProviders;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        this.modelProviders = map;
    }

    // Uses the provider registered for the class, else the first one for a subclass of it.
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Provider provider = this.modelProviders.get(cls);
        if (provider == null) {
            // The fallback scan follows the map's iteration order, so when several keys match,
            // which one wins depends on the map type.
            Iterator it = this.modelProviders.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (cls.isAssignableFrom((Class) entry.getKey())) {
                    provider = (Provider) entry.getValue();
                    break;
                }
            }
        }
        if (provider != null) {
            try {
                // Any exception from the provider is wrapped in RuntimeException. For example,
                // with only ChatViewModel registered, create(ViewModel.class) returns a
                // ChatViewModel, while create(MessageViewModel.class) throws
                // IllegalArgumentException.
                return (T) provider.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new IllegalArgumentException("unknown model class " + cls);
        }
    }
}
