/*
 * Builds the shared Retrofit client: an OkHttp client with body-level logging and fixed timeouts,
 * plus a Gson converter that leaves HTML characters such as < and & unescaped. Each
 * createApiClient call builds a fresh client and overwrites the static instance, which callers can
 * read afterwards.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {

    public static Retrofit instance;

    public static Retrofit createApiClient(){
        //Logging
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        String line = "" + message;
                    }
                });
        // BODY level makes the interceptor produce request and response headers and bodies for
        // every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        //HttpClient
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connecting may take up to three minutes, while each read or write waits at most sixty
        // seconds.
        httpClient.connectTimeout(3, TimeUnit.MINUTES);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.writeTimeout(60, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);

        Gson disabledGson = new GsonBuilder().disableHtmlEscaping().create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.payroll.example");
        builder.addConverterFactory(GsonConverterFactory.create(disabledGson));
        builder.client(httpClient.build());

        instance = builder.build();
        return instance;
    }
}
