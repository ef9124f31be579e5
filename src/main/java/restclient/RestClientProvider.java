package restclient;

import com.squareup.moshi.Moshi;

import di.provider.ScopedProvider;

import javax.inject.Provider;

import network.ConfigHolder;
import network.adapter.WrappedCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the Retrofit client of the backend: the base URL the config holder gives when it is
 * built, the app's OkHttp client, the app's Moshi for bodies and the call adapter that hands
 * results over as ApiResult. AppComponent wraps it in SingletonProvider.of, so the base URL is
 * read once per start (developer settings restart the app to change it).
 */
public final class RestClientProvider implements ScopedProvider {
  public final Object module;
  public final Provider moshiProvider;
  public final Provider okHttpClientProvider;
  public final Provider configHolderProvider;

  public RestClientProvider(Object module, Provider moshiProvider, Provider okHttpClientProvider, Provider configHolderProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configHolderProvider = configHolderProvider;
  }

  @Override
  public final Object get() {
    Moshi moshi = (Moshi) moshiProvider.get();
    OkHttpClient client = (OkHttpClient) okHttpClientProvider.get();
    ConfigHolder configHolder = (ConfigHolder) configHolderProvider.get();
    return new Retrofit.Builder()
        .baseUrl(configHolder.getBaseUrl())
        .client(client)
        .addCallAdapterFactory(new WrappedCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build();
  }
}
