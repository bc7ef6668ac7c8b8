/*
 * Wires the application's object graph. A root component holds app-wide singletons: resources,
 * Gson, preferences, the network client and service, the database, DAOs, caches, the data
 * repository and an image path helper. Nested per-activity and per-service components inject
 * screens from those singletons. Use starts at builder(), whose build() creates the component and
 * runs initialize, which must assign providers in dependency order. inject(InstanceApp) gives the
 * app dispatching injectors keyed by activity and service class; each lookup yields a fresh
 * builder, which is seeded with the instance and built into a component that injects it. Activity
 * components expose their own fragment maps the same way.
 */
package com.nordenor.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.nordenor.AppInjectors;
import com.nordenor.InstanceApp;
import com.nordenor.common.AuthNavigator;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.OtherNavigator;
import com.nordenor.repository.DataRepository;
import com.nordenor.data.EventCache;
import com.nordenor.data.EventCacheProvider;
import com.nordenor.data.HostEventCacheProvider;
import com.nordenor.data.InstanceApiClient;
import com.nordenor.data.PlacesSearch;
import com.nordenor.data.PushMessageCacheProvider;
import com.nordenor.data.UserCache;
import com.nordenor.data.UserCacheProvider;
import com.nordenor.data.UserEventCacheProvider;
import com.nordenor.db.CategoriesDao;
import com.nordenor.db.HostEventDao;
import com.nordenor.db.InstanceDb;
import com.nordenor.db.PushMessageDao;
import com.nordenor.db.UserDao;
import com.nordenor.db.UserEventDao;
import com.nordenor.network.ApiClient;
import com.nordenor.network.ApiService;
import com.nordenor.service.InstaceFirebaseInstanceIdService;
import com.nordenor.service.InstaceFirebaseInstanceIdService_MembersInjector;
import com.nordenor.service.InstanceFirebaseMessagingService;
import com.nordenor.service.InstanceFirebaseMessagingService_MembersInjector;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.ContainerActivityInjector;
import com.nordenor.ui.ContainerOtherActivity;
import com.nordenor.ui.ContainerOtherInjector;
import com.nordenor.ui.ContainerPresenter;
import com.nordenor.ui.ContainerPresenterFactory;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.AuthContainerActivityInjector;
import com.nordenor.ui.auth.login.LoginFragment;
import com.nordenor.ui.auth.login.LoginFragment_MembersInjector;
import com.nordenor.ui.auth.login.LoginPresenterFactory;
import com.nordenor.ui.auth.login.LoginPresenterImpl;
import com.nordenor.ui.auth.profile.ProfileFragment;
import com.nordenor.ui.auth.profile.ProfileFragment_MembersInjector;
import com.nordenor.ui.auth.profile.ProfilePresenterImpl;
import com.nordenor.ui.auth.profile.ProfilePresenterFactory;
import com.nordenor.ui.auth.restore.NewPasswordFragment;
import com.nordenor.ui.auth.restore.NewPasswordFragment_MembersInjector;
import com.nordenor.ui.auth.restore.NewPasswordPresenterFactory;
import com.nordenor.ui.auth.restore.NewPasswordPresenterImpl;
import com.nordenor.ui.auth.restore.RestorePasswordFragment;
import com.nordenor.ui.auth.restore.RestorePasswordFragment_MembersInjector;
import com.nordenor.ui.auth.restore.RestorePasswordPresenterFactory;
import com.nordenor.ui.auth.restore.RestorePasswordPresenterImpl;
import com.nordenor.ui.auth.signup.RegistrationFragment;
import com.nordenor.ui.auth.signup.RegistrationFragment_MembersInjector;
import com.nordenor.ui.auth.signup.RegistrationPresenterFactory;
import com.nordenor.ui.auth.signup.RegistrationPresenterImpl;
import com.nordenor.ui.auth.terms.DisclaimerFragment;
import com.nordenor.ui.auth.terms.DisclaimerFragment_MembersInjector;
import com.nordenor.ui.auth.terms.GuideFragment;
import com.nordenor.ui.auth.terms.GuideFragment_MembersInjector;
import com.nordenor.ui.auth.terms.TermsInfoFragment;
import com.nordenor.ui.auth.terms.TermsInfoFragment_MembersInjector;
import com.nordenor.ui.event.EventCreateFragment;
import com.nordenor.ui.event.EventCreateFragment_MembersInjector;
import com.nordenor.ui.event.EventCreatePresenter;
import com.nordenor.ui.event.EventCreatePresenterFactory;
import com.nordenor.ui.event.EventHostFragment;
import com.nordenor.ui.event.EventHostFragment_MembersInjector;
import com.nordenor.ui.event.EventHostPresenter;
import com.nordenor.ui.event.EventHostPresenterFactory;
import com.nordenor.ui.event.EventInfoDetailFragment;
import com.nordenor.ui.event.EventInfoDetailFragment_MembersInjector;
import com.nordenor.ui.event.EventInfoDetailPresenter;
import com.nordenor.ui.event.EventInfoDetailPresenterFactory;
import com.nordenor.ui.event.EventListFragment;
import com.nordenor.ui.event.EventListFragment_MembersInjector;
import com.nordenor.ui.event.EventListParticipantFragment;
import com.nordenor.ui.event.EventListParticipantFragment_MembersInjector;
import com.nordenor.ui.event.EventListParticipantPresenter;
import com.nordenor.ui.event.EventListParticipantPresenterFactory;
import com.nordenor.ui.event.EventListPresenter;
import com.nordenor.ui.event.EventListPresenterFactory;
import com.nordenor.ui.map.EventsMapFragment;
import com.nordenor.ui.map.EventsMapFragment_MembersInjector;
import com.nordenor.ui.map.EventsMapPresenterFactory;
import com.nordenor.ui.map.EventsMapPresenterImpl;
import com.nordenor.ui.push.PushListFragment;
import com.nordenor.ui.push.PushListFragment_MembersInjector;
import com.nordenor.ui.push.PushPresenterFactory;
import com.nordenor.ui.push.PushPresenterImpl;
import com.nordenor.ui.user.UserFragment;
import com.nordenor.ui.user.UserFragment_MembersInjector;
import com.nordenor.ui.user.UserPresenterFactory;
import com.nordenor.ui.user.UserPresenterImpl;
import com.nordenor.utils.ImagePathHelper;
import com.nordenor.utils.UserPreferences;
import com.nordenor.utils.UserPreferencesFactory;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Implements AppComponent as a tree. This outer object owns the app-wide providers, and its inner,
 * non-static component classes reach them through InstanceComponent.this. As a result, every
 * activity, fragment and service injected through this tree shares the same cached repository and
 * preferences.
 */
