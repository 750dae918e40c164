/*
 * Hand-wired dependency graph for the application. It holds shared providers for the conversation
 * and message repositories, Picasso and an app name string, and builds per-screen injectors for
 * three activities and, through MainActivitySubcomponent, four fragments. BaseApplication receives
 * a DispatchingAndroidInjector keyed by activity class. When an activity is injected, the
 * dispatcher calls the mapped provider for a builder; the builder's create makes a subcomponent,
 * and the subcomponent's inject fills the activity's fields. Fragments follow the same path
 * through the main subcomponent's own seven-entry map. The shared providers are wrapped in
 * DoubleCheck, so all subcomponents get one repository of each kind and one Picasso instance.
 */
package app.di;

import a.v.O;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import android.app.Application;

import app.ui.fragment.CallFragment;
import app.ui.fragment.CameraFragment;
import app.ui.fragment.StatusFragment;
import app.repository.ConversationRepository;
import app.repository.DaoHolder;
import app.ui.chat.ChatFragment;
import app.ui.chat.ChatViewModel;
import app.ui.chat.ChatViewModelFactory;
import app.chat.messages.MessageViewModel;
import app.chat.messages.MessageViewModelFactory;

import com.squareup.picasso.Picasso;

import com.rensatec.fakemessenger.BaseApplication;
import com.rensatec.fakemessenger.activities.AddConversationActivity;
import com.rensatec.fakemessenger.ui.main.MainActivity;
import com.rensatec.fakemessenger.ui.message.MessageActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class AppComponent implements BaseApplicationInjector {
    /**
     * DoubleCheck caches the first result, so get returns the same string object every time.
     */
    public Provider<String> appName = DoubleCheck.provider(ConstantStringProvider.INSTANCE);
    /**
     * Set in the constructor to wrap the Application passed in; the repository and Picasso
     * providers read the Application from it.
     */
    public Provider<Application> applicationProvider;
    public Provider<ConversationRepository> conversationDao;
    /**
     * The builder providers are created by field initializers, which run before the constructor
     * body, and each returns a new builder on every get.
     */
    public Provider<AddConversationActivityInjector.Builder> addConversationBuilderProvider = new AddConversationBuilderProvider(this);
    public Provider<Picasso> picasso;
    public Provider<DaoHolder> messageDao;
    public Provider<MainActivityInjector.Builder> mainActivityBuilderProvider = new MainActivityBuilderProvider(this);
    public Provider<MessageActivityInjector.Builder> messageBuilderProvider = new MessageActivityBuilderProvider(this);

    /**
     * Gives the application its activity dispatcher; every call builds a new dispatcher and map.
     */
    @Override
    public void inject(BaseApplication obj) {
        BaseApplication baseApplication = (BaseApplication) obj;
        baseApplication.injector = injectorMap();
    }

    public final DispatchingAndroidInjector<Object> injectorMap() {
        Map map = O.c(3);
        // Keys are activity classes, and values are the providers whose builders create that
        // activity's subcomponent.
        map.put(MainActivity.class, this.mainActivityBuilderProvider);
        map.put(AddConversationActivity.class, this.addConversationBuilderProvider);
        map.put(MessageActivity.class, this.messageBuilderProvider);

        // The three puts above mean the unmodifiable branch is taken here. The second map is
        // empty, so no injector is keyed by class name string.
        Map injectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map emptyInjectors = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
    }

    /**
     * The second parameter is not read. applicationProvider has to be set before the three
     * providers that take it are built, because each one captures the value of the field at that
     * moment.
     */
    public AppComponent(final Application application, final MainActivityBuilderProvider MainActivityBuilderProvider) {

        O.c(application, "instance cannot be null");

        this.applicationProvider = InstanceFactory.create(application);

        // Each repository provider looks up the database through the application on its first get,
        // and DoubleCheck keeps that one instance afterwards.
        this.conversationDao = DoubleCheck.provider(new ConversationDaoProvider(applicationProvider));

        this.picasso = DoubleCheck.provider(new PicassoProvider(applicationProvider));

        this.messageDao = DoubleCheck.provider(new MessageDaoProvider(applicationProvider));


    }

    /**
     * Static accessors reached from the inner subcomponents; getInjectorMap builds a new
     * dispatcher on every call.
     */
    public static Provider getApplication(AppComponent appComponent) {
        return appComponent.applicationProvider;
    }

    public static DispatchingAndroidInjector getInjectorMap(AppComponent appComponent) {
        return appComponent.injectorMap();
    }

    /**
     * Injector made fresh for each MessageActivity. It holds one MessageViewModel provider built
     * from the shared message repository and the application.
     */
    private final class MessageActivitySubcomponent implements MessageActivityInjector {
        public Provider<MessageViewModel> presenterProvider;

        @Override
        public void inject(MessageActivity obj) {
            MessageActivity messageActivity = (MessageActivity) obj;
            // The dispatcher built here has only the three activity entries, so it holds no
            // fragment injectors.
            messageActivity.injector = AppComponent.this.injectorMap();
            messageActivity.picasso = AppComponent.this.picasso.get();
            // The factory maps only MessageViewModel; asking it for a class that MessageViewModel
            // cannot be assigned to throws IllegalArgumentException.
            messageActivity.providerFactory = new ViewModelFactory(Collections.singletonMap(MessageViewModel.class, (Provider) this.presenterProvider));
        }

        /**
         * Neither the activity nor the second parameter is stored; only the view model provider is
         * kept.
         */
        public MessageActivitySubcomponent(MessageActivity messageActivity, MainActivityBuilderProvider MainActivityBuilderProvider) {

            this.presenterProvider = new MessageViewModelFactory(AppComponent.this.messageDao, AppComponent.getApplication(AppComponent.this));
        }

    }

    /**
     * Builder returned by messageBuilderProvider; create rejects a null activity with
     * NullPointerException and otherwise returns a new subcomponent on each call.
     */
    final class MessageActivityBuilder implements MessageActivityInjector.Builder {
        public MessageActivityBuilder(MainActivityBuilderProvider MainActivityBuilderProvider) {

        }

        @Override
        public AndroidInjector create(MessageActivity obj) {
            MessageActivity seedInstance = (MessageActivity) obj;
            if (seedInstance == null) {
                throw new NullPointerException();
            }
            MessageActivitySubcomponent MessageActivitySubcomponent = new MessageActivitySubcomponent(seedInstance, null);
            return MessageActivitySubcomponent;
        }
    }

    /**
     * Fills only the dispatcher and the shared Picasso; this activity gets no view model factory.
     */
    private final class AddConversationActivitySubcomponent implements AddConversationActivityInjector {
        @Override
        public void inject(AddConversationActivity obj) {
            AddConversationActivity addConversationActivity = (AddConversationActivity) obj;
            addConversationActivity.injector = AppComponent.getInjectorMap(AppComponent.this);
            addConversationActivity.picasso = AppComponent.this.picasso.get();
        }

        public AddConversationActivitySubcomponent(AddConversationActivity addConversationActivity, MainActivityBuilderProvider MainActivityBuilderProvider) {

        }
    }

    /**
     * Builder returned by addConversationBuilderProvider; a null activity throws
     * NullPointerException, otherwise each call makes a new subcomponent.
     */
    final class AddConversationActivityBuilder implements AddConversationActivityInjector.Builder {
        public AddConversationActivityBuilder(MainActivityBuilderProvider MainActivityBuilderProvider) {

        }

        @Override
        public AndroidInjector create(AddConversationActivity obj) {
            AddConversationActivity seedInstance = (AddConversationActivity) obj;
            if (seedInstance == null) {
                throw new NullPointerException();
            }
            AddConversationActivitySubcomponent AddConversationActivitySubcomponent = new AddConversationActivitySubcomponent(seedInstance, null);
            return AddConversationActivitySubcomponent;
        }
    }

    /**
     * Builder returned by mainActivityBuilderProvider; a null activity throws
     * NullPointerException, otherwise each call makes a new subcomponent.
     */
    final class MainActivityBuilder implements MainActivityInjector.Builder {
        public MainActivityBuilder(MainActivityBuilderProvider MainActivityBuilderProvider) {

        }

        @Override
        public AndroidInjector create(MainActivity obj) {
            MainActivity seedInstance = (MainActivity) obj;
            if (seedInstance == null) {
                throw new NullPointerException();
            }
            MainActivitySubcomponent MainActivitySubcomponent = new MainActivitySubcomponent(seedInstance, null);
            return MainActivitySubcomponent;
        }
    }

    /**
     * Injector for MainActivity that is also the parent of the four fragment injectors, which
     * reach its providers and injectorMap through MainActivitySubcomponent.this. Field
     * initializers hand this to the builder providers before the constructor body runs; that works
     * because those providers only store the reference until get is called.
     */
    final class MainActivitySubcomponent implements MainActivityInjector {
        /**
         * Yields MessageFragmentBuilder, which injectorMap maps to CallFragment.
         */
        public Provider<MessageFragmentInjector.Builder> conversationBuilderProvider = new ConversationFragmentBuilderProvider(MainActivitySubcomponent.this);

        /**
         * Set in the constructor and read by viewModelMap, so MainActivity and ChatFragment get
         * factories over the same provider object.
         */
        public Provider<ChatViewModel> presenterProvider;
        /**
         * Yields AddConversationFragmentBuilder, which injectorMap maps to CameraFragment.
         */
        public Provider<AddConversationFragmentInjector.Builder> messageBuilderProvider = new AddConversationFragmentBuilderProvider(MainActivitySubcomponent.this);

        /**
         * Yields SettingsBuilder, which injectorMap maps to StatusFragment.
         */
        public Provider<SettingsInjector.Builder> addConversationBuilderProvider = new SettingsBuilderProvider(MainActivitySubcomponent.this);

        /**
         * Yields ConversationFragmentBuilder, which injectorMap maps to ChatFragment.
         */
        public Provider<ConversationFragmentInjector.Builder> settingsBuilderProvider = new MessageFragmentBuilderProvider(MainActivitySubcomponent.this);

        /**
         * Unlike the application's dispatcher, the one given to MainActivity also maps the four
         * fragment classes.
         */
        @Override
        public void inject(MainActivity obj) {
            MainActivity mainActivity = (MainActivity) obj;
            mainActivity.injector = injectorMap();
            String appName = AppComponent.this.appName.get();
            CurrentDateProvider.currentDate();
            // Each injection makes a new factory, but every one wraps the same presenterProvider.
            mainActivity.providerFactory = viewModelMap();
        }

        /**
         * Rebuilt on every call, and each fragment injection calls it again, so each fragment gets
         * its own dispatcher holding the same seven entries.
         */
        public final DispatchingAndroidInjector<Object> injectorMap() {
            Map map = O.c(7);
            map.put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider);
            map.put(AddConversationActivity.class, AppComponent.this.addConversationBuilderProvider);
            map.put(MessageActivity.class, AppComponent.this.messageBuilderProvider);
            map.put(CallFragment.class, this.conversationBuilderProvider);
            map.put(CameraFragment.class, this.messageBuilderProvider);
            map.put(StatusFragment.class, this.addConversationBuilderProvider);
            map.put(ChatFragment.class, this.settingsBuilderProvider);

            Map injectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            Map emptyInjectors = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
        }

        /**
         * Maps only ChatViewModel; a request for any class ChatViewModel cannot be assigned to
         * throws.
         */
        public final ViewModelFactory viewModelMap() {
            ViewModelFactory factory = new ViewModelFactory(Collections.singletonMap(ChatViewModel.class, (Provider) this.presenterProvider));
            return factory;
        }

        /**
         * The MainActivity instance is not kept; the constructor only builds the ChatViewModel
         * provider from the shared conversation repository and the application.
         */
        public MainActivitySubcomponent(MainActivity mainActivity, MainActivityBuilderProvider MainActivityBuilderProvider) {

            this.presenterProvider = new ChatViewModelFactory(AppComponent.this.conversationDao, AppComponent.getApplication(AppComponent.this));
        }

        /**
         * Builds the StatusFragment injector; a null fragment throws NullPointerException.
         */
        final class SettingsBuilder implements SettingsInjector.Builder {
            public SettingsBuilder(MainActivityBuilderProvider MainActivityBuilderProvider) {

            }

            @Override
            public AndroidInjector create(StatusFragment obj) {
                StatusFragment seedInstance = (StatusFragment) obj;
                if (seedInstance == null) {
                    throw new NullPointerException();
                }
                SettingsSubcomponent SettingsSubcomponent = new SettingsSubcomponent(seedInstance, null);
                return SettingsSubcomponent;
            }

            private final class SettingsSubcomponent implements SettingsInjector {
                /**
                 * StatusFragment gets only the enclosing main subcomponent's dispatcher.
                 */
                @Override
                public void inject(StatusFragment obj) {
                    StatusFragment settingsFragment = (StatusFragment) obj;
                    settingsFragment.injector = MainActivitySubcomponent.this.injectorMap();
                }

                public SettingsSubcomponent(StatusFragment settingsFragment, MainActivityBuilderProvider MainActivityBuilderProvider) {

                }
            }
        }

        final class MessageFragmentBuilder implements MessageFragmentInjector.Builder {
            public MessageFragmentBuilder(MainActivityBuilderProvider MainActivityBuilderProvider) {

            }

            /**
             * Builds the CallFragment injector: a null fragment throws NullPointerException,
             * otherwise each call makes a new subcomponent.
             */
            @Override
            public AndroidInjector create(CallFragment obj) {
                CallFragment seedInstance = (CallFragment) obj;
                if (seedInstance == null) {
                    throw new NullPointerException();
                }
                MessageFragmentSubcomponent MessageFragmentSubcomponent = new MessageFragmentSubcomponent(seedInstance, null);
                return MessageFragmentSubcomponent;
            }

            private final class MessageFragmentSubcomponent implements MessageFragmentInjector {
                @Override
                public void inject(CallFragment obj) {
                    CallFragment feedFragment = (CallFragment) obj;
                    // CallFragment gets only the main subcomponent's dispatcher.
                    feedFragment.injector = MainActivitySubcomponent.this.injectorMap();
                }

                public MessageFragmentSubcomponent(CallFragment feedFragment, MainActivityBuilderProvider MainActivityBuilderProvider) {

                }
            }
        }

        /**
         * Injects ChatFragment with the main dispatcher, the same ChatViewModel-only factory that
         * MainActivity gets, and the shared Picasso.
         */
        private final class ConversationFragmentSubcomponent implements ConversationFragmentInjector {
            @Override
            public void inject(ChatFragment obj) {
                ChatFragment conversationFragment = (ChatFragment) obj;
                conversationFragment.injector = MainActivitySubcomponent.this.injectorMap();
                conversationFragment.providerFactory = MainActivitySubcomponent.this.viewModelMap();
                conversationFragment.picasso = AppComponent.this.picasso.get();
            }

            public ConversationFragmentSubcomponent(ChatFragment conversationFragment, MainActivityBuilderProvider MainActivityBuilderProvider) {

            }
        }

        final class ConversationFragmentBuilder implements ConversationFragmentInjector.Builder {
            public ConversationFragmentBuilder(MainActivityBuilderProvider MainActivityBuilderProvider) {

            }

            /**
             * A null ChatFragment throws NullPointerException; otherwise each call makes a new
             * subcomponent.
             */
            @Override
            public AndroidInjector create(ChatFragment obj) {
                ChatFragment seedInstance = (ChatFragment) obj;
                if (seedInstance == null) {
                    throw new NullPointerException();
                }
                ConversationFragmentSubcomponent ConversationFragmentSubcomponent = new ConversationFragmentSubcomponent(seedInstance, null);
                return ConversationFragmentSubcomponent;
            }
        }

        final class AddConversationFragmentBuilder implements AddConversationFragmentInjector.Builder {
            public AddConversationFragmentBuilder(MainActivityBuilderProvider MainActivityBuilderProvider) {

            }

            /**
             * A null CameraFragment throws NullPointerException; otherwise each call makes a new
             * subcomponent.
             */
            @Override
            public AndroidInjector create(CameraFragment obj) {
                CameraFragment seedInstance = (CameraFragment) obj;
                if (seedInstance == null) {
                    throw new NullPointerException();
                }
                AddConversationFragmentSubcomponent AddConversationFragmentSubcomponent = new AddConversationFragmentSubcomponent(seedInstance, null);
                return AddConversationFragmentSubcomponent;
            }

            private final class AddConversationFragmentSubcomponent implements AddConversationFragmentInjector {
                @Override
                public void inject(CameraFragment obj) {
                    CameraFragment addConversationFragment = (CameraFragment) obj;
                    // CameraFragment gets only the main subcomponent's dispatcher.
                    addConversationFragment.injector = MainActivitySubcomponent.this.injectorMap();
                }

                public AddConversationFragmentSubcomponent(CameraFragment addConversationFragment, MainActivityBuilderProvider MainActivityBuilderProvider) {

                }
            }
        }
    }

    final class MainActivityBuilderFactoryMarker {
    }
}
