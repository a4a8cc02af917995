/*
 * Dagger factory for LoginWithGoogleUseCase, which depends on a GoogleAuthService and a
 * DataDogWrapper. The constructor and create only keep the providers. get resolves both eagerly on
 * each call and passes them to newInstance.
 */
package com.lanvaria.ionicapp410897.domain.auth;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GoogleAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithGoogleUseCase_Factory implements Factory<LoginWithGoogleUseCase> {
  private final Provider<GoogleAuthService> authServiceProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public LoginWithGoogleUseCase_Factory(Provider<GoogleAuthService> authServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.authServiceProvider = authServiceProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public LoginWithGoogleUseCase get() {
    // Unlike a lazy wrapper, both dependencies are obtained from their providers immediately,
    // before the use case exists, and every call returns a new use case.
    return newInstance(authServiceProvider.get(), dataDogWrapperProvider.get());
  }

  public static LoginWithGoogleUseCase_Factory create(
      Provider<GoogleAuthService> authServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new LoginWithGoogleUseCase_Factory(authServiceProvider, dataDogWrapperProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; the order follows
   * the use case constructor.
   */
  public static LoginWithGoogleUseCase newInstance(GoogleAuthService authService,
      DataDogWrapper dataDogWrapper) {
    return new LoginWithGoogleUseCase(authService, dataDogWrapper);
  }
}