public final class InstanceComponent implements AppComponent {
    /**
     * Holds the Application passed to the builder, copied here as the last step of initialize. It
     * is read directly, not through a provider, when the EventCreateFragment and EventsMapFragment
     * injectors construct a PlacesSearch.
     */
    private Application application;
    /**
     * Each get on this provider yields a new AuthActivityBuilder. It is the value stored under
     * AuthContainerActivity in the activity map, so injecting an auth activity never reuses a
     * builder seeded for an earlier one.
     */
    private Provider<AuthContainerActivityModule.AuthContainerActivitySubcomponent.Builder> authActivityProvider; 
    private Provider<ContainerActivityModule.ContainerActivitySubcomponent.Builder> containerActivityProvider; 
    private Provider<ContainerOtherActivityModule.ContainerOtherActivitySubcomponent.Builder> containerOtherActivityProvider; 
    /**
     * Registered under InstaceFirebaseInstanceIdService in the service map. Like the other builder
     * providers it is not cached, so each service injection starts from a fresh builder.
     */
    private Provider<InstaceFirebaseInstanceIdServiceModule.InstaceFirebaseInstanceIdServiceSubcomponent.Builder> instanceIdServiceProvider; 
    private Provider<InstanceFirebaseMessagingServiceModule.InstanceFirebaseMessagingServiceSubcomponent.Builder> messagingServiceProvider; 
    private Provider<Application> applicationProvider; 
    private Provider<Resources> resourcesProvider; 
    private Provider<Gson> gsonProvider; 
    /**
     * One UserPreferences, shared app-wide once DoubleCheck has built it. It feeds the API client,
     * the repository, ContainerActivity, AuthContainerActivity, four fragment types and the
     * instance ID service.
     */
    private Provider<UserPreferences> preferencesProvider; 
    private Provider<ApiClient> apiClientProvider; 
    private Provider<ApiService> apiServiceProvider; 
    private Provider<InstanceApiClient> instanceApiClientProvider; 
    /**
     * The single InstanceDb from which all five DAO providers are built. Each DAO provider is
     * itself cached, so each DAO is created once and then reused.
     */
    private Provider<InstanceDb> databaseProvider; 
    private Provider<UserDao> userDaoProvider; 
    private Provider<UserCache> userCacheProvider; 
    private Provider<CategoriesDao> categoriesDaoProvider; 
    private Provider<EventCache> eventCacheProvider; 
    private Provider<HostEventDao> hostEventDaoProvider; 
    /**
     * Held as the concrete HostEventCacheProvider type rather than as a Provider field, and not
     * wrapped in DoubleCheck. It is read only as an argument to the repository factory, whose
     * result is cached.
     */
    private HostEventCacheProvider hostEventCacheProvider;
    private Provider<UserEventDao> userEventDaoProvider; 
    /**
     * Same arrangement as hostEventCacheProvider: a bare factory object passed only to the
     * repository factory.
     */
    private UserEventCacheProvider userEventCacheProvider;
    private Provider<PushMessageDao> pushMessageDaoProvider; 
    /**
     * Third uncached cache factory, built on pushMessageDaoProvider and likewise consumed only by
     * the repository factory.
     */
    private PushMessageCacheProvider pushMessageCacheProvider;
    /**
     * The cached DataRepository that every presenter in this class, the messaging service and
     * getDataManager draw on. Its first get builds the whole network and database graph beneath
     * it.
     */
    private Provider<DataRepository> repositoryProvider; 
    /**
     * The ImagePathHelper provider. In this class it is read only by the three ProfilePresenterImpl
     * bindings.
     */
    private Provider<ImagePathHelper> imagePathHelperProvider; 

    /**
     * Private, so the only way in is AppComponentBuilder.build. By the time this runs, build has
     * already filled in default modules and rejected a missing Application.
     */
    private InstanceComponent(AppComponentBuilder builder) {
        this.initialize(builder);
    }

    /**
     * Returns a fresh builder on each call. Callers must pass an Application through application()
     * before build, or build throws IllegalStateException.
     */
    public static AppComponent.AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Builds a new three-entry map on each call, keyed by the activity classes that can be
     * injected through the app; ImmutableMap.of throws if two keys are equal. The raw Provider
     * casts let the typed builder providers fit the wildcard value type, hence the suppressed
     * warnings.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors() {
        return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>of(AuthContainerActivity.class, (Provider) this.authActivityProvider, ContainerActivity.class, (Provider) this.containerActivityProvider, ContainerOtherActivity.class,
                (Provider) this.containerOtherActivityProvider);
    }

