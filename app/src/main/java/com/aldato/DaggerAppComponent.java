/*
 * Assembles the app's dependency graph and fills the fields of activities, fragments, services and
 * presenters on request. The root component holds app-wide providers for the Application,
 * Preferences, the HTTP client, Gson, Retrofit, the RoomServiceAPI, the HTTP error handler,
 * Analytics and PubNub. Each of these is cached, so it is built at most once per component
 * instance. The two extend methods create inner components that read those shared providers and
 * add their own: one for login-stage screens and their presenters, one for a User and a PubNub
 * subscriber. Callers get a root from Builder, which requires an AppModule, and then call inject
 * or extend on it.
 */
package com.aldato;

import android.app.Application;

import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.aldato.activities.BaseActivity;
import com.aldato.activities.ChangePasswordActivity;
import com.aldato.activities.ChangePasswordActivity_MembersInjector;
import com.aldato.activities.FirstLoginActivity;
import com.aldato.activities.FirstLoginActivity_MembersInjector;
import com.aldato.activities.LoginActivity;
import com.aldato.activities.LoginActivity_MembersInjector;
import com.aldato.activities.MainActivity;
import com.aldato.activities.MainActivity_MembersInjector;
import com.aldato.activities.PasswordRecoveryActivity;
import com.aldato.activities.PasswordRecoveryActivity_MembersInjector;
import com.aldato.activities.PaymentGatewayActivity;
import com.aldato.activities.PaymentGatewayActivity_MembersInjector;
import com.aldato.activities.ReportProblemActivity;
import com.aldato.activities.ReportProblemActivity_MembersInjector;
import com.aldato.activities.ReservationBasketActivity;
import com.aldato.activities.ReservationBasketActivity_MembersInjector;
import com.aldato.activities.ReservationUpdateConfirmActivity;
import com.aldato.activities.ReservationUpdateConfirmActivity_MembersInjector;
import com.aldato.activities.ReservationUpdateFilterActivity;
import com.aldato.activities.ReservationUpdateFilterActivity_MembersInjector;
import com.aldato.activities.ReservationWaitingRoomActivity;
import com.aldato.activities.ReservationWaitingRoomActivity_MembersInjector;
import com.aldato.activities.SplashActivity;
import com.aldato.activities.SplashActivity_MembersInjector;
import com.aldato.activities.VerificationActivity;
import com.aldato.activities.VerificationActivity_MembersInjector;
import com.aldato.activities.WaitingRoomBasketActivity;
import com.aldato.activities.WaitingRoomBasketActivity_MembersInjector;
import com.aldato.components.LoginComponent;
import com.aldato.components.LoginManager;
import com.aldato.components.LoginModule;
import com.aldato.components.LoginModule_PaymentGatewayActivityPresenterFactory;
import com.aldato.components.LoginModule_ProvideChangePasswordPresenterFactory;
import com.aldato.components.LoginModule_ProvideCreditFragmentPresenterFactory;
import com.aldato.components.LoginModule_ProvideFirstLoginPresenterFactory;
import com.aldato.components.LoginModule_ProvideLoginPresenterFactory;
import com.aldato.components.LoginModule_ProvideMainPresenterFactory;
import com.aldato.components.LoginModule_ProvideMessageDetailPresenterFactory;
import com.aldato.components.LoginModule_ProvideMessageFragmentPresenterFactory;
import com.aldato.components.LoginModule_ProvideNetworkLoginManagerFactory;
import com.aldato.components.LoginModule_ProvideNewMessagePresenterFactory;
import com.aldato.components.LoginModule_ProvidePasswordRecoveryPresenterFactory;
import com.aldato.components.LoginModule_ProvideReportProblemPresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationBasketPresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationCalendarPresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationCalendarRoomServicePresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationFragmentPresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationReservedPresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationUpdateConfirmPresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationUpdateFilterPresenterFactory;
import com.aldato.components.LoginModule_ProvideReservationWaitingRoomPresenterFactory;
import com.aldato.components.LoginModule_ProvideSettingsPresenterFactory;
import com.aldato.components.LoginModule_ProvideSplashPresenterFactory;
import com.aldato.components.LoginModule_ProvideTicketFragmentPresenterFactory;
import com.aldato.components.LoginModule_ProvideVerificationPresenterFactory;
import com.aldato.components.LoginModule_ProvideWaitingRoomBasketPresenterFactory;
import com.aldato.components.LoginModule_ProvideWaitingRoomPresenterFactory;
import com.aldato.components.UserComponent;
import com.aldato.components.UserModule;
import com.aldato.components.UserModule_ProvidePubnubSubscriberFactory;
import com.aldato.components.UserModule_ProvideUserFactory;
import com.aldato.fragments.CreditFragment;
import com.aldato.fragments.CreditFragment_MembersInjector;
import com.aldato.fragments.MessageDetailFragment;
import com.aldato.fragments.MessageDetailFragment_MembersInjector;
import com.aldato.fragments.MessagesFragment;
import com.aldato.fragments.MessagesFragment_MembersInjector;
import com.aldato.fragments.NewMessageFragment;
import com.aldato.fragments.NewMessageFragment_MembersInjector;
import com.aldato.fragments.ReservationBasketFragment;
import com.aldato.fragments.ReservationBasketFragment_MembersInjector;
import com.aldato.fragments.ReservationCalendarFragment;
import com.aldato.fragments.ReservationCalendarFragment_MembersInjector;
import com.aldato.fragments.ReservationCalendarRoomServiceFragment;
import com.aldato.fragments.ReservationCalendarRoomServiceFragment_MembersInjector;
import com.aldato.fragments.ReservationFragment;
import com.aldato.fragments.ReservationFragment_MembersInjector;
import com.aldato.fragments.ReservationReservedFragment;
import com.aldato.fragments.ReservationReservedFragment_MembersInjector;
import com.aldato.fragments.ReservationUpdateConfirmFragment;
import com.aldato.fragments.ReservationUpdateConfirmFragment_MembersInjector;
import com.aldato.fragments.ReservationUpdateFilterFragment;
import com.aldato.fragments.ReservationUpdateFilterFragment_MembersInjector;
import com.aldato.fragments.ReservationWaitingRoomFragment;
import com.aldato.fragments.ReservationWaitingRoomFragment_MembersInjector;
import com.aldato.fragments.SettingsFragment;
import com.aldato.fragments.SettingsFragment_MembersInjector;
import com.aldato.fragments.TicketFragment;
import com.aldato.fragments.TicketFragment_MembersInjector;
import com.aldato.fragments.WaitingRoomFragment;
import com.aldato.fragments.WaitingRoomFragment_MembersInjector;
import com.aldato.models.User;
import com.aldato.network.HttpExceptionHandler;
import com.aldato.network.NetworkLoginManager;
import com.aldato.network.NetworkLoginManager_MembersInjector;
import com.aldato.network.NetworkModule;
import com.aldato.network.NetworkModule_ProvideDataOkHttpClientFactory;
import com.aldato.network.NetworkModule_ProvideGsonFactory;
import com.aldato.network.NetworkModule_ProvideHttpExceptionHandlerFactory;
import com.aldato.network.NetworkModule_ProvideRetrofitFactory;
import com.aldato.network.NetworkModule_ProvideRoomServiceApiFactory;
import com.aldato.network.NetworkModule_ProvidesPubnubFactory;
import com.aldato.network.api.RoomServiceAPI;
import com.aldato.presenters.ChangePasswordPresenter;
import com.aldato.presenters.CreditFragmentPresenter;
import com.aldato.presenters.FirstLoginPresenter;
import com.aldato.presenters.LoginPresenter;
import com.aldato.presenters.MainPresenter;
import com.aldato.presenters.MessageDetailPresenter;
import com.aldato.presenters.MessageFragmentPresenter;
import com.aldato.presenters.NewMessagePresenter;
import com.aldato.presenters.PasswordRecoveryPresenter;
import com.aldato.presenters.PaymentGatewayActivityPresenter;
import com.aldato.presenters.ReportProblemPresenter;
import com.aldato.presenters.ReservationBasketPresenter;
import com.aldato.presenters.ReservationCalendarPresenter;
import com.aldato.presenters.ReservationCalendarRoomServicePresenter;
import com.aldato.presenters.ReservationFragmentPresenter;
import com.aldato.presenters.ReservationReservedPresenter;
import com.aldato.presenters.ReservationUpdateConfirmPresenter;
import com.aldato.presenters.ReservationUpdateFilterPresenter;
import com.aldato.presenters.ReservationWaitingRoomPresenter;
import com.aldato.presenters.SettingsPresenter;
import com.aldato.presenters.SplashPresenter;
import com.aldato.presenters.TicketFragmentPresenter;
import com.aldato.presenters.VerificationPresenter;
import com.aldato.presenters.WaitingRoomBasketPresenter;
import com.aldato.presenters.WaitingRoomPresenter;
import com.aldato.thirdparts.gcm.AppGcmListenerService;
import com.aldato.thirdparts.gcm.AppGcmListenerService_MembersInjector;
import com.aldato.thirdparts.gcm.GcmRegistrationIntentService;
import com.aldato.thirdparts.gcm.GcmRegistrationIntentService_MembersInjector;
import com.aldato.thirdparts.gcm.GcmUnregisterIntentService;
import com.aldato.thirdparts.gcm.GcmUnregisterIntentService_MembersInjector;
import com.aldato.thirdparts.gcm.PubnubSubscriber;
import com.aldato.utils.Analytics;
import com.aldato.utils.Preferences;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.Retrofit;

