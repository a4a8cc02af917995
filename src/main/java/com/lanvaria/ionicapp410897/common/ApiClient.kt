/*
 * A Dagger module that builds one shared OkHttpClient with logging and Datadog tracing, plus
 * several Retrofit services. Every service except Marketo runs on that shared client. Each service
 * uses the scalars converter, so request and response bodies pass as plain strings instead of
 * parsed objects. @Singleton makes the component build each client and service once and reuse it.
 */
package com.lanvaria.ionicapp410897.common

import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.datadog.android.trace.TracingHeaderType
import com.lanvaria.ionicapp410897.MarketoApi
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLApi
import com.lanvaria.ionicapp410897.common.retrofit.LiveEventsApi
import com.lanvaria.ionicapp410897.common.retrofit.gutenberg.GutenbergApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class ApiClient {

    @Singleton
    @Provides
    fun provideHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor log nothing. Raising it would write headers or bodies
        // to logcat.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // The same host map goes to both interceptors. Requests to listed hosts carry W3C
        // trace-context headers, and other hosts get no trace headers.
        val thirdPartyTracedHosts = mapOf(
            "link.example" to setOf(TracingHeaderType.TRACECONTEXT)
        )
        val datadogInterceptor =
            DatadogInterceptor(
                firstPartyHostsWithHeaderType = thirdPartyTracedHosts,
                traceSampler = RateBasedSampler(50.0f)
            )
        val tracingInterceptor = TracingInterceptor(
            tracedHostsWithHeaderType = thirdPartyTracedHosts,
            traceSampler = RateBasedSampler(50.0f)
        )

        // Application interceptors run once per call, in the order added: logging first, then
        // Datadog. The network interceptor runs for each actual network request, including
        // redirects.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(datadogInterceptor)
            .addNetworkInterceptor(tracingInterceptor)
            .eventListenerFactory(DatadogEventListener.Factory())
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofitGraphQLService(okHttpClient: OkHttpClient): GraphQLApi {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BackendEndpoint.url("https://link.example"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return retrofit.create(GraphQLApi::class.java)
    }

    @Singleton
    @Provides
    fun provideLiveEventsService(okHttpClient: OkHttpClient): LiveEventsApi {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BackendEndpoint.url("https://live-events.example"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return retrofit.create(LiveEventsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitMarketoService(): MarketoApi {
        // This is a separate bare client. Marketo calls are neither logged nor traced, and they
        // don't share the main client's connection pool.
        val okHttpClient = OkHttpClient.Builder()
            .build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BackendEndpoint.url("https://YOUR-MUNCHKIN-ID.mktorest.com/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return retrofit.create(MarketoApi::class.java)
    }

    @Singleton
    @Provides
    fun provideGutenbergAiService(okHttpClient: OkHttpClient): GutenbergApi {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BackendEndpoint.url("https://gutenberg.example"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return retrofit.create(GutenbergApi::class.java)
    }

}