    /**
     * Wraps the map in a DispatchingAndroidInjector. For a given activity it looks up the
     * activity's class, calls get on the matching provider for a new builder, and uses that
     * builder to inject. An activity whose class is absent from the map cannot be injected through
     * it.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.activityInjectors());
    }

    /**
     * Two entries, one for the instance ID service and one for the messaging service. Built the
     * same way as the activity map and likewise rebuilt on each call.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectors() {
        return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(InstaceFirebaseInstanceIdService.class, (Provider) this.instanceIdServiceProvider, InstanceFirebaseMessagingService.class,
                (Provider) this.messagingServiceProvider);
    }

    /**
     * Called only from injectApp, so each inject(InstanceApp) call creates a new service
     * dispatcher.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.serviceInjectors());
    }

    /**
     * Assigns every provider field in an order that matters. Each factory receives the current
     * value of the provider fields it depends on, so a provider assigned before its dependencies
     * would be handed null. For example, apiClientProvider reads the application, Gson,
     * preferences and resources providers, all of which are set above it.
     */
    @SuppressWarnings("unchecked")
	private void initialize(AppComponentBuilder builder) {
        // Anonymous raw Provider whose get delegates to create, where this refers to the anonymous
        // object itself. create returns a new AuthActivityBuilder, whose enclosing instance is
        // this component, each time the dispatcher needs one.
        this.authActivityProvider = new Provider(){ 
            @Override
			public Object get() {
                return this.create();
                
            }

            public AuthContainerActivityModule.AuthContainerActivitySubcomponent.Builder create() {
                return new AuthActivityBuilder();
            }
        }
        ;
        // Same pattern for ContainerActivity: one new ContainerActivityBuilder per lookup, so two
        // ContainerActivity instances end up with two separate ContainerActivityComponent objects.
        this.containerActivityProvider = new Provider(){ 
            @Override
			public Object get() {
                return this.create();
                
            }

            public ContainerActivityModule.ContainerActivitySubcomponent.Builder create() {
                return new ContainerActivityBuilder();
            }
        }
        ;
        // Supplies OtherActivityBuilder, which later builds an OtherActivityComponent bound to one
        // ContainerOtherActivity.
        this.containerOtherActivityProvider = new Provider(){ 
            @Override
			public Object get() {
                return this.create();
                
            }

            public ContainerOtherActivityModule.ContainerOtherActivitySubcomponent.Builder create() {
                return new OtherActivityBuilder();
            }
        }
        ;
        // The service builder providers follow the same shape. Nothing is cached, so each service
        // injection creates its own builder and injector.
        this.instanceIdServiceProvider = new Provider(){ 
            @Override
			public Object get() {
                return this.create();
                
            }

            public InstaceFirebaseInstanceIdServiceModule.InstaceFirebaseInstanceIdServiceSubcomponent.Builder create() {
                return new InstanceIdServiceBuilder();
            }
        }
        ;
        // Yields MessagingServiceBuilder, whose injector sets only the repository on
        // InstanceFirebaseMessagingService.
        this.messagingServiceProvider = new Provider(){ 
            @Override
			public Object get() {
                return this.create();
                
            }

            public InstanceFirebaseMessagingServiceModule.InstanceFirebaseMessagingServiceSubcomponent.Builder create() {
                return new MessagingServiceBuilder();
            }
        }
        ;
        // InstanceFactory returns the builder's Application on every get. AppComponentBuilder
        // rejects a null application in both setApplication and build, so this provider always has
        // a value.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck memoizes the first result and returns it on every later get, with locking so
        // that concurrent first calls still produce one instance. If the factory throws, nothing
        // is stored and the next get tries again.
        this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(builder.dataModule, this.applicationProvider));
        // Gson depends only on the network module, but it must stay above apiClientProvider, which
        // reads gsonProvider.
        this.gsonProvider = DoubleCheck.provider(NetworkModuleGsonFactory.create(builder.networkModule));
        // Built from the application alone, through UserPreferencesFactory, with no module
        // argument.
        this.preferencesProvider = DoubleCheck.provider(UserPreferencesFactory.create(this.applicationProvider));
        // The widest network dependency: the network module plus the application, Gson,
        // preferences and resources providers. Nothing is constructed here yet. DoubleCheck defers
        // the work until the first get, which in this class comes only through apiServiceProvider.
        this.apiClientProvider = DoubleCheck.provider(NetworkModuleRetrofitFactory.create(builder.networkModule, this.applicationProvider, this.gsonProvider, this.preferencesProvider, this.resourcesProvider));
        // The service is made from the cached client, so every later use shares one client
        // instance.
        this.apiServiceProvider = DoubleCheck.provider(NetworkModuleServiceFactory.create(builder.networkModule, this.apiClientProvider));
        // InstanceApiClient is built on the service and consumed only by the repository factory.
        this.instanceApiClientProvider = DoubleCheck.provider(ApiRepositoryFactory.create(builder.dataModule, this.apiServiceProvider));
        // The database is created on first get from the application and then shared by the five
        // DAO providers that follow.
        this.databaseProvider = DoubleCheck.provider(DataModuleDatabaseFactory.create(builder.dataModule, this.applicationProvider));
        // The user DAO and user cache pair up: the cache provider reads the cached DAO, and both
        // must be assigned before the repository provider.
        this.userDaoProvider = DoubleCheck.provider(ParticipantDaoFactory.create(builder.dataModule, this.databaseProvider));
        this.userCacheProvider = DoubleCheck.provider(UserCacheProvider.create(this.userDaoProvider));
        // The event cache is built on categoriesDaoProvider, the only consumer of that DAO in this
        // class, so keep these two lines together and above the repository.
        this.categoriesDaoProvider = DoubleCheck.provider(DataModuleEventDaoFactory.create(builder.dataModule, this.databaseProvider));
        this.eventCacheProvider = DoubleCheck.provider(EventCacheProvider.create(this.categoriesDaoProvider));
        // hostEventDaoProvider is cached, while the HostEventCacheProvider built on it next is
        // held as a plain object.
        this.hostEventDaoProvider = DoubleCheck.provider(UserDaoFactory.create(builder.dataModule, this.databaseProvider));
        this.hostEventCacheProvider = HostEventCacheProvider.create(this.hostEventDaoProvider);
        // Same shape for user events: a cached DAO followed by an uncached cache factory.
        this.userEventDaoProvider = DoubleCheck.provider(CategoryDaoFactory.create(builder.dataModule, this.databaseProvider));
        this.userEventCacheProvider = UserEventCacheProvider.create(this.userEventDaoProvider);
        // Push messages follow the same DAO and cache pairing. After the next line, every input of
        // the repository exists.
        this.pushMessageDaoProvider = DoubleCheck.provider(EventDaoFactory.create(builder.dataModule, this.databaseProvider));
        this.pushMessageCacheProvider = PushMessageCacheProvider.create(this.pushMessageDaoProvider);
        // Receives the data module and eight providers. Because the result is cached, the
        // repository is built once, however many screens later ask for it, unless its first build
        // throws.
        this.repositoryProvider = DoubleCheck.provider(AppRepositoryFactory.create(builder.dataModule, this.resourcesProvider, this.instanceApiClientProvider, this.userCacheProvider, this.eventCacheProvider, this.hostEventCacheProvider, this.userEventCacheProvider,
                this.pushMessageCacheProvider, this.preferencesProvider));
        // Independent of the repository graph, so its position only needs to follow
        // applicationProvider.
        this.imagePathHelperProvider = DoubleCheck.provider(TrackerFactory.create(builder.dataModule, this.applicationProvider));
        // Stored last. No factory above reads this field; it is used only later, when fragment
        // injectors create PlacesSearch.
        this.application = builder.application;
    }

    /**
     * The inject overload that does the real work: it installs the activity and service
     * dispatchers on the app.
     */
    @Override
	public void inject(InstanceApp app) {
        this.injectApp(app);
    }

    /**
     * The first call makes DoubleCheck build the repository along with its network, database, DAO
     * and cache dependencies; later calls are a cached read.
     */
    @Override
	public DataRepository getDataManager() {
        // Returns the same DataRepository on every call, since repositoryProvider is wrapped in
        // DoubleCheck.
        return this.repositoryProvider.get();
    }

    /**
     * Each call creates new maps and new dispatchers and passes them to the app through
     * AppInjectors. The map values are the same provider fields every time, so dispatchers from
     * repeat calls behave the same.
     */
    private InstanceApp injectApp(InstanceApp instance) {
        AppInjectors.setActivityInjector(instance, this.activityInjector());
        AppInjectors.setServiceInjector(instance, this.serviceInjector());
        return instance;
    }

    /**
     * Accepts a plain Application but sets nothing on it; only inject(InstanceApp) installs the
     * dispatchers.
     */
    @Override
	public void inject(Application application) {
    }

    /**
     * One instance per injected ContainerOtherActivity. It keeps that activity for its navigators
     * and owns a fragment map for ProfileFragment, EventCreateFragment and UserFragment. App-wide
     * dependencies come through InstanceComponent.this.
     */
    private final class OtherActivityComponent implements ContainerOtherActivityModule.ContainerOtherActivitySubcomponent {
        private Provider<ProfileFragmentAltModule.ProfileFragmentAltSubcomponent.Builder> profileFragmentAltProvider; 
        private Provider<EventCreateFragmentModule.EventCreateFragmentSubcomponent.Builder> eventCreateFragmentProvider; 
        private Provider<UserFragmentAltModule.UserFragmentAltSubcomponent.Builder> userFragmentAltProvider; 
        /**
         * Copied from the builder, which has already checked it is non-null. Every OtherNavigator
         * this component makes wraps it.
         */
        private ContainerOtherActivity activity; 

        private OtherActivityComponent(OtherActivityBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Three fragment entries. ProfileFragment and UserFragment map here to the Alt
         * subcomponents, which are separate from those ContainerActivityComponent registers for
         * the same classes.
         */
        @SuppressWarnings({ "unchecked", "rawtypes" })
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(ProfileFragment.class, (Provider) this.profileFragmentAltProvider, EventCreateFragment.class, (Provider) this.eventCreateFragmentProvider, UserFragment.class,
                    (Provider) this.userFragmentAltProvider);
        }

        /**
         * Injected into the activity. A fresh dispatcher and map are built on each call, which
         * happens once per activity injection.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.fragmentInjectors());
        }

        /**
         * Returns a new OtherNavigator on every call, so the activity and each EventCreateFragment
         * hold separate navigator objects over the same activity.
         */
        private OtherNavigator navigator() {
            return new OtherNavigator(this.activity);
        }

        /**
         * Sets the three builder providers and then the activity. The providers read nothing when
         * constructed, so this order does not affect their values.
         */
        @SuppressWarnings("unchecked")
		private void initialize(OtherActivityBuilder builder) {
            // Creates a ProfileFragmentBuilder, an inner class of this component, so the resulting
            // injector can reach both this component and the app component.
            this.profileFragmentAltProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public ProfileFragmentAltModule.ProfileFragmentAltSubcomponent.Builder create() {
                    return new ProfileFragmentBuilder();
                }
            }
            ;
            // A fresh EventCreateFragmentBuilder per lookup; the resulting injector uses this
            // component's navigator.
            this.eventCreateFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public EventCreateFragmentModule.EventCreateFragmentSubcomponent.Builder create() {
                    return new EventCreateFragmentBuilder();
                }
            }
            ;
            // The UserFragment entry for this activity, building UserFragmentBuilder rather than
            // the container activity's UserFragmentBuilderTwo.
            this.userFragmentAltProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public UserFragmentAltModule.UserFragmentAltSubcomponent.Builder create() {
                    return new UserFragmentBuilder();
                }
            }
            ;
            this.activity = builder.activity;
        }

        /**
         * Called when the dispatcher resolves ContainerOtherActivity. The instance returned by
         * injectActivity is discarded.
         */
        @Override
		public void inject(ContainerOtherActivity activity) {
            this.injectActivity(activity);
        }

        /**
         * Gives the activity its fragment dispatcher and an OtherNavigator. No app-wide provider
         * is read here, so injecting this activity alone does not build the repository.
         */
        private ContainerOtherActivity injectActivity(ContainerOtherActivity instance) {
            ContainerOtherInjector.injectFragmentInjector(instance, this.fragmentInjector());
            ContainerOtherInjector.injectNavigator(instance, this.navigator());
            return instance;
        }

        /**
         * Injects ProfileFragment when it is hosted by ContainerOtherActivity. It holds no state,
         * so the builder's seeded fragment serves only the null check in buildInjector.
         */
        private final class ProfileFragmentInjector implements ProfileFragmentAltModule.ProfileFragmentAltSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private ProfileFragmentInjector(ProfileFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private ProfilePresenterImpl presenter() {
                // Both arguments come from DoubleCheck providers. Every ProfilePresenterImpl
                // therefore shares the component's DataRepository and ImagePathHelper, while the
                // presenter itself is new for each injection.
                return ProfilePresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get(), InstanceComponent.this.imagePathHelperProvider.get());
            }

            @Override
			public void inject(ProfileFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Sets only the presenter. Unlike EventCreateFragment in this activity,
             * ProfileFragment here gets no navigator.
             */
            private ProfileFragment injectFragment(ProfileFragment instance) {
                ProfileFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Follows the Dagger Android builder contract: create calls seedInstance with the fragment
         * and then build, so buildInjector sees the seeded value.
         */
        private final class ProfileFragmentBuilder extends ProfileFragmentAltModule.ProfileFragmentAltSubcomponent.Builder {
            private ProfileFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public ProfileFragmentAltModule.ProfileFragmentAltSubcomponent buildInjector() {
                // Rejects build when seedInstance was never called, for example on a builder taken
                // straight from the provider and built directly.
                if (this.fragment == null) {
                    throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileFragmentInjector(this);
            }

            @Override
            public void seedInstance(ProfileFragment fragment) {
                // Preconditions.checkNotNull throws NullPointerException on a null fragment, so a
                // seeded builder never holds null.
                this.fragment = Preconditions.<ProfileFragment>checkNotNull(fragment);
            }
        }

        /**
         * Injects EventCreateFragment with a navigator over this component's activity, a new
         * PlacesSearch, and a presenter on the shared repository.
         */
        private final class EventCreateFragmentInjector implements EventCreateFragmentModule.EventCreateFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private EventCreateFragmentInjector(EventCreateFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			/**
			 * Runs once per injection, passing the cached repository to the presenter factory.
			 */
			private EventCreatePresenter presenter() {
                return EventCreatePresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            /**
             * Built from the app-wide Application rather than the activity, and created anew on
             * each injection.
             */
            private PlacesSearch placesSearch() {
                return new PlacesSearch(InstanceComponent.this.application);
            }

            @Override
			public void inject(EventCreateFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Each injection gets its own navigator, PlacesSearch and presenter; only the
             * repository inside the presenter is shared with other screens.
             */
            private EventCreateFragment injectFragment(EventCreateFragment instance) {
                EventCreateFragment_MembersInjector.injectNavigator(instance, OtherActivityComponent.this.navigator());
                EventCreateFragment_MembersInjector.injectPlacesSearch(instance, this.placesSearch());
                EventCreateFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Same null-guarded seed-then-build steps as the other builders, here for
         * EventCreateFragment.
         */
        private final class EventCreateFragmentBuilder extends EventCreateFragmentModule.EventCreateFragmentSubcomponent.Builder {
            private EventCreateFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public EventCreateFragmentModule.EventCreateFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(EventCreateFragment.class.getCanonicalName() + " must be set");
                }
                return new EventCreateFragmentInjector(this);
            }

            @Override
            public void seedInstance(EventCreateFragment fragment) {
                this.fragment = Preconditions.<EventCreateFragment>checkNotNull(fragment);
            }
        }

        /**
         * Binds UserFragment for ContainerOtherActivity; its single dependency is the presenter.
         */
        private final class UserFragmentInjector implements UserFragmentAltModule.UserFragmentAltSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private UserFragmentInjector(UserFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			/**
			 * Calls UserPresenterFactory.newPresenter with the cached repository, exactly as
			 * UserFragmentInjectorTwo does.
			 */
			private UserPresenterImpl presenter() {
                return UserPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(UserFragment user) {
                this.injectFragment(user);
            }

            private UserFragment injectFragment(UserFragment instance) {
                UserFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for this activity's UserFragment entry. seedInstance must run before build.
         */
        private final class UserFragmentBuilder extends UserFragmentAltModule.UserFragmentAltSubcomponent.Builder {
            private UserFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public UserFragmentAltModule.UserFragmentAltSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
                }
                return new UserFragmentInjector(this);
            }

            @Override
            public void seedInstance(UserFragment fragment) {
                this.fragment = Preconditions.<UserFragment>checkNotNull(fragment);
            }
        }
    }

    /**
     * Seeded by the activity dispatcher with the ContainerOtherActivity being injected.
     * buildInjector then creates a new OtherActivityComponent that keeps that activity.
     */
    private final class OtherActivityBuilder extends ContainerOtherActivityModule.ContainerOtherActivitySubcomponent.Builder {
        private ContainerOtherActivity activity; 

        @Override
		public AndroidInjector build() {
            return this.buildInjector();
        }

		public ContainerOtherActivityModule.ContainerOtherActivitySubcomponent buildInjector() {
            // An unseeded builder fails here, with the activity's canonical class name in the
            // message.
            if (this.activity == null) {
                throw new IllegalStateException(ContainerOtherActivity.class.getCanonicalName() + " must be set");
            }
            return new OtherActivityComponent(this);
        }

        @Override
        public void seedInstance(ContainerOtherActivity activity) {
            this.activity = Preconditions.<ContainerOtherActivity>checkNotNull(activity);
        }
    }

    /**
     * Per-ContainerActivity component with eight fragment entries. Fragments injected through it
     * share this activity for their navigators, while their presenters and preferences come from
     * the app component.
     */
    private final class ContainerActivityComponent implements ContainerActivityModule.ContainerActivitySubcomponent {
        private Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder> profileFragmentProvider; 
        private Provider<EventsMapFragmentModule.EventsMapFragmentSubcomponent.Builder> eventsMapFragmentProvider; 
        private Provider<EventListFragmentModule.EventListFragmentSubcomponent.Builder> eventListFragmentProvider; 
        private Provider<EventInfoDetailFragmentModule.EventInfoDetailFragmentSubcomponent.Builder> eventInfoDetailFragmentProvider; 
        private Provider<EventHostFragmentModule.EventHostFragmentSubcomponent.Builder> eventHostFragmentProvider; 
        private Provider<UserFragmentModule.UserFragmentSubcomponent.Builder> userFragmentTwoProvider; 
        private Provider<EventListParticipantFragmentModule.EventListParticipantFragmentSubcomponent.Builder> eventListParticipantFragmentProvider; 
        private Provider<PushListFragmentModule.PushListFragmentSubcomponent.Builder> pushListFragmentProvider; 
        private ContainerActivity activity; 

        private ContainerActivityComponent(ContainerActivityBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Uses ImmutableMap.builder for its eight entries. build throws if a class is put twice,
         * so each fragment class may appear only once per map.
         */
        @SuppressWarnings({ "unchecked", "rawtypes" })
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder().put(ProfileFragment.class, (Provider) this.profileFragmentProvider).put(EventsMapFragment.class, (Provider) this.eventsMapFragmentProvider).put(EventListFragment.class,
                    (Provider) this.eventListFragmentProvider).put(EventInfoDetailFragment.class, (Provider) this.eventInfoDetailFragmentProvider).put(EventHostFragment.class, (Provider) this.eventHostFragmentProvider).put(UserFragment.class, (Provider) this.userFragmentTwoProvider).put(EventListParticipantFragment.class,
                    (Provider) this.eventListParticipantFragmentProvider).put(PushListFragment.class, (Provider) this.pushListFragmentProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.fragmentInjectors());
        }

        /**
         * A new MainNavigator on each call. The activity and the map, list, detail, host,
         * participant and push fragments each get their own instance.
         */
        private MainNavigator navigator() {
            return new MainNavigator(this.activity);
        }

        /**
         * A new ContainerPresenter per activity injection, on the cached repository. Reading the
         * repository here means it exists once this activity has been injected.
         */
        private ContainerPresenter presenter() {
            return ContainerPresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get());
        }

        /**
         * Eight builder providers, each an anonymous Provider returning a new builder. The
         * activity is stored last and read only later, by navigator.
         */
        @SuppressWarnings("unchecked")
		private void initialize(ContainerActivityBuilder builder) {
            // Supplies ProfileFragmentBuilderTwo, so a ProfileFragment hosted here is injected by
            // ProfileFragmentInjectorTwo.
            this.profileFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public ProfileFragmentModule.ProfileFragmentSubcomponent.Builder create() {
                    return new ProfileFragmentBuilderTwo();
                }
            }
            ;
            // A new EventsMapFragmentBuilder per lookup. Its injector sets four dependencies, the
            // most of any fragment in this map.
            this.eventsMapFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public EventsMapFragmentModule.EventsMapFragmentSubcomponent.Builder create() {
                    return new EventsMapFragmentBuilder();
                }
            }
            ;
            // The event list, detail and host builders follow. Each of their injectors sets a
            // navigator and a presenter, and nothing else.
            this.eventListFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public EventListFragmentModule.EventListFragmentSubcomponent.Builder create() {
                    return new EventListFragmentBuilder();
                }
            }
            ;
            this.eventInfoDetailFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public EventInfoDetailFragmentModule.EventInfoDetailFragmentSubcomponent.Builder create() {
                    return new EventInfoDetailFragmentBuilder();
                }
            }
            ;
            this.eventHostFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public EventHostFragmentModule.EventHostFragmentSubcomponent.Builder create() {
                    return new EventHostFragmentBuilder();
                }
            }
            ;
            // The UserFragment entry for ContainerActivity, building UserFragmentBuilderTwo.
            this.userFragmentTwoProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public UserFragmentModule.UserFragmentSubcomponent.Builder create() {
                    return new UserFragmentBuilderTwo();
                }
            }
            ;
            // Participant list builder; its injector sets a presenter and a navigator.
            this.eventListParticipantFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public EventListParticipantFragmentModule.EventListParticipantFragmentSubcomponent.Builder create() {
                    return new EventListParticipantFragmentBuilder();
                }
            }
            ;
            // A new PushListFragmentBuilder per lookup; its injector also sets the shared
            // preferences.
            this.pushListFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public PushListFragmentModule.PushListFragmentSubcomponent.Builder create() {
                    return new PushListFragmentBuilder();
                }
            }
            ;
            this.activity = builder.activity;
        }

        /**
         * Invoked by the activity dispatcher after ContainerActivityBuilder has seeded and built
         * this component.
         */
        @Override
		public void inject(ContainerActivity containerActivity) {
            this.injectActivity(containerActivity);
        }

        /**
         * Sets four members on the activity: the fragment dispatcher, a new MainNavigator, a new
         * ContainerPresenter and the shared preferences. Only the presenter and preferences touch
         * app-wide state.
         */
        private ContainerActivity injectActivity(ContainerActivity instance) {
            ContainerActivityInjector.injectFragmentInjector(instance, this.fragmentInjector());
            ContainerActivityInjector.injectNavigator(instance, this.navigator());
            ContainerActivityInjector.injectPresenter(instance, this.presenter());
            // The activity and the map and push fragments receive the same UserPreferences object,
            // because preferencesProvider is wrapped in DoubleCheck.
            ContainerActivityInjector.injectPreferences(instance, InstanceComponent.this.preferencesProvider.get());
            return instance;
        }

        /**
         * Injects ProfileFragment for ContainerActivity with the same presenter wiring as the
         * other two profile injectors, and no navigator.
         */
        private final class ProfileFragmentInjectorTwo implements ProfileFragmentModule.ProfileFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private ProfileFragmentInjectorTwo(ProfileFragmentBuilderTwo builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private ProfilePresenterImpl presenter() {
                return ProfilePresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get(), InstanceComponent.this.imagePathHelperProvider.get());
            }

            @Override
			public void inject(ProfileFragment fragment) {
                this.injectFragment(fragment);
            }

            private ProfileFragment injectFragment(ProfileFragment instance) {
                ProfileFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder behind the ProfileFragment entry of ContainerActivity's map.
         */
        private final class ProfileFragmentBuilderTwo extends ProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
            private ProfileFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public ProfileFragmentModule.ProfileFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileFragmentInjectorTwo(this);
            }

            @Override
            public void seedInstance(ProfileFragment fragment) {
                this.fragment = Preconditions.<ProfileFragment>checkNotNull(fragment);
            }
        }

        /**
         * Injector for EventsMapFragment. It is stateless, so all four values are produced during
         * injectFragment.
         */
        private final class EventsMapFragmentInjector implements EventsMapFragmentModule.EventsMapFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private EventsMapFragmentInjector(EventsMapFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			/**
			 * The presenter factory is called per injection with the cached repository.
			 */
			private EventsMapPresenterImpl presenter() {
                return EventsMapPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            /**
             * Same PlacesSearch construction as in EventCreateFragmentInjector: new for each
             * injection, built from the Application.
             */
            private PlacesSearch placesSearch() {
                return new PlacesSearch(InstanceComponent.this.application);
            }

            @Override
			public void inject(EventsMapFragment mapFragment) {
                this.injectFragment(mapFragment);
            }

            /**
             * Mixes per-injection values (presenter, navigator, PlacesSearch) with the one
             * app-wide UserPreferences.
             */
            private EventsMapFragment injectFragment(EventsMapFragment instance) {
                EventsMapFragment_MembersInjector.injectPresenter(instance, this.presenter());
                EventsMapFragment_MembersInjector.injectNavigator(instance, ContainerActivityComponent.this.navigator());
                EventsMapFragment_MembersInjector.injectPreferences(instance, InstanceComponent.this.preferencesProvider.get());
                EventsMapFragment_MembersInjector.injectPlacesSearch(instance, this.placesSearch());
                return instance;
            }
        }

        /**
         * Seeded with the EventsMapFragment, which is checked before the injector is made.
         */
        private final class EventsMapFragmentBuilder extends EventsMapFragmentModule.EventsMapFragmentSubcomponent.Builder {
            private EventsMapFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public EventsMapFragmentModule.EventsMapFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(EventsMapFragment.class.getCanonicalName() + " must be set");
                }
                return new EventsMapFragmentInjector(this);
            }

            @Override
            public void seedInstance(EventsMapFragment fragment) {
                this.fragment = Preconditions.<EventsMapFragment>checkNotNull(fragment);
            }
        }

        /**
         * EventListFragment gets a navigator over ContainerActivity and a presenter on the
         * repository.
         */
        private final class EventListFragmentInjector implements EventListFragmentModule.EventListFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private EventListFragmentInjector(EventListFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private EventListPresenter presenter() {
                return EventListPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(EventListFragment listFragment) {
                this.injectFragment(listFragment);
            }

            /**
             * Navigator first, then presenter; each is built on the spot, and neither depends on
             * the other.
             */
            private EventListFragment injectFragment(EventListFragment instance) {
                EventListFragment_MembersInjector.injectNavigator(instance, ContainerActivityComponent.this.navigator());
                EventListFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for the EventListFragment entry; build without a prior seed throws
         * IllegalStateException.
         */
        private final class EventListFragmentBuilder extends EventListFragmentModule.EventListFragmentSubcomponent.Builder {
            private EventListFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public EventListFragmentModule.EventListFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(EventListFragment.class.getCanonicalName() + " must be set");
                }
                return new EventListFragmentInjector(this);
            }

            @Override
            public void seedInstance(EventListFragment fragment) {
                this.fragment = Preconditions.<EventListFragment>checkNotNull(fragment);
            }
        }

        /**
         * EventInfoDetailFragment is wired the same way as the event list: a navigator plus a
         * repository-backed presenter.
         */
        private final class EventInfoDetailFragmentInjector implements EventInfoDetailFragmentModule.EventInfoDetailFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private EventInfoDetailFragmentInjector(EventInfoDetailFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private EventInfoDetailPresenter presenter() {
                return EventInfoDetailPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(EventInfoDetailFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * A new MainNavigator and a new presenter for every detail fragment injected.
             */
            private EventInfoDetailFragment injectFragment(EventInfoDetailFragment instance) {
                EventInfoDetailFragment_MembersInjector.injectNavigator(instance, ContainerActivityComponent.this.navigator());
                EventInfoDetailFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for the detail fragment entry; it follows the usual seed-then-build steps.
         */
        private final class EventInfoDetailFragmentBuilder extends EventInfoDetailFragmentModule.EventInfoDetailFragmentSubcomponent.Builder {
            private EventInfoDetailFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public EventInfoDetailFragmentModule.EventInfoDetailFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(EventInfoDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new EventInfoDetailFragmentInjector(this);
            }

            @Override
            public void seedInstance(EventInfoDetailFragment fragment) {
                this.fragment = Preconditions.<EventInfoDetailFragment>checkNotNull(fragment);
            }
        }

        /**
         * EventHostFragment injector, with the same two dependencies as the list and detail
         * screens.
         */
        private final class EventHostFragmentInjector implements EventHostFragmentModule.EventHostFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private EventHostFragmentInjector(EventHostFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private EventHostPresenter presenter() {
                return EventHostPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(EventHostFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Sets a new navigator, then a presenter built on the cached repository.
             */
            private EventHostFragment injectFragment(EventHostFragment instance) {
                EventHostFragment_MembersInjector.injectNavigator(instance, ContainerActivityComponent.this.navigator());
                EventHostFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for the host fragment entry.
         */
        private final class EventHostFragmentBuilder extends EventHostFragmentModule.EventHostFragmentSubcomponent.Builder {
            private EventHostFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public EventHostFragmentModule.EventHostFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(EventHostFragment.class.getCanonicalName() + " must be set");
                }
                return new EventHostFragmentInjector(this);
            }

            @Override
            public void seedInstance(EventHostFragment fragment) {
                this.fragment = Preconditions.<EventHostFragment>checkNotNull(fragment);
            }
        }

        /**
         * Second UserFragment injector, used when UserFragment is hosted by ContainerActivity.
         * Like the Alt variant, it sets only a presenter.
         */
        private final class UserFragmentInjectorTwo implements UserFragmentModule.UserFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private UserFragmentInjectorTwo(UserFragmentBuilderTwo builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private UserPresenterImpl presenter() {
                return UserPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(UserFragment userFragment) {
                this.injectFragment(userFragment);
            }

            /**
             * Receives no navigator, even though this component can make one.
             */
            private UserFragment injectFragment(UserFragment instance) {
                UserFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder reached through userFragmentTwoProvider.
         */
        private final class UserFragmentBuilderTwo extends UserFragmentModule.UserFragmentSubcomponent.Builder {
            private UserFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public UserFragmentModule.UserFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
                }
                return new UserFragmentInjectorTwo(this);
            }

            @Override
            public void seedInstance(UserFragment fragment) {
                this.fragment = Preconditions.<UserFragment>checkNotNull(fragment);
            }
        }

        /**
         * Injector for EventListParticipantFragment: presenter plus navigator.
         */
        private final class EventListParticipantFragmentInjector implements EventListParticipantFragmentModule.EventListParticipantFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private EventListParticipantFragmentInjector(EventListParticipantFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private EventListParticipantPresenter presenter() {
                return EventListParticipantPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(EventListParticipantFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Sets the presenter before the navigator, the reverse of the list, detail and host
             * injectors. The two values do not depend on each other.
             */
            private EventListParticipantFragment injectFragment(EventListParticipantFragment instance) {
                EventListParticipantFragment_MembersInjector.injectPresenter(instance, this.presenter());
                EventListParticipantFragment_MembersInjector.injectNavigator(instance, ContainerActivityComponent.this.navigator());
                return instance;
            }
        }

        /**
         * Builder for the participant list entry.
         */
        private final class EventListParticipantFragmentBuilder extends EventListParticipantFragmentModule.EventListParticipantFragmentSubcomponent.Builder {
            private EventListParticipantFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public EventListParticipantFragmentModule.EventListParticipantFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(EventListParticipantFragment.class.getCanonicalName() + " must be set");
                }
                return new EventListParticipantFragmentInjector(this);
            }

            @Override
            public void seedInstance(EventListParticipantFragment fragment) {
                this.fragment = Preconditions.<EventListParticipantFragment>checkNotNull(fragment);
            }
        }

        /**
         * PushListFragment injector; besides the presenter and navigator, it reads the app-wide
         * preferences.
         */
        private final class PushListFragmentInjector implements PushListFragmentModule.PushListFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private PushListFragmentInjector(PushListFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private PushPresenterImpl presenter() {
                return PushPresenterFactory.newPresenter(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(PushListFragment instance) {
                this.injectFragment(instance);
            }

            /**
             * Three setters. Only the preferences value is shared with other screens; the
             * presenter and navigator are new.
             */
            private PushListFragment injectFragment(PushListFragment instance) {
                PushListFragment_MembersInjector.injectPresenter(instance, this.presenter());
                PushListFragment_MembersInjector.injectNavigator(instance, ContainerActivityComponent.this.navigator());
                PushListFragment_MembersInjector.injectPreferences(instance, InstanceComponent.this.preferencesProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the push list entry, seeded by the fragment dispatcher.
         */
        private final class PushListFragmentBuilder extends PushListFragmentModule.PushListFragmentSubcomponent.Builder {
            private PushListFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public PushListFragmentModule.PushListFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(PushListFragment.class.getCanonicalName() + " must be set");
                }
                return new PushListFragmentInjector(this);
            }

            @Override
            public void seedInstance(PushListFragment fragment) {
                this.fragment = Preconditions.<PushListFragment>checkNotNull(fragment);
            }
        }
    }

    /**
     * Creates one ContainerActivityComponent per seeded ContainerActivity. The activity is
     * required because every MainNavigator that component builds wraps it.
     */
    private final class ContainerActivityBuilder extends ContainerActivityModule.ContainerActivitySubcomponent.Builder {
        private ContainerActivity activity; 

        @Override
		public AndroidInjector build() {
            return this.buildInjector();
        }

		public ContainerActivityModule.ContainerActivitySubcomponent buildInjector() {
            if (this.activity == null) {
                throw new IllegalStateException(ContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new ContainerActivityComponent(this);
        }

        @Override
        public void seedInstance(ContainerActivity containerActivity) {
            this.activity = Preconditions.<ContainerActivity>checkNotNull(containerActivity);
        }
    }

    /**
     * Component for AuthContainerActivity, with eight fragment entries covering login,
     * registration, terms screens, password recovery and a profile screen.
     */
    private final class AuthActivityComponent implements AuthContainerActivityModule.AuthContainerActivitySubcomponent {
        private Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder> loginFragmentProvider; 
        private Provider<RegistrationFragmentModule.RegistrationFragmentSubcomponent.Builder> registrationFragmentProvider; 
        private Provider<DisclaimerFragmentModule.DisclaimerFragmentSubcomponent.Builder> disclaimerFragmentProvider; 
        private Provider<GuideFragmentModule.GuideFragmentSubcomponent.Builder> guideFragmentProvider; 
        private Provider<TermsInfoFragmentModule.TermsInfoFragmentSubcomponent.Builder> termsInfoFragmentProvider; 
        private Provider<NewPasswordFragmentModule.NewPasswordFragmentSubcomponent.Builder> newPasswordFragmentProvider; 
        private Provider<RestorePasswordFragmentModule.RestorePasswordFragmentSubcomponent.Builder> restorePasswordFragmentProvider; 
        private Provider<ProfileFragmentModule2.ProfileFragmentSubcomponent2.Builder> profileFragmentThreeProvider; 
        private AuthContainerActivity activity; 

        private AuthActivityComponent(AuthActivityBuilder builder) {
            this.initialize(builder);
        }

        /**
         * Eight entries built with ImmutableMap.builder. ProfileFragment here maps to
         * ProfileFragmentModule2's subcomponent, the third binding for that class in this file.
         */
        @SuppressWarnings({ "unchecked", "rawtypes" })
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder().put(LoginFragment.class, (Provider) this.loginFragmentProvider).put(RegistrationFragment.class,
                    (Provider) this.registrationFragmentProvider).put(DisclaimerFragment.class, (Provider) this.disclaimerFragmentProvider).put(GuideFragment.class, (Provider) this.guideFragmentProvider).put(TermsInfoFragment.class, (Provider) this.termsInfoFragmentProvider).put(NewPasswordFragment.class,
                    (Provider) this.newPasswordFragmentProvider).put(RestorePasswordFragment.class, (Provider) this.restorePasswordFragmentProvider).put(ProfileFragment.class, (Provider) this.profileFragmentThreeProvider).build();
        }

        /**
         * A new dispatcher per call, made once per auth activity injection.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.fragmentInjectors());
        }

        /**
         * A new AuthNavigator per call, wrapping the auth activity. Every auth fragment injector
         * except the profile one asks for one.
         */
        private AuthNavigator navigator() {
            return new AuthNavigator(this.activity);
        }

        /**
         * Same structure as the other activity components: the builder providers first, then the
         * activity.
         */
        @SuppressWarnings("unchecked")
		private void initialize(AuthActivityBuilder builder) {
            // A new LoginFragmentBuilder per lookup.
            this.loginFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public LoginFragmentModule.LoginFragmentSubcomponent.Builder create() {
                    return new LoginFragmentBuilder();
                }
            }
            ;
            this.registrationFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public RegistrationFragmentModule.RegistrationFragmentSubcomponent.Builder create() {
                    return new RegistrationFragmentBuilder();
                }
            }
            ;
            this.disclaimerFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public DisclaimerFragmentModule.DisclaimerFragmentSubcomponent.Builder create() {
                    return new DisclaimerFragmentBuilder();
                }
            }
            ;
            // The guide and terms builders that follow feed injectors needing no presenter.
            this.guideFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public GuideFragmentModule.GuideFragmentSubcomponent.Builder create() {
                    return new GuideFragmentBuilder();
                }
            }
            ;
            this.termsInfoFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public TermsInfoFragmentModule.TermsInfoFragmentSubcomponent.Builder create() {
                    return new TermsInfoFragmentBuilder();
                }
            }
            ;
            this.newPasswordFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public NewPasswordFragmentModule.NewPasswordFragmentSubcomponent.Builder create() {
                    return new NewPasswordFragmentBuilder();
                }
            }
            ;
            this.restorePasswordFragmentProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public RestorePasswordFragmentModule.RestorePasswordFragmentSubcomponent.Builder create() {
                    return new RestorePasswordFragmentBuilder();
                }
            }
            ;
            // Supplies ProfileFragmentBuilderThree for a ProfileFragment hosted by the auth
            // activity.
            this.profileFragmentThreeProvider = new Provider(){ 
                @Override
				public Object get() {
                    return this.create();
                    
                }

                public ProfileFragmentModule2.ProfileFragmentSubcomponent2.Builder create() {
                    return new ProfileFragmentBuilderThree();
                }
            }
            ;
            this.activity = builder.activity;
        }

        @Override
		public void inject(AuthContainerActivity authActivity) {
            this.injectActivity(authActivity);
        }

        /**
         * No presenter is set on the auth activity. It receives the dispatcher, a navigator and
         * the shared preferences, so injecting it does not build the repository.
         */
        private AuthContainerActivity injectActivity(AuthContainerActivity instance) {
            AuthContainerActivityInjector.injectFragmentInjector(instance, this.fragmentInjector());
            AuthContainerActivityInjector.injectNavigator(instance, this.navigator());
            AuthContainerActivityInjector.injectPreferences(instance, InstanceComponent.this.preferencesProvider.get());
            return instance;
        }

        /**
         * Login injector; its presenter comes from LoginPresenterFactory.newInstance on the cached
         * repository.
         */
        private final class LoginFragmentInjector implements LoginFragmentModule.LoginFragmentSubcomponent {
            private LoginFragmentInjector(LoginFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private LoginPresenterImpl presenter() {
                return LoginPresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(LoginFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * A new AuthNavigator, then a new presenter, for each login fragment injected.
             */
            private LoginFragment injectFragment(LoginFragment instance) {
                LoginFragment_MembersInjector.injectNavigator(instance, AuthActivityComponent.this.navigator());
                LoginFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for the login entry; build without a prior seed throws.
         */
        private final class LoginFragmentBuilder extends LoginFragmentModule.LoginFragmentSubcomponent.Builder {
            private LoginFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public LoginFragmentModule.LoginFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new LoginFragmentInjector(this);
            }

            @Override
            public void seedInstance(LoginFragment fragment) {
                this.fragment = Preconditions.<LoginFragment>checkNotNull(fragment);
            }
        }

        /**
         * Registration injector, wired like login: navigator plus presenter.
         */
        private final class RegistrationFragmentInjector implements RegistrationFragmentModule.RegistrationFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private RegistrationFragmentInjector(RegistrationFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private RegistrationPresenterImpl presenter() {
                return RegistrationPresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(RegistrationFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Both values are new per injection; only the repository behind the presenter is
             * shared.
             */
            private RegistrationFragment injectFragment(RegistrationFragment instance) {
                RegistrationFragment_MembersInjector.injectNavigator(instance, AuthActivityComponent.this.navigator());
                RegistrationFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for the registration entry.
         */
        private final class RegistrationFragmentBuilder extends RegistrationFragmentModule.RegistrationFragmentSubcomponent.Builder {
            private RegistrationFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public RegistrationFragmentModule.RegistrationFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(RegistrationFragment.class.getCanonicalName() + " must be set");
                }
                return new RegistrationFragmentInjector(this);
            }

            @Override
            public void seedInstance(RegistrationFragment fragment) {
                this.fragment = Preconditions.<RegistrationFragment>checkNotNull(fragment);
            }
        }

        /**
         * The disclaimer injector has no presenter method; it needs only a navigator and the
         * shared preferences.
         */
        private final class DisclaimerFragmentInjector implements DisclaimerFragmentModule.DisclaimerFragmentSubcomponent {
            private DisclaimerFragmentInjector(DisclaimerFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			@Override
			public void inject(DisclaimerFragment disclaimerFragment) {
                this.injectFragment(disclaimerFragment);
            }

            /**
             * Reads preferencesProvider, so the disclaimer screen shares the UserPreferences
             * instance held by the auth activity.
             */
            private DisclaimerFragment injectFragment(DisclaimerFragment instance) {
                DisclaimerFragment_MembersInjector.injectNavigator(instance, AuthActivityComponent.this.navigator());
                DisclaimerFragment_MembersInjector.injectPreferences(instance, InstanceComponent.this.preferencesProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the disclaimer entry.
         */
        private final class DisclaimerFragmentBuilder extends DisclaimerFragmentModule.DisclaimerFragmentSubcomponent.Builder {
            private DisclaimerFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public DisclaimerFragmentModule.DisclaimerFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(DisclaimerFragment.class.getCanonicalName() + " must be set");
                }
                return new DisclaimerFragmentInjector(this);
            }

            @Override
            public void seedInstance(DisclaimerFragment fragment) {
                this.fragment = Preconditions.<DisclaimerFragment>checkNotNull(fragment);
            }
        }

        /**
         * The guide screen is wired like the disclaimer: navigator plus preferences, nothing from
         * the repository.
         */
        private final class GuideFragmentInjector implements GuideFragmentModule.GuideFragmentSubcomponent {
            private GuideFragmentInjector(GuideFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			@Override
			public void inject(GuideFragment guideFragment) {
                this.injectFragment(guideFragment);
            }

            /**
             * Same two setters as the disclaimer injector.
             */
            private GuideFragment injectFragment(GuideFragment instance) {
                GuideFragment_MembersInjector.injectNavigator(instance, AuthActivityComponent.this.navigator());
                GuideFragment_MembersInjector.injectPreferences(instance, InstanceComponent.this.preferencesProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the guide entry.
         */
        private final class GuideFragmentBuilder extends GuideFragmentModule.GuideFragmentSubcomponent.Builder {
            private GuideFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public GuideFragmentModule.GuideFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(GuideFragment.class.getCanonicalName() + " must be set");
                }
                return new GuideFragmentInjector(this);
            }

            @Override
            public void seedInstance(GuideFragment fragment) {
                this.fragment = Preconditions.<GuideFragment>checkNotNull(fragment);
            }
        }

        /**
         * TermsInfoFragment needs the least of any auth screen: a single AuthNavigator.
         */
        private final class TermsInfoFragmentInjector implements TermsInfoFragmentModule.TermsInfoFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private TermsInfoFragmentInjector(TermsInfoFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			@Override
			public void inject(TermsInfoFragment termsInfoFragment) {
                this.injectFragment(termsInfoFragment);
            }

            /**
             * Reads no app-wide provider, so injecting this screen builds nothing from the app
             * graph.
             */
            private TermsInfoFragment injectFragment(TermsInfoFragment instance) {
                TermsInfoFragment_MembersInjector.injectNavigator(instance, AuthActivityComponent.this.navigator());
                return instance;
            }
        }

        /**
         * Builder for the terms info entry.
         */
        private final class TermsInfoFragmentBuilder extends TermsInfoFragmentModule.TermsInfoFragmentSubcomponent.Builder {
            private TermsInfoFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public TermsInfoFragmentModule.TermsInfoFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(TermsInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new TermsInfoFragmentInjector(this);
            }

            @Override
            public void seedInstance(TermsInfoFragment fragment) {
                this.fragment = Preconditions.<TermsInfoFragment>checkNotNull(fragment);
            }
        }

        /**
         * New password injector: navigator plus a presenter from NewPasswordPresenterFactory.
         */
        private final class NewPasswordFragmentInjector implements NewPasswordFragmentModule.NewPasswordFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private NewPasswordFragmentInjector(NewPasswordFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private NewPasswordPresenterImpl presenter() {
                return NewPasswordPresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(NewPasswordFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Each injection gets a new navigator and a new presenter.
             */
            private NewPasswordFragment injectFragment(NewPasswordFragment instance) {
                NewPasswordFragment_MembersInjector.injectNavigator(instance, AuthActivityComponent.this.navigator());
                NewPasswordFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for the new password entry.
         */
        private final class NewPasswordFragmentBuilder extends NewPasswordFragmentModule.NewPasswordFragmentSubcomponent.Builder {
            private NewPasswordFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public NewPasswordFragmentModule.NewPasswordFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(NewPasswordFragment.class.getCanonicalName() + " must be set");
                }
                return new NewPasswordFragmentInjector(this);
            }

            @Override
            public void seedInstance(NewPasswordFragment fragment) {
                this.fragment = Preconditions.<NewPasswordFragment>checkNotNull(fragment);
            }
        }

        /**
         * Restore password injector, wired the same way as the new password screen.
         */
        private final class RestorePasswordFragmentInjector implements RestorePasswordFragmentModule.RestorePasswordFragmentSubcomponent {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private RestorePasswordFragmentInjector(RestorePasswordFragmentBuilder builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private RestorePasswordPresenterImpl presenter() {
                return RestorePasswordPresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get());
            }

            @Override
			public void inject(RestorePasswordFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * Navigator first, then the presenter built on the cached repository.
             */
            private RestorePasswordFragment injectFragment(RestorePasswordFragment instance) {
                RestorePasswordFragment_MembersInjector.injectNavigator(instance, AuthActivityComponent.this.navigator());
                RestorePasswordFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder for the restore password entry.
         */
        private final class RestorePasswordFragmentBuilder extends RestorePasswordFragmentModule.RestorePasswordFragmentSubcomponent.Builder {
            private RestorePasswordFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public RestorePasswordFragmentModule.RestorePasswordFragmentSubcomponent buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(RestorePasswordFragment.class.getCanonicalName() + " must be set");
                }
                return new RestorePasswordFragmentInjector(this);
            }

            @Override
            public void seedInstance(RestorePasswordFragment fragment) {
                this.fragment = Preconditions.<RestorePasswordFragment>checkNotNull(fragment);
            }
        }

        /**
         * Third ProfileFragment injector, used when the profile screen is hosted by the auth
         * activity.
         */
        private final class ProfileFragmentInjectorThree implements ProfileFragmentModule2.ProfileFragmentSubcomponent2 {
            @SuppressWarnings({ "unchecked", "rawtypes" })
			private ProfileFragmentInjectorThree(ProfileFragmentBuilderThree builder) {
                // This constructor is intentionally empty. Nothing special is needed here.
            }

			private ProfilePresenterImpl presenter() {
                // Same construction as the ProfilePresenterImpl bindings in the other two activity
                // components, so every profile screen shares one repository and one
                // ImagePathHelper.
                return ProfilePresenterFactory.newInstance(InstanceComponent.this.repositoryProvider.get(), InstanceComponent.this.imagePathHelperProvider.get());
            }

            @Override
			public void inject(ProfileFragment fragment) {
                this.injectFragment(fragment);
            }

            private ProfileFragment injectFragment(ProfileFragment instance) {
                ProfileFragment_MembersInjector.injectPresenter(instance, this.presenter());
                return instance;
            }
        }

        /**
         * Builder reached through profileFragmentThreeProvider.
         */
        private final class ProfileFragmentBuilderThree extends ProfileFragmentModule2.ProfileFragmentSubcomponent2.Builder {
            private ProfileFragment fragment; 

            @Override
			public AndroidInjector build() {
                return this.buildInjector();
            }

			public ProfileFragmentModule2.ProfileFragmentSubcomponent2 buildInjector() {
                if (this.fragment == null) {
                    throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileFragmentInjectorThree(this);
            }

            @Override
            public void seedInstance(ProfileFragment fragment) {
                this.fragment = Preconditions.<ProfileFragment>checkNotNull(fragment);
            }
        }
    }

    /**
     * Seeded with the AuthContainerActivity being injected; buildInjector creates a new
     * AuthActivityComponent for it.
     */
    private final class AuthActivityBuilder extends AuthContainerActivityModule.AuthContainerActivitySubcomponent.Builder {
        private AuthContainerActivity activity; 

        @Override
		public AndroidInjector build() {
            return this.buildInjector();
        }

		public AuthContainerActivityModule.AuthContainerActivitySubcomponent buildInjector() {
            if (this.activity == null) {
                throw new IllegalStateException(AuthContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new AuthActivityComponent(this);
        }

        @Override
        public void seedInstance(AuthContainerActivity authActivity) {
            this.activity = Preconditions.<AuthContainerActivity>checkNotNull(authActivity);
        }
    }

    /**
     * Injector for InstaceFirebaseInstanceIdService, built fresh for each service injection; it
     * holds no state.
     */
    private final class InstanceIdServiceInjector implements InstaceFirebaseInstanceIdServiceModule.InstaceFirebaseInstanceIdServiceSubcomponent {
        @SuppressWarnings({ "unchecked", "rawtypes" })
		private InstanceIdServiceInjector(InstanceIdServiceBuilder builder) {
            // This constructor is intentionally empty. Nothing special is needed here.
        }

		@Override
		public void inject(InstaceFirebaseInstanceIdService instaceFirebaseInstanceIdService) {
            this.injectService(instaceFirebaseInstanceIdService);
        }

        /**
         * Passes the app-wide UserPreferences, the only dependency this service receives here.
         */
        private InstaceFirebaseInstanceIdService injectService(InstaceFirebaseInstanceIdService instance) {
            InstaceFirebaseInstanceIdService_MembersInjector.inject(instance, InstanceComponent.this.preferencesProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the instance ID service; the seeded service is kept only so buildInjector can
     * check it.
     */
    private final class InstanceIdServiceBuilder extends InstaceFirebaseInstanceIdServiceModule.InstaceFirebaseInstanceIdServiceSubcomponent.Builder {
        private InstaceFirebaseInstanceIdService service; 

        @Override
		public AndroidInjector build() {
            return this.buildInjector();
        }

		public InstaceFirebaseInstanceIdServiceModule.InstaceFirebaseInstanceIdServiceSubcomponent buildInjector() {
            if (this.service == null) {
                throw new IllegalStateException(InstaceFirebaseInstanceIdService.class.getCanonicalName() + " must be set");
            }
            return new InstanceIdServiceInjector(this);
        }

        @Override
        public void seedInstance(InstaceFirebaseInstanceIdService instaceFirebaseInstanceIdService) {
            this.service = Preconditions.<InstaceFirebaseInstanceIdService>checkNotNull(instaceFirebaseInstanceIdService);
        }
    }

    /**
     * Messaging service injector. The service receives the cached repository, so injecting this
     * service may be what first builds the repository graph.
     */
    private final class MessagingServiceInjector implements InstanceFirebaseMessagingServiceModule.InstanceFirebaseMessagingServiceSubcomponent {
        @SuppressWarnings({ "unchecked", "rawtypes" })
		private MessagingServiceInjector(MessagingServiceBuilder builder) {
            // This constructor is intentionally empty. Nothing special is needed here.
        }

		@Override
		public void inject(InstanceFirebaseMessagingService instanceFirebaseMessagingService) {
            this.injectService(instanceFirebaseMessagingService);
        }

        private InstanceFirebaseMessagingService injectService(InstanceFirebaseMessagingService instance) {
            InstanceFirebaseMessagingService_MembersInjector.inject(instance, InstanceComponent.this.repositoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the messaging service, following the same seed-then-build steps as the activity
     * and fragment builders.
     */
    private final class MessagingServiceBuilder extends InstanceFirebaseMessagingServiceModule.InstanceFirebaseMessagingServiceSubcomponent.Builder {
        private InstanceFirebaseMessagingService service; 

        @Override
		public AndroidInjector build() {
            return this.buildInjector();
        }

		public InstanceFirebaseMessagingServiceModule.InstanceFirebaseMessagingServiceSubcomponent buildInjector() {
            if (this.service == null) {
                throw new IllegalStateException(InstanceFirebaseMessagingService.class.getCanonicalName() + " must be set");
            }
            return new MessagingServiceInjector(this);
        }

        @Override
        public void seedInstance(InstanceFirebaseMessagingService instanceFirebaseMessagingService) {
            this.service = Preconditions.<InstanceFirebaseMessagingService>checkNotNull(instanceFirebaseMessagingService);
        }
    }

    /**
     * Static, so it needs no component instance. It collects the Application and supplies default
     * modules when build runs.
     */
    private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
        private DataModule dataModule; 
        private NetworkModule networkModule; 
        private Application application; 

        /**
         * Interface method that delegates to setApplication, so both entry points apply the same
         * null check.
         */
        @Override
        public AppComponent.AppComponentBuilder application(Application application) {
            return this.setApplication(application);
        }

        /**
         * Defaults for the two modules are filled in first; then a missing Application aborts with
         * IllegalStateException before any provider exists.
         */
        @Override
		public AppComponent build() {
            if (this.dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new InstanceComponent(this);
        }

		/**
		 * Returns this for chaining. A null argument is rejected here by
		 * Preconditions.checkNotNull rather than later in build.
		 */
		public AppComponentBuilder setApplication(Application application) {
            this.application = Preconditions.<Application>checkNotNull(application);
            return this;
        }
    }
}