/**
 * Root implementation of AppComponent. Its providers are instance fields rather than locals
 * because the inner component classes are non-static and read them directly. A subcomponent
 * therefore always shares the cached objects of the DaggerAppComponent that created it, and two
 * roots built separately share nothing.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Field injectors for the two GCM services and the application class. The shown wiring gives
   * each of them only the Preferences provider.
   */
  private MembersInjector<GcmRegistrationIntentService> gcmRegistrationIntentServiceMembersInjector;
  private MembersInjector<GcmUnregisterIntentService> gcmUnregisterIntentServiceMembersInjector;
  private MembersInjector<RoomServiceApp> roomServiceAppMembersInjector;
  /**
   * Each provider below is set once in initialize and never reassigned. Every one is wrapped in
   * ScopedProvider, so all get() calls on it return the same object for as long as this component
   * lives.
   */
  private Provider<Application> provideApplicationProvider;
  /**
   * Preferences is the most widely shared dependency. The services, the application, every login
   * presenter, the payment screen, the PubNub subscriber and NetworkLoginManager all read from
   * this one provider.
   */
  private Provider<Preferences> provideSecretPreferencesProvider;
  private Provider<OkHttpClient> provideDataOkHttpClientProvider;
  private Provider<Gson> provideGsonProvider;
  /**
   * Built from the client and Gson providers above it. The API created from this Retrofit
   * therefore uses the same client and the same Gson as every other consumer.
   */
  private Provider<Retrofit> provideRetrofitProvider;
  /**
   * Supplies the RoomServiceAPI built from the shared Retrofit. The login subcomponent passes it
   * into its LoginManager factory together with the exception handler.
   */
  private Provider<RoomServiceAPI> provideRoomServiceApiProvider;
  private Provider<HttpExceptionHandler> provideHttpExceptionHandlerProvider;
  private Provider<Analytics> provideAnalyticsProvider;
  /**
   * PubNub client, read only by the user subcomponent when it builds a PubnubSubscriber.
   */
  private Provider<PubNub> providesPubnubProvider;

  /**
   * Reached only from Builder.build, which has already checked appModule and given networkModule a
   * default. The assert runs only when the JVM has assertions enabled; otherwise a null builder
   * would fail at the first module read in initialize.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts the only way to create a root. A fresh Builder has both modules null until they are
   * set.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call captures the provider references it is given
   * at that moment, so a provider must be assigned before any line that passes it on. For example,
   * if the Retrofit line ran before the OkHttpClient line, the Retrofit factory would capture null
   * instead of a provider. ScopedProvider then caches the first get() result of every wrapped
   * factory.
   */
  private void initialize(final Builder builder) {  
    // The Application provider is the root input. Preferences, the HTTP client, the exception
    // handler and Analytics all take it, so it has to be assigned first.
    this.provideApplicationProvider = ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideSecretPreferencesProvider = ScopedProvider.create(AppModule_ProvideSecretPreferencesFactory.create(builder.appModule, provideApplicationProvider));
    // The noOp injector stands in for the supertype's members, which need nothing here. The raw
    // MembersInjector cast only bridges the generic types. The resulting injector sets the
    // service's Preferences field from the shared provider.
    this.gcmRegistrationIntentServiceMembersInjector = GcmRegistrationIntentService_MembersInjector.create((MembersInjector) MembersInjectors.<GcmRegistrationIntentService>noOp(), provideSecretPreferencesProvider);
    this.gcmUnregisterIntentServiceMembersInjector = GcmUnregisterIntentService_MembersInjector.create((MembersInjector) MembersInjectors.<GcmUnregisterIntentService>noOp(), provideSecretPreferencesProvider);
    // The application class receives the same cached Preferences object as every service and
    // screen.
    this.roomServiceAppMembersInjector = RoomServiceApp_MembersInjector.create((MembersInjector) MembersInjectors.<RoomServiceApp>noOp(), provideSecretPreferencesProvider);
    // The HTTP client depends only on the Application and must exist before Retrofit is wired two
    // lines below.
    this.provideDataOkHttpClientProvider = ScopedProvider.create(NetworkModule_ProvideDataOkHttpClientFactory.create(builder.networkModule, provideApplicationProvider));
    this.provideGsonProvider = ScopedProvider.create(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    // Needs both the client provider and the Gson provider, which are assigned on the two lines
    // above.
    this.provideRetrofitProvider = ScopedProvider.create(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideDataOkHttpClientProvider, provideGsonProvider));
    this.provideRoomServiceApiProvider = ScopedProvider.create(NetworkModule_ProvideRoomServiceApiFactory.create(builder.networkModule, provideRetrofitProvider));
    // Reads the same scoped Gson provider as Retrofit, so error bodies and normal responses go
    // through one Gson instance.
    this.provideHttpExceptionHandlerProvider = ScopedProvider.create(NetworkModule_ProvideHttpExceptionHandlerFactory.create(builder.networkModule, provideApplicationProvider, provideGsonProvider));
    this.provideAnalyticsProvider = ScopedProvider.create(AppModule_ProvideAnalyticsFactory.create(builder.appModule, provideApplicationProvider));
    // PubNub takes no other provider. Nothing in the root reads it; only UserComponentImpl does.
    this.providesPubnubProvider = ScopedProvider.create(NetworkModule_ProvidesPubnubFactory.create(builder.networkModule));
  }

  /**
   * Every call hands the service the same Preferences object, because the provider behind it is
   * scoped.
   */
  @Override
  public void inject(GcmRegistrationIntentService gcmRegistrationIntentService) {  
    gcmRegistrationIntentServiceMembersInjector.injectMembers(gcmRegistrationIntentService);
  }

  @Override
  public void inject(GcmUnregisterIntentService gcmUnregisterIntentService) {  
    gcmUnregisterIntentServiceMembersInjector.injectMembers(gcmUnregisterIntentService);
  }

  /**
   * Fills the application object's Preferences field. It is the same instance that the screens and
   * presenters receive.
   */
  @Override
  public void inject(RoomServiceApp roomServiceApp) {  
    roomServiceAppMembersInjector.injectMembers(roomServiceApp);
  }

  /**
   * Each call builds a new login subcomponent bound to the given module, and nothing is cached
   * between calls. Two calls give two independent sets of unscoped providers that still share this
   * root's cached objects. A null module throws NullPointerException from the subcomponent
   * constructor.
   */
  @Override
  public LoginComponent extend(LoginModule loginModule) {  
    return new LoginComponentImpl(loginModule);
  }

  /**
   * Same pattern for user-bound objects. Each call returns a new UserComponentImpl, which reads
   * this root's PubNub, Preferences and Gson providers. A null module throws NullPointerException.
   */
  @Override
  public UserComponent extend(UserModule userModule) {  
    return new UserComponentImpl(userModule);
  }

  /**
   * Collects the modules before construction. Each setter returns the builder for chaining and can
   * be called again, with the last value winning.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule networkModule;
    
    private Builder() {  
    }
    
    /**
     * Fails fast when appModule was never set, since there is no default for it. networkModule
     * falls back to a new NetworkModule, so a caller passes one only to replace the network
     * bindings. Calling build twice creates two components with separate cached objects that share
     * the same module instances.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }
    
    /**
     * Rejects null right away, so the error points at the setter rather than surfacing later in
     * build.
     */
    public Builder appModule(AppModule appModule) {  
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
    
    /**
     * Optional setter with the same eager null check as appModule.
     */
    public Builder networkModule(NetworkModule networkModule) {  
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModule = networkModule;
      return this;
    }
  }

  /**
   * Login-stage subcomponent. None of its providers is wrapped in ScopedProvider, so each
   * injection goes back to loginModule for a LoginManager and a presenter. App-level objects such
   * as Preferences and Analytics still come from the outer component's cached providers.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private MembersInjector<GcmRegistrationIntentService> gcmRegistrationIntentServiceMembersInjector;
    private MembersInjector<GcmUnregisterIntentService> gcmUnregisterIntentServiceMembersInjector;
    private MembersInjector<RoomServiceApp> roomServiceAppMembersInjector;
    /**
     * One LoginManager provider object is passed to every presenter factory below. Because it is
     * unscoped, sharing the provider does not by itself share a LoginManager instance: each get()
     * calls the module again.
     */
    private Provider<LoginManager> provideNetworkLoginManagerProvider;
    /**
     * Most screens follow the same pattern: a presenter provider built from the module, followed
     * by a member injector for the screen that uses it.
     */
    private Provider<LoginPresenter> provideLoginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private Provider<SplashPresenter> provideSplashPresenterProvider;
    private Provider<VerificationPresenter> provideVerificationPresenterProvider;
    private MembersInjector<VerificationActivity> verificationActivityMembersInjector;
    private Provider<FirstLoginPresenter> provideFirstLoginPresenterProvider;
    private Provider<PasswordRecoveryPresenter> providePasswordRecoveryPresenterProvider;
    private MembersInjector<PasswordRecoveryActivity> passwordRecoveryActivityMembersInjector;
    private Provider<ReportProblemPresenter> provideReportProblemPresenterProvider;
    private MembersInjector<ReportProblemActivity> reportProblemActivityMembersInjector;
    private Provider<MainPresenter> provideMainPresenterProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<MessageDetailPresenter> provideMessageDetailPresenterProvider;
    private MembersInjector<MessageDetailFragment> messageDetailFragmentMembersInjector;
    private Provider<NewMessagePresenter> provideNewMessagePresenterProvider;
    private MembersInjector<NewMessageFragment> newMessageFragmentMembersInjector;
    private Provider<ReservationBasketPresenter> provideReservationBasketPresenterProvider;
    private MembersInjector<ReservationBasketActivity> reservationBasketActivityMembersInjector;
    private MembersInjector<ReservationUpdateFilterActivity> reservationUpdateFilterActivityMembersInjector;
    private Provider<ReservationUpdateConfirmPresenter> provideReservationUpdateConfirmPresenterProvider;
    private MembersInjector<ReservationUpdateConfirmActivity> reservationUpdateConfirmActivityMembersInjector;
    private Provider<WaitingRoomBasketPresenter> provideWaitingRoomBasketPresenterProvider;
    private MembersInjector<WaitingRoomBasketActivity> waitingRoomBasketActivityMembersInjector;
    private Provider<ChangePasswordPresenter> provideChangePasswordPresenterProvider;
    private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;
    private Provider<ReservationWaitingRoomPresenter> provideReservationWaitingRoomPresenterProvider;
    private MembersInjector<ReservationWaitingRoomActivity> reservationWaitingRoomActivityMembersInjector;
    private Provider<TicketFragmentPresenter> provideTicketFragmentPresenterProvider;
    private MembersInjector<TicketFragment> ticketFragmentMembersInjector;
    private Provider<MessageFragmentPresenter> provideMessageFragmentPresenterProvider;
    private MembersInjector<MessagesFragment> messagesFragmentMembersInjector;
    private Provider<ReservationFragmentPresenter> provideReservationFragmentPresenterProvider;
    private MembersInjector<ReservationFragment> reservationFragmentMembersInjector;
    private Provider<ReservationReservedPresenter> provideReservationReservedPresenterProvider;
    private MembersInjector<ReservationReservedFragment> reservationReservedFragmentMembersInjector;
    private Provider<SettingsPresenter> provideSettingsPresenterProvider;
    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
    private Provider<CreditFragmentPresenter> provideCreditFragmentPresenterProvider;
    private MembersInjector<CreditFragment> creditFragmentMembersInjector;
    private Provider<PaymentGatewayActivityPresenter> paymentGatewayActivityPresenterProvider;
    private MembersInjector<PaymentGatewayActivity> paymentGatewayActivityMembersInjector;
    private Provider<WaitingRoomPresenter> provideWaitingRoomPresenterProvider;
    private MembersInjector<WaitingRoomFragment> waitingRoomFragmentMembersInjector;
    private Provider<ReservationCalendarPresenter> provideReservationCalendarPresenterProvider;
    private MembersInjector<ReservationCalendarFragment> reservationCalendarFragmentMembersInjector;
    private MembersInjector<ReservationBasketFragment> reservationBasketFragmentMembersInjector;
    private Provider<ReservationUpdateFilterPresenter> provideReservationUpdateFilterPresenterProvider;
    private MembersInjector<ReservationUpdateFilterFragment> reservationUpdateFilterFragmentMembersInjector;
    private MembersInjector<ReservationUpdateConfirmFragment> reservationUpdateConfirmFragmentMembersInjector;
    private MembersInjector<ReservationWaitingRoomFragment> reservationWaitingRoomFragmentMembersInjector;
    private Provider<ReservationCalendarRoomServicePresenter> provideReservationCalendarRoomServicePresenterProvider;
    private MembersInjector<ReservationCalendarRoomServiceFragment> reservationCalendarRoomServiceFragmentMembersInjector;
    /**
     * Held for the subcomponent's lifetime. Every LoginModule factory created in initialize
     * receives this module.
     */
    private final LoginModule loginModule;
    
    /**
     * Rejects a null module before initialize runs, so no factory is created around null.
     */
    private LoginComponentImpl(LoginModule loginModule) {  
      if (loginModule == null) {
        throw new NullPointerException();
      }
      this.loginModule = loginModule;
      initialize();
    }
    
    /**
     * Creates the LoginManager provider first because every presenter factory takes it, then pairs
     * each presenter provider with its screen injector. Most screens also get Analytics.
     * MainActivity, MessageDetailFragment and NewMessageFragment get only their presenter,
     * ReservationUpdateFilterActivity gets only Analytics, and PaymentGatewayActivity gets
     * Preferences instead of Analytics.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {  
      // Reads the outer component's RoomServiceAPI and exception handler fields directly. Those
      // fields are already set, because the outer initialize ran in its constructor before extend
      // could be called.
      this.provideNetworkLoginManagerProvider = LoginModule_ProvideNetworkLoginManagerFactory.create(loginModule, provideRoomServiceApiProvider, provideHttpExceptionHandlerProvider);
      // Every presenter factory in this method takes the same two inputs: the LoginManager
      // provider and the shared Preferences provider.
      this.provideLoginPresenterProvider = LoginModule_ProvideLoginPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.loginActivityMembersInjector = LoginActivity_MembersInjector.create((MembersInjector) MembersInjectors.<LoginActivity>noOp(), provideLoginPresenterProvider, provideAnalyticsProvider);
      this.provideSplashPresenterProvider = LoginModule_ProvideSplashPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.splashActivityMembersInjector = SplashActivity_MembersInjector.create((MembersInjector) MembersInjectors.<SplashActivity>noOp(), provideSplashPresenterProvider, provideAnalyticsProvider);
      this.provideVerificationPresenterProvider = LoginModule_ProvideVerificationPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.verificationActivityMembersInjector = VerificationActivity_MembersInjector.create((MembersInjector) MembersInjectors.<VerificationActivity>noOp(), provideVerificationPresenterProvider, provideAnalyticsProvider);
      this.provideFirstLoginPresenterProvider = LoginModule_ProvideFirstLoginPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.firstLoginActivityMembersInjector = FirstLoginActivity_MembersInjector.create((MembersInjector) MembersInjectors.<FirstLoginActivity>noOp(), provideFirstLoginPresenterProvider, provideAnalyticsProvider);
      this.providePasswordRecoveryPresenterProvider = LoginModule_ProvidePasswordRecoveryPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.passwordRecoveryActivityMembersInjector = PasswordRecoveryActivity_MembersInjector.create((MembersInjector) MembersInjectors.<PasswordRecoveryActivity>noOp(), providePasswordRecoveryPresenterProvider, provideAnalyticsProvider);
      this.provideReportProblemPresenterProvider = LoginModule_ProvideReportProblemPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reportProblemActivityMembersInjector = ReportProblemActivity_MembersInjector.create((MembersInjector) MembersInjectors.<ReportProblemActivity>noOp(), provideReportProblemPresenterProvider, provideAnalyticsProvider);
      this.provideMainPresenterProvider = LoginModule_ProvideMainPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      // The MainActivity injector receives only a presenter provider and no Analytics.
      this.mainActivityMembersInjector = MainActivity_MembersInjector.create((MembersInjector) MembersInjectors.<MainActivity>noOp(), provideMainPresenterProvider);
      this.provideMessageDetailPresenterProvider = LoginModule_ProvideMessageDetailPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.messageDetailFragmentMembersInjector = MessageDetailFragment_MembersInjector.create((MembersInjector) MembersInjectors.<MessageDetailFragment>noOp(), provideMessageDetailPresenterProvider);
      this.provideNewMessagePresenterProvider = LoginModule_ProvideNewMessagePresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.newMessageFragmentMembersInjector = NewMessageFragment_MembersInjector.create((MembersInjector) MembersInjectors.<NewMessageFragment>noOp(), provideNewMessagePresenterProvider);
      this.provideReservationBasketPresenterProvider = LoginModule_ProvideReservationBasketPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationBasketActivityMembersInjector = ReservationBasketActivity_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationBasketActivity>noOp(), provideReservationBasketPresenterProvider, provideAnalyticsProvider);
      // This activity gets no presenter here; only Analytics is set. The update-filter presenter
      // is bound further down, for the fragment.
      this.reservationUpdateFilterActivityMembersInjector = ReservationUpdateFilterActivity_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationUpdateFilterActivity>noOp(), provideAnalyticsProvider);
      this.provideReservationUpdateConfirmPresenterProvider = LoginModule_ProvideReservationUpdateConfirmPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationUpdateConfirmActivityMembersInjector = ReservationUpdateConfirmActivity_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationUpdateConfirmActivity>noOp(), provideReservationUpdateConfirmPresenterProvider, provideAnalyticsProvider);
      this.provideWaitingRoomBasketPresenterProvider = LoginModule_ProvideWaitingRoomBasketPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.waitingRoomBasketActivityMembersInjector = WaitingRoomBasketActivity_MembersInjector.create((MembersInjector) MembersInjectors.<WaitingRoomBasketActivity>noOp(), provideWaitingRoomBasketPresenterProvider, provideAnalyticsProvider);
      this.provideChangePasswordPresenterProvider = LoginModule_ProvideChangePasswordPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.changePasswordActivityMembersInjector = ChangePasswordActivity_MembersInjector.create((MembersInjector) MembersInjectors.<ChangePasswordActivity>noOp(), provideChangePasswordPresenterProvider, provideAnalyticsProvider);
      this.provideReservationWaitingRoomPresenterProvider = LoginModule_ProvideReservationWaitingRoomPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationWaitingRoomActivityMembersInjector = ReservationWaitingRoomActivity_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationWaitingRoomActivity>noOp(), provideReservationWaitingRoomPresenterProvider, provideAnalyticsProvider);
      this.provideTicketFragmentPresenterProvider = LoginModule_ProvideTicketFragmentPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.ticketFragmentMembersInjector = TicketFragment_MembersInjector.create((MembersInjector) MembersInjectors.<TicketFragment>noOp(), provideTicketFragmentPresenterProvider, provideAnalyticsProvider);
      this.provideMessageFragmentPresenterProvider = LoginModule_ProvideMessageFragmentPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.messagesFragmentMembersInjector = MessagesFragment_MembersInjector.create((MembersInjector) MembersInjectors.<MessagesFragment>noOp(), provideMessageFragmentPresenterProvider, provideAnalyticsProvider);
      this.provideReservationFragmentPresenterProvider = LoginModule_ProvideReservationFragmentPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationFragmentMembersInjector = ReservationFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationFragment>noOp(), provideReservationFragmentPresenterProvider, provideAnalyticsProvider);
      this.provideReservationReservedPresenterProvider = LoginModule_ProvideReservationReservedPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationReservedFragmentMembersInjector = ReservationReservedFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationReservedFragment>noOp(), provideReservationReservedPresenterProvider, provideAnalyticsProvider);
      this.provideSettingsPresenterProvider = LoginModule_ProvideSettingsPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create((MembersInjector) MembersInjectors.<SettingsFragment>noOp(), provideSettingsPresenterProvider, provideAnalyticsProvider);
      this.provideCreditFragmentPresenterProvider = LoginModule_ProvideCreditFragmentPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.creditFragmentMembersInjector = CreditFragment_MembersInjector.create((MembersInjector) MembersInjectors.<CreditFragment>noOp(), provideCreditFragmentPresenterProvider, provideAnalyticsProvider);
      // Takes the same LoginManager and Preferences inputs as the other presenter factories.
      this.paymentGatewayActivityPresenterProvider = LoginModule_PaymentGatewayActivityPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      // The payment screen receives Preferences as its second dependency where most screens
      // receive Analytics.
      this.paymentGatewayActivityMembersInjector = PaymentGatewayActivity_MembersInjector.create((MembersInjector) MembersInjectors.<PaymentGatewayActivity>noOp(), paymentGatewayActivityPresenterProvider, provideSecretPreferencesProvider);
      this.provideWaitingRoomPresenterProvider = LoginModule_ProvideWaitingRoomPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.waitingRoomFragmentMembersInjector = WaitingRoomFragment_MembersInjector.create((MembersInjector) MembersInjectors.<WaitingRoomFragment>noOp(), provideWaitingRoomPresenterProvider, provideAnalyticsProvider);
      this.provideReservationCalendarPresenterProvider = LoginModule_ProvideReservationCalendarPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationCalendarFragmentMembersInjector = ReservationCalendarFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationCalendarFragment>noOp(), provideReservationCalendarPresenterProvider, provideAnalyticsProvider);
      // Reuses the basket presenter provider built for ReservationBasketActivity. Because that
      // provider is unscoped, each injection calls the module again rather than sharing a cached
      // presenter between the activity and the fragment.
      this.reservationBasketFragmentMembersInjector = ReservationBasketFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationBasketFragment>noOp(), provideReservationBasketPresenterProvider, provideAnalyticsProvider);
      this.provideReservationUpdateFilterPresenterProvider = LoginModule_ProvideReservationUpdateFilterPresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationUpdateFilterFragmentMembersInjector = ReservationUpdateFilterFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationUpdateFilterFragment>noOp(), provideReservationUpdateFilterPresenterProvider, provideAnalyticsProvider);
      // Reuses the confirm presenter provider from the activity wiring above. The waiting-room
      // fragment on the next line likewise reuses the activity's provider.
      this.reservationUpdateConfirmFragmentMembersInjector = ReservationUpdateConfirmFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationUpdateConfirmFragment>noOp(), provideReservationUpdateConfirmPresenterProvider, provideAnalyticsProvider);
      this.reservationWaitingRoomFragmentMembersInjector = ReservationWaitingRoomFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationWaitingRoomFragment>noOp(), provideReservationWaitingRoomPresenterProvider, provideAnalyticsProvider);
      this.provideReservationCalendarRoomServicePresenterProvider = LoginModule_ProvideReservationCalendarRoomServicePresenterFactory.create(loginModule, provideNetworkLoginManagerProvider, provideSecretPreferencesProvider);
      this.reservationCalendarRoomServiceFragmentMembersInjector = ReservationCalendarRoomServiceFragment_MembersInjector.create((MembersInjector) MembersInjectors.<ReservationCalendarRoomServiceFragment>noOp(), provideReservationCalendarRoomServicePresenterProvider, provideAnalyticsProvider);
      // Same wiring as the outer component's injectors for these three types, built on the same
      // cached Preferences provider.
      this.gcmRegistrationIntentServiceMembersInjector = GcmRegistrationIntentService_MembersInjector.create((MembersInjector) MembersInjectors.<GcmRegistrationIntentService>noOp(), provideSecretPreferencesProvider);
      this.gcmUnregisterIntentServiceMembersInjector = GcmUnregisterIntentService_MembersInjector.create((MembersInjector) MembersInjectors.<GcmUnregisterIntentService>noOp(), provideSecretPreferencesProvider);
      this.roomServiceAppMembersInjector = RoomServiceApp_MembersInjector.create((MembersInjector) MembersInjectors.<RoomServiceApp>noOp(), provideSecretPreferencesProvider);
    }
    
    /**
     * Sets nothing, because the noOp injector leaves every field as it is. Java picks the overload
     * from the argument's static type, so a LoginActivity held in a BaseActivity variable lands
     * here and gets no presenter.
     */
    @Override
    public void inject(BaseActivity baseActivity) {  
      MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
    }
    
    /**
     * The caller must pass a reference typed as LoginActivity to reach this overload. The injector
     * then sets a presenter obtained from the module and the shared Analytics.
     */
    @Override
    public void inject(LoginActivity loginActivity) {  
      loginActivityMembersInjector.injectMembers(loginActivity);
    }
    
    /**
     * Sets the splash presenter and Analytics. Each call asks the module for a presenter again,
     * because nothing in this subcomponent caches it.
     */
    @Override
    public void inject(SplashActivity splashActivity) {  
      splashActivityMembersInjector.injectMembers(splashActivity);
    }
    
    @Override
    public void inject(VerificationActivity verificationActivity) {  
      verificationActivityMembersInjector.injectMembers(verificationActivity);
    }
    
    @Override
    public void inject(FirstLoginActivity firstLoginActivity) {  
      firstLoginActivityMembersInjector.injectMembers(firstLoginActivity);
    }
    
    @Override
    public void inject(PasswordRecoveryActivity passwordRecoveryActivity) {  
      passwordRecoveryActivityMembersInjector.injectMembers(passwordRecoveryActivity);
    }
    
    @Override
    public void inject(ReportProblemActivity reportProblemActivity) {  
      reportProblemActivityMembersInjector.injectMembers(reportProblemActivity);
    }
    
    @Override
    public void inject(MainActivity mainActivity) {  
      // Only the presenter field is filled for MainActivity.
      mainActivityMembersInjector.injectMembers(mainActivity);
    }
    
    @Override
    public void inject(MessageDetailFragment messageDetailFragment) {  
      // Sets only the presenter; this fragment receives no Analytics.
      messageDetailFragmentMembersInjector.injectMembers(messageDetailFragment);
    }
    
    @Override
    public void inject(NewMessageFragment newMessageFragment) {  
      newMessageFragmentMembersInjector.injectMembers(newMessageFragment);
    }
    
    @Override
    public void inject(ReservationBasketActivity reservationBasketActivity) {  
      reservationBasketActivityMembersInjector.injectMembers(reservationBasketActivity);
    }
    
    @Override
    public void inject(ReservationUpdateFilterActivity reservationUpdateFilterActivity) {  
      // Sets only Analytics on this activity.
      reservationUpdateFilterActivityMembersInjector.injectMembers(reservationUpdateFilterActivity);
    }
    
    @Override
    public void inject(ReservationUpdateConfirmActivity reservationUpdateConfirmActivity) {  
      reservationUpdateConfirmActivityMembersInjector.injectMembers(reservationUpdateConfirmActivity);
    }
    
    @Override
    public void inject(WaitingRoomBasketActivity waitingRoomBasketActivity) {  
      waitingRoomBasketActivityMembersInjector.injectMembers(waitingRoomBasketActivity);
    }
    
    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {  
      changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
    }
    
    @Override
    public void inject(ReservationWaitingRoomActivity reservationWaitingRoomActivity) {  
      reservationWaitingRoomActivityMembersInjector.injectMembers(reservationWaitingRoomActivity);
    }
    
    @Override
    public void inject(TicketFragment ticketFragment) {  
      ticketFragmentMembersInjector.injectMembers(ticketFragment);
    }
    
    @Override
    public void inject(MessagesFragment messagesFragment) {  
      messagesFragmentMembersInjector.injectMembers(messagesFragment);
    }
    
    @Override
    public void inject(ReservationFragment reservationFragment) {  
      reservationFragmentMembersInjector.injectMembers(reservationFragment);
    }
    
    @Override
    public void inject(ReservationReservedFragment reservationReservedFragment) {  
      reservationReservedFragmentMembersInjector.injectMembers(reservationReservedFragment);
    }
    
    @Override
    public void inject(SettingsFragment settingsFragment) {  
      settingsFragmentMembersInjector.injectMembers(settingsFragment);
    }
    
    @Override
    public void inject(CreditFragment creditFragment) {  
      creditFragmentMembersInjector.injectMembers(creditFragment);
    }
    
    @Override
    public void inject(PaymentGatewayActivity paymentGatewayActivity) {  
      // Sets the payment presenter and the cached Preferences object.
      paymentGatewayActivityMembersInjector.injectMembers(paymentGatewayActivity);
    }
    
    @Override
    public void inject(WaitingRoomFragment waitingRoomFragment) {  
      waitingRoomFragmentMembersInjector.injectMembers(waitingRoomFragment);
    }
    
    @Override
    public void inject(ReservationCalendarFragment reservationCalendarFragment) {  
      reservationCalendarFragmentMembersInjector.injectMembers(reservationCalendarFragment);
    }
    
    @Override
    public void inject(ReservationBasketFragment reservationBasketFragment) {  
      // The presenter comes from the same provider the basket activity uses, but each call
      // requests a new one from the module.
      reservationBasketFragmentMembersInjector.injectMembers(reservationBasketFragment);
    }
    
    @Override
    public void inject(ReservationUpdateFilterFragment reservationUpdateFilterFragment) {  
      reservationUpdateFilterFragmentMembersInjector.injectMembers(reservationUpdateFilterFragment);
    }
    
    @Override
    public void inject(ReservationUpdateConfirmFragment reservationUpdateConfirmFragment) {  
      reservationUpdateConfirmFragmentMembersInjector.injectMembers(reservationUpdateConfirmFragment);
    }
    
    @Override
    public void inject(ReservationWaitingRoomFragment reservationWaitingRoomFragment) {  
      reservationWaitingRoomFragmentMembersInjector.injectMembers(reservationWaitingRoomFragment);
    }
    
    @Override
    public void inject(ReservationCalendarRoomServiceFragment reservationCalendarRoomServiceFragment) {  
      reservationCalendarRoomServiceFragmentMembersInjector.injectMembers(reservationCalendarRoomServiceFragment);
    }
  }

  /**
   * User-bound subcomponent. It adds a User and a PubnubSubscriber, both taken from userModule, on
   * top of the outer component's cached objects. Neither new provider is scoped, so every
   * injection that needs them asks userModule again.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<User> provideUserProvider;
    private MembersInjector<AppGcmListenerService> appGcmListenerServiceMembersInjector;
    private Provider<PubnubSubscriber> providePubnubSubscriberProvider;
    private MembersInjector<NetworkLoginManager> networkLoginManagerMembersInjector;
    private MembersInjector<GcmRegistrationIntentService> gcmRegistrationIntentServiceMembersInjector;
    private MembersInjector<GcmUnregisterIntentService> gcmUnregisterIntentServiceMembersInjector;
    private MembersInjector<RoomServiceApp> roomServiceAppMembersInjector;
    /**
     * Held for the subcomponent's lifetime and passed to both UserModule factories.
     */
    private final UserModule userModule;
    
    /**
     * Rejects a null module before any factory is created around it.
     */
    private UserComponentImpl(UserModule userModule) {  
      if (userModule == null) {
        throw new NullPointerException();
      }
      this.userModule = userModule;
      initialize();
    }
    
    /**
     * Assigns the User provider first, because both the listener-service injector and the
     * NetworkLoginManager injector take it. The subscriber provider combines the outer PubNub,
     * Preferences and Gson providers, so it can be built only after the outer initialize has run.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {  
      this.provideUserProvider = UserModule_ProvideUserFactory.create(userModule);
      this.appGcmListenerServiceMembersInjector = AppGcmListenerService_MembersInjector.create((MembersInjector) MembersInjectors.<AppGcmListenerService>noOp(), provideSecretPreferencesProvider, provideUserProvider);
      this.providePubnubSubscriberProvider = UserModule_ProvidePubnubSubscriberFactory.create(userModule, providesPubnubProvider, provideSecretPreferencesProvider, provideGsonProvider);
      // Unlike the other injectors, this one takes no supertype injector argument. It sets the
      // subscriber, Preferences and User fields on a NetworkLoginManager that was constructed
      // elsewhere.
      this.networkLoginManagerMembersInjector = NetworkLoginManager_MembersInjector.create(providePubnubSubscriberProvider, provideSecretPreferencesProvider, provideUserProvider);
      this.gcmRegistrationIntentServiceMembersInjector = GcmRegistrationIntentService_MembersInjector.create((MembersInjector) MembersInjectors.<GcmRegistrationIntentService>noOp(), provideSecretPreferencesProvider);
      this.gcmUnregisterIntentServiceMembersInjector = GcmUnregisterIntentService_MembersInjector.create((MembersInjector) MembersInjectors.<GcmUnregisterIntentService>noOp(), provideSecretPreferencesProvider);
      this.roomServiceAppMembersInjector = RoomServiceApp_MembersInjector.create((MembersInjector) MembersInjectors.<RoomServiceApp>noOp(), provideSecretPreferencesProvider);
    }
    
    /**
     * Sets the cached Preferences object and a User obtained from userModule on the listener
     * service.
     */
    @Override
    public void inject(AppGcmListenerService appGcmListenerService) {  
      appGcmListenerServiceMembersInjector.injectMembers(appGcmListenerService);
    }
    
    /**
     * This overload and the other presenter overloads in this class use a noOp injector. Calling
     * them leaves the presenter's fields unchanged.
     */
    @Override
    public void inject(VerificationPresenter verificationPresenter) {  
      MembersInjectors.<VerificationPresenter>noOp().injectMembers(verificationPresenter);
    }
    
    @Override
    public void inject(LoginPresenter loginPresenter) {  
      MembersInjectors.<LoginPresenter>noOp().injectMembers(loginPresenter);
    }
    
    @Override
    public void inject(NetworkLoginManager networkLoginManager) {  
      // Besides the listener service, this is the only overload in this subcomponent that fills
      // any fields. It supplies the manager's subscriber, Preferences and User.
      networkLoginManagerMembersInjector.injectMembers(networkLoginManager);
    }
    
    @Override
    public void inject(PasswordRecoveryPresenter passwordRecoveryPresenter) {  
      // Like the other presenter overloads here, it sets no fields.
      MembersInjectors.<PasswordRecoveryPresenter>noOp().injectMembers(passwordRecoveryPresenter);
    }
    
    @Override
    public void inject(ReportProblemPresenter reportProblemPresenter) {  
      MembersInjectors.<ReportProblemPresenter>noOp().injectMembers(reportProblemPresenter);
    }
    
    @Override
    public void inject(TicketFragmentPresenter ticketFragmentPresenter) {  
      MembersInjectors.<TicketFragmentPresenter>noOp().injectMembers(ticketFragmentPresenter);
    }
    
    @Override
    public void inject(MessageFragmentPresenter messageFragmentPresenter) {  
      MembersInjectors.<MessageFragmentPresenter>noOp().injectMembers(messageFragmentPresenter);
    }
    
    @Override
    public void inject(NewMessagePresenter newMessagePresenter) {  
      MembersInjectors.<NewMessagePresenter>noOp().injectMembers(newMessagePresenter);
    }
  }
}
